package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the options frame's odpCheckActionPerformed handler, which holds the
 * logic.
 */
final class OptionsActionRelay5 implements ActionListener {
    private SearchMetadataFrame owner;

    OptionsActionRelay5(SearchMetadataFrame adaptee) {
        this.owner = adaptee;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.odpCheckActionPerformed(e);
    }
}
