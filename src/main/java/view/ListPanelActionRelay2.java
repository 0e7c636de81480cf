package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to the frame's setClassicSkin, which applies the skin change.
 */
final class ListPanelActionRelay2 implements ActionListener {
    private ActivationFrame owner;

    ListPanelActionRelay2(ActivationFrame adaptee) {
        this.owner = adaptee;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.setClassicSkin(e);
    }
}
