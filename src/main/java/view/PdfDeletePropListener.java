package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the frame's pdfDeletePropButtonActionPerformed handler so the frame
 * keeps the logic.
 */
final class PdfDeletePropListener implements ActionListener {
    private BatchProcessFrame owner;

    PdfDeletePropListener(BatchProcessFrame owner) {
        this.owner = owner;
    }

    /**
     * The owner is set once at construction; a null owner would reach the static handler as it is.
     */
    public final void actionPerformed(ActionEvent e) {
        BatchProcessFrame.pdfDeletePropButtonActionPerformed(owner, e);
    }
}
