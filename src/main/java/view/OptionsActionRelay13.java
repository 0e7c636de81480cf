package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the options frame's createdCheckActionPerformed handler, which holds
 * the logic.
 */
final class OptionsActionRelay13 implements ActionListener {
    private SearchMetadataFrame owner;

    OptionsActionRelay13(SearchMetadataFrame adaptee) {
        this.owner = adaptee;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.createdCheckActionPerformed(e);
    }
}
