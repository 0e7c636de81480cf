package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the zoom options menu action to the frame's handler, which holds the logic.
 */
final class ListPanelActionRelay1 implements ActionListener {
    private ActivationFrame owner;

    ListPanelActionRelay1(ActivationFrame adaptee) {
        this.owner = adaptee;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.jMenuZoomOptions_actionPerformed(e);
    }
}
