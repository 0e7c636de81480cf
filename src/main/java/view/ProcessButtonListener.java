package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the frame's processButtonActionPerformed handler so the frame keeps the
 * logic.
 */
final class ProcessButtonListener implements ActionListener {
    private BatchProcessFrame owner;

    ProcessButtonListener(BatchProcessFrame adaptee) {
        this.owner = adaptee;
    }

    /**
     * The handler is static on the frame, so the owner bound at construction is passed in with
     * each event.
     */
    public final void actionPerformed(ActionEvent e) {
        BatchProcessFrame.processButtonActionPerformed(owner, e);
    }
}
