package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the options frame's keywordsCheckActionPerformed handler, which holds
 * the logic.
 */
final class OptionsActionRelay12 implements ActionListener {
    private SearchMetadataFrame owner;

    OptionsActionRelay12(SearchMetadataFrame adaptee) {
        this.owner = adaptee;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.keywordsCheckActionPerformed(e);
    }
}
