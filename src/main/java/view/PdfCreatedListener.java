package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the frame's pdfCreatedCheckActionPerformed handler so the frame keeps
 * the logic.
 */
final class PdfCreatedListener implements ActionListener {
    private BatchProcessFrame owner;

    PdfCreatedListener(BatchProcessFrame owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e) {
        // The event is passed on unchanged, so the handler can read the source component from it.
        BatchProcessFrame.pdfCreatedCheckActionPerformed(owner, e);
    }
}
