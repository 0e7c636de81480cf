package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the options frame's authorCheckActionPerformed handler, which holds the
 * logic.
 */
final class OptionsActionRelay11 implements ActionListener {
    private SearchMetadataFrame owner;

    OptionsActionRelay11(SearchMetadataFrame adaptee) {
        this.owner = adaptee;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.authorCheckActionPerformed(e);
    }
}
