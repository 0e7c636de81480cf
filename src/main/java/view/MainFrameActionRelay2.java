package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the frame's jButton7 handler so the frame keeps the logic.
 */
final class MainFrameActionRelay2 implements ActionListener {
    private BatchProcessFrame owner;

    MainFrameActionRelay2(BatchProcessFrame adaptee) {
        this.owner = adaptee;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.jButton7_actionPerformed(e);
    }
}
