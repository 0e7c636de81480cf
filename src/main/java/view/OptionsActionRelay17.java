package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the options frame's customPropsCheckActionPerformed handler, which
 * holds the logic.
 */
final class OptionsActionRelay17 implements ActionListener {
    private SearchMetadataFrame owner;

    OptionsActionRelay17(SearchMetadataFrame adaptee) {
        this.owner = adaptee;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.customPropsCheckActionPerformed(e);
    }
}
