package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the frame's officeRevisionCheckActionPerformed handler so the frame
 * keeps the logic.
 */
final class OfficeRevisionListener implements ActionListener {
    private BatchProcessFrame owner;

    OfficeRevisionListener(BatchProcessFrame owner) {
        this.owner = owner;
    }

    /**
     * The handler is static, so the frame it acts on is passed explicitly as its first argument.
     */
    public final void actionPerformed(ActionEvent e) {
        BatchProcessFrame.officeRevisionCheckActionPerformed(owner, e);
    }
}
