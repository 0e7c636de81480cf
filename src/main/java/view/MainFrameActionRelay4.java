package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the frame's jCheckBox2 handler so the frame keeps the logic.
 */
final class MainFrameActionRelay4 implements ActionListener {
    private BatchProcessFrame owner;

    MainFrameActionRelay4(BatchProcessFrame adaptee) {
        this.owner = adaptee;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.jCheckBox2_actionPerformed(e);
    }
}
