package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the frame's pdfModifiedCheckActionPerformed handler so the frame keeps
 * the logic.
 */
final class PdfModifiedListener implements ActionListener {
    private BatchProcessFrame owner;

    PdfModifiedListener(BatchProcessFrame owner) {
        this.owner = owner;
    }

    /**
     * The frame's handler is static, so the owner fixed at construction is handed in with each
     * event.
     */
    public final void actionPerformed(ActionEvent e) {
        BatchProcessFrame.pdfModifiedCheckActionPerformed(owner, e);
    }
}
