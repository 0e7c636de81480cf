package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the frame's pdfCreatorToolCheckActionPerformed handler so the frame
 * keeps the logic.
 */
final class PdfCreatorToolListener implements ActionListener {
    private BatchProcessFrame owner;

    PdfCreatorToolListener(BatchProcessFrame owner) {
        this.owner = owner;
    }

    /**
     * Action events arrive on the event thread; the frame is passed explicitly because its handler
     * is static.
     */
    public final void actionPerformed(ActionEvent e) {
        BatchProcessFrame.pdfCreatorToolCheckActionPerformed(owner, e);
    }
}
