package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse clicks to the frame's jTextField1 handler; other mouse events are ignored.
 */
final class MainFrameClickRelay3 extends MouseAdapter {
    private BatchProcessFrame owner;

    MainFrameClickRelay3(BatchProcessFrame adaptee) {
        this.owner = adaptee;
    }

    public final void mouseClicked(MouseEvent e) {
        owner.jTextField1_mouseClicked(e);
    }
}
