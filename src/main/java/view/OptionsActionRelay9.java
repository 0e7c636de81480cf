package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the options frame's titleCheckActionPerformed handler, which holds the
 * logic.
 */
final class OptionsActionRelay9 implements ActionListener {
    private SearchMetadataFrame owner;

    OptionsActionRelay9(SearchMetadataFrame adaptee) {
        this.owner = adaptee;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.titleCheckActionPerformed(e);
    }
}
