package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse clicks to the frame's odfModifiedTextMouseClicked handler so the frame keeps the
 * logic.
 */
final class OdfModifiedMouseListener extends MouseAdapter {
    private BatchProcessFrame owner;

    OdfModifiedMouseListener(BatchProcessFrame owner) {
        this.owner = owner;
    }

    /**
     * Only clicks are overridden; presses, releases and movement fall through to the empty
     * MouseAdapter methods.
     */
    public final void mouseClicked(MouseEvent e) {
        BatchProcessFrame.odfModifiedTextMouseClicked(owner, e);
    }
}
