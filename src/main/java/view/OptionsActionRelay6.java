package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the options frame's odtCheckActionPerformed handler, which holds the
 * logic.
 */
final class OptionsActionRelay6 implements ActionListener {
    private SearchMetadataFrame owner;

    OptionsActionRelay6(SearchMetadataFrame adaptee) {
        this.owner = adaptee;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.odtCheckActionPerformed(e);
    }
}
