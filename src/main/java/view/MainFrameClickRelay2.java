package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse clicks to the frame's jButton6 handler; other mouse events are ignored.
 */
final class MainFrameClickRelay2 extends MouseAdapter {
    private BatchProcessFrame owner;

    MainFrameClickRelay2(BatchProcessFrame adaptee) {
        this.owner = adaptee;
    }

    public final void mouseClicked(MouseEvent e) {
        owner.jButton6_mouseClicked(e);
    }
}
