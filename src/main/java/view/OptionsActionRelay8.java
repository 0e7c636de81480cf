package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the options frame's searchButtonActionPerformed handler, which holds
 * the logic.
 */
final class OptionsActionRelay8 implements ActionListener {
    private SearchMetadataFrame owner;

    OptionsActionRelay8(SearchMetadataFrame adaptee) {
        this.owner = adaptee;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.searchButtonActionPerformed(e);
    }
}
