package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse clicks to the frame's officeModifiedTextMouseClicked handler; other mouse events
 * are ignored.
 */
final class OfficeModifiedMouseListener extends MouseAdapter {
    private BatchProcessFrame owner;

    OfficeModifiedMouseListener(BatchProcessFrame adaptee) {
        this.owner = adaptee;
    }

    /**
     * The event is passed on unchanged, so the handler can read which component was clicked.
     */
    public final void mouseClicked(MouseEvent e) {
        BatchProcessFrame.officeModifiedTextMouseClicked(owner, e);
    }
}
