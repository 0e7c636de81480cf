package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the frame's officeEditPropButtonActionPerformed handler so the frame
 * keeps the logic.
 */
final class OfficeEditPropListener implements ActionListener {
    private BatchProcessFrame owner;

    OfficeEditPropListener(BatchProcessFrame owner) {
        this.owner = owner;
    }

    /**
     * The event is passed on unchanged, so the handler can read the source component from it.
     */
    public final void actionPerformed(ActionEvent e) {
        BatchProcessFrame.officeEditPropButtonActionPerformed(owner, e);
    }
}
