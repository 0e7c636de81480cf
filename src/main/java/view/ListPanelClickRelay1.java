package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse clicks on the list panel to the frame; other mouse events are ignored.
 */
final class ListPanelClickRelay1 extends MouseAdapter {
    private ActivationFrame owner;

    ListPanelClickRelay1(ActivationFrame adaptee) {
        this.owner = adaptee;
    }

    public final void mouseClicked(MouseEvent e) {
        owner.listPanel_mouseClicked(e);
    }
}
