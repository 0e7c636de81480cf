package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the options frame's selectAllCheckActionPerformed handler, which holds
 * the logic.
 */
final class OptionsActionRelay7 implements ActionListener {
    private SearchMetadataFrame owner;

    OptionsActionRelay7(SearchMetadataFrame adaptee) {
        this.owner = adaptee;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.selectAllCheckActionPerformed(e);
    }
}
