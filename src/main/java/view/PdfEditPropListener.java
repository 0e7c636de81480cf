/*
 * Relays each action event to a static handler of the frame given at construction.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PdfEditPropListener implements ActionListener {

    private BatchProcessFrame owner;

    PdfEditPropListener (BatchProcessFrame bpf) { owner = bpf; }

    public final void actionPerformed (ActionEvent evt) {

        // The handler is static, so the stored frame is passed explicitly.
        BatchProcessFrame.pdfEditPropButtonActionPerformed(owner, evt);
    }
}
