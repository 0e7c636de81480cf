package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the options frame's modifiedCheckActionPerformed handler, which holds
 * the logic.
 */
final class OptionsActionRelay14 implements ActionListener {
    private SearchMetadataFrame owner;

    OptionsActionRelay14(SearchMetadataFrame adaptee) {
        this.owner = adaptee;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.modifiedCheckActionPerformed(e);
    }
}
