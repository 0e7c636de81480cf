package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the options frame's companyCheckActionPerformed handler, which holds
 * the logic.
 */
final class OptionsActionRelay16 implements ActionListener {
    private SearchMetadataFrame owner;

    OptionsActionRelay16(SearchMetadataFrame adaptee) {
        this.owner = adaptee;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.companyCheckActionPerformed(e);
    }
}
