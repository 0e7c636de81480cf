package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the frame's openFolderButtonActionPerformed handler so the frame keeps
 * the logic.
 */
final class OpenFolderListener implements ActionListener {
    private BatchProcessFrame owner;

    OpenFolderListener(BatchProcessFrame adaptee) {
        this.owner = adaptee;
    }

    /**
     * The event is passed on unchanged, so the handler can read the source component from it.
     */
    public final void actionPerformed(ActionEvent e) {
        BatchProcessFrame.openFolderButtonActionPerformed(owner, e);
    }
}
