package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the frame's jButton10 handler so the frame keeps the logic.
 */
final class MainFrameActionRelay6 implements ActionListener {
    private BatchProcessFrame owner;

    MainFrameActionRelay6(BatchProcessFrame adaptee) {
        this.owner = adaptee;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.jButton10_actionPerformed(e);
    }
}
