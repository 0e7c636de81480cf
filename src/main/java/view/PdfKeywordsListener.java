package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the frame's pdfKeywordsCheckActionPerformed handler so the frame keeps
 * the logic.
 */
final class PdfKeywordsListener implements ActionListener {
    private BatchProcessFrame owner;

    PdfKeywordsListener(BatchProcessFrame owner) {
        this.owner = owner;
    }

    /**
     * Delegates to the frame's static handler and passes this listener's owner so the handler can
     * reach its fields.
     */
    public final void actionPerformed(ActionEvent e) {
        BatchProcessFrame.pdfKeywordsCheckActionPerformed(owner, e);
    }
}
