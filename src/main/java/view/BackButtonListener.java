package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the frame's backButtonActionPerformed handler so the frame keeps the
 * logic.
 */
final class BackButtonListener implements ActionListener {
    private BatchProcessFrame owner;

    BackButtonListener(BatchProcessFrame adaptee) {
        this.owner = adaptee;
    }

    public final void actionPerformed(ActionEvent e) {
        // The handler is static, so the stored frame is passed to it as the first argument.
        BatchProcessFrame.backButtonActionPerformed(owner, e);
    }
}
