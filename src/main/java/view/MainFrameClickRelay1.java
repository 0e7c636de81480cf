package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse clicks to the frame's jButton5 handler; other mouse events are ignored.
 */
final class MainFrameClickRelay1 extends MouseAdapter {
    private BatchProcessFrame owner;

    MainFrameClickRelay1(BatchProcessFrame adaptee) {
        this.owner = adaptee;
    }

    public final void mouseClicked(MouseEvent e) {
        owner.jButton5_mouseClicked(e);
    }
}
