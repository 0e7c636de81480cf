package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the frame's newFilesRadioActionPerformed handler so the frame keeps the
 * logic.
 */
final class NewFilesRadioListener implements ActionListener {
    private BatchProcessFrame owner;

    NewFilesRadioListener(BatchProcessFrame adaptee) {
        this.owner = adaptee;
    }

    public final void actionPerformed(ActionEvent e) {
        // The handler is static, so the frame travels as an argument, unchecked for null here.
        BatchProcessFrame.newFilesRadioActionPerformed(owner, e);
    }
}
