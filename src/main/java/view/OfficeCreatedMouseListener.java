package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse clicks to the frame's officeCreatedTextMouseClicked handler; other mouse events
 * are ignored.
 */
final class OfficeCreatedMouseListener extends MouseAdapter {
    private BatchProcessFrame owner;

    OfficeCreatedMouseListener(BatchProcessFrame adaptee) {
        this.owner = adaptee;
    }

    /**
     * The handler is static, so the frame it acts on is passed explicitly as its first argument.
     */
    public final void mouseClicked(MouseEvent e) {
        BatchProcessFrame.officeCreatedTextMouseClicked(owner, e);
    }
}
