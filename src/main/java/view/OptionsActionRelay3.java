package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the options frame's powerPointCheckActionPerformed handler, which holds
 * the logic.
 */
final class OptionsActionRelay3 implements ActionListener {
    private SearchMetadataFrame owner;

    OptionsActionRelay3(SearchMetadataFrame adaptee) {
        this.owner = adaptee;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.powerPointCheckActionPerformed(e);
    }
}
