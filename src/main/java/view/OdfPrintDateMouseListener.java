package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse clicks to the frame's odfPrintDateTextMouseClicked handler so the frame keeps the
 * logic.
 */
final class OdfPrintDateMouseListener extends MouseAdapter {
    private BatchProcessFrame owner;

    OdfPrintDateMouseListener(BatchProcessFrame owner) {
        this.owner = owner;
    }

    /**
     * Only clicks are overridden; presses, releases and movement fall through to the empty
     * MouseAdapter methods.
     */
    public final void mouseClicked(MouseEvent e) {
        BatchProcessFrame.odfPrintDateTextMouseClicked(owner, e);
    }
}
