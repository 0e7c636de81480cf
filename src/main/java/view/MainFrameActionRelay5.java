package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the frame's jCheckBox3 handler so the frame keeps the logic.
 */
final class MainFrameActionRelay5 implements ActionListener {
    private BatchProcessFrame owner;

    MainFrameActionRelay5(BatchProcessFrame adaptee) {
        this.owner = adaptee;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.jCheckBox3_actionPerformed(e);
    }
}
