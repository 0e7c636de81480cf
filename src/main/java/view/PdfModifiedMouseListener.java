/*
 * Relays mouse clicks to a static handler of the frame given at construction; other mouse events
 * keep MouseAdapter's empty defaults.
 */
package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class PdfModifiedMouseListener extends MouseAdapter {

    private BatchProcessFrame owner;

    PdfModifiedMouseListener (BatchProcessFrame bpf) { owner = bpf; }

    public final void mouseClicked (MouseEvent evt) {

        // The stored frame is passed explicitly to the static handler.
        BatchProcessFrame.pdfModifiedTextMouseClicked(owner, evt);
    }

}
