package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the frame's deleteFilesItemActionPerformed handler so the frame keeps
 * the logic.
 */
final class RemoveFilesMenuListener implements ActionListener {
    private BatchProcessFrame owner;

    RemoveFilesMenuListener(BatchProcessFrame adaptee) {
        this.owner = adaptee;
    }

    /**
     * Forwards to deleteFilesItemActionPerformed, which is named differently from this class, with
     * the owner as first argument.
     */
    public final void actionPerformed(ActionEvent e) {
        BatchProcessFrame.deleteFilesItemActionPerformed(owner, e);
    }
}
