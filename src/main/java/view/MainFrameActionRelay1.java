package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the frame's jButton4 handler so the frame keeps the logic.
 */
final class MainFrameActionRelay1 implements ActionListener {
    private BatchProcessFrame owner;

    MainFrameActionRelay1(BatchProcessFrame adaptee) {
        this.owner = adaptee;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.jButton4_actionPerformed(e);
    }
}
