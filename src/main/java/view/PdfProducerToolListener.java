package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the frame's pdfProducerToolCheckActionPerformed handler so the frame
 * keeps the logic.
 */
final class PdfProducerToolListener implements ActionListener {
    private BatchProcessFrame owner;

    PdfProducerToolListener(BatchProcessFrame owner) {
        this.owner = owner;
    }

    /**
     * The frame's handler is static, so the frame bound at construction travels as its first
     * argument.
     */
    public final void actionPerformed(ActionEvent e) {
        BatchProcessFrame.pdfProducerToolCheckActionPerformed(owner, e);
    }
}
