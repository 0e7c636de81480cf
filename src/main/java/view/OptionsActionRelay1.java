package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the options frame's wordCheckActionPerformed handler, which holds the
 * logic.
 */
final class OptionsActionRelay1 implements ActionListener {
    private SearchMetadataFrame owner;

    OptionsActionRelay1(SearchMetadataFrame adaptee) {
        this.owner = adaptee;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.wordCheckActionPerformed(e);
    }
}
