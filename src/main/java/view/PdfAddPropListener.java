package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the frame's pdfAddPropButtonActionPerformed handler so the frame keeps
 * the logic.
 */
final class PdfAddPropListener implements ActionListener {
    private BatchProcessFrame owner;

    PdfAddPropListener(BatchProcessFrame owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e) {
        // The event is passed on unchanged, so the handler can read the source component from it.
        BatchProcessFrame.pdfAddPropButtonActionPerformed(owner, e);
    }
}
