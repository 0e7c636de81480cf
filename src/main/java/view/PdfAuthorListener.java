package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the frame's pdfAuthorCheckActionPerformed handler so the frame keeps
 * the logic.
 */
final class PdfAuthorListener implements ActionListener {
    private BatchProcessFrame owner;

    PdfAuthorListener(BatchProcessFrame owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e) {
        // The handler is static, so the frame it acts on is passed explicitly as its first
        // argument.
        BatchProcessFrame.pdfAuthorCheckActionPerformed(owner, e);
    }
}
