package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the frame's pdfCustomPropsCheckActionPerformed handler so the frame
 * keeps the logic.
 */
final class PdfCustomPropsListener implements ActionListener {
    private BatchProcessFrame owner;

    PdfCustomPropsListener(BatchProcessFrame owner) {
        this.owner = owner;
    }

    /**
     * The frame's handler is static, so the frame bound at construction travels as its first
     * argument.
     */
    public final void actionPerformed(ActionEvent e) {
        BatchProcessFrame.pdfCustomPropsCheckActionPerformed(owner, e);
    }
}
