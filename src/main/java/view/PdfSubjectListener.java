package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the frame's pdfSubjectCheckActionPerformed handler so the frame keeps
 * the logic.
 */
final class PdfSubjectListener implements ActionListener {
    private BatchProcessFrame owner;

    PdfSubjectListener(BatchProcessFrame owner) {
        this.owner = owner;
    }

    /**
     * Delegates to the frame's static handler and passes the owner so the handler can reach its
     * fields.
     */
    public final void actionPerformed(ActionEvent e) {
        BatchProcessFrame.pdfSubjectCheckActionPerformed(owner, e);
    }
}
