package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse clicks on the library maintenance menu to the frame; other events are ignored.
 */
final class ListPanelClickRelay2 extends MouseAdapter {
    private ActivationFrame owner;

    ListPanelClickRelay2(ActivationFrame adaptee) {
        this.owner = adaptee;
    }

    public final void mouseClicked(MouseEvent e) {
        owner.jMenuLibraryMaintenance_mouseClicked(e);
    }
}
