package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the options frame's managerCheckActionPerformed handler, which holds
 * the logic.
 */
final class OptionsActionRelay15 implements ActionListener {
    private SearchMetadataFrame owner;

    OptionsActionRelay15(SearchMetadataFrame adaptee) {
        this.owner = adaptee;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.managerCheckActionPerformed(e);
    }
}
