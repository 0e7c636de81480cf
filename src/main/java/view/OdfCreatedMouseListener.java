package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse clicks to the frame's odfCreatedTextMouseClicked handler so the frame keeps the
 * logic.
 */
final class OdfCreatedMouseListener extends MouseAdapter {
    private BatchProcessFrame owner;

    OdfCreatedMouseListener(BatchProcessFrame owner) {
        this.owner = owner;
    }

    /**
     * Only clicks are overridden; presses, releases and movement fall through to the empty
     * MouseAdapter methods.
     */
    public final void mouseClicked(MouseEvent e) {
        BatchProcessFrame.odfCreatedTextMouseClicked(owner, e);
    }
}
