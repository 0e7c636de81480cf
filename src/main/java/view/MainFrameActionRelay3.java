package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the frame's jButton9 handler so the frame keeps the logic.
 */
final class MainFrameActionRelay3 implements ActionListener {
    private BatchProcessFrame owner;

    MainFrameActionRelay3(BatchProcessFrame adaptee) {
        this.owner = adaptee;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.jButton9_actionPerformed(e);
    }
}
