package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the frame's overwriteRadioActionPerformed handler so the frame keeps
 * the logic.
 */
final class OverwriteRadioListener implements ActionListener {
    private BatchProcessFrame owner;

    OverwriteRadioListener(BatchProcessFrame adaptee) {
        this.owner = adaptee;
    }

    public final void actionPerformed(ActionEvent e) {
        // The handler is static, so the frame it acts on is passed explicitly as its first
        // argument.
        BatchProcessFrame.overwriteRadioActionPerformed(owner, e);
    }
}
