package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the frame's pdfTitleCheckActionPerformed handler so the frame keeps the
 * logic.
 */
final class PdfTitleListener implements ActionListener {
    private BatchProcessFrame owner;

    PdfTitleListener(BatchProcessFrame owner) {
        this.owner = owner;
    }

    /**
     * The owner fixed at construction is handed to the frame's static handler with each event.
     */
    public final void actionPerformed(ActionEvent e) {
        BatchProcessFrame.pdfTitleCheckActionPerformed(owner, e);
    }
}
