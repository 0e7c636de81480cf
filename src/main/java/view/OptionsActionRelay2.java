package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Registered like the other relays, but unlike them forwards nothing to the frame.
 */
final class OptionsActionRelay2 implements ActionListener {
    private SearchMetadataFrame owner;

    OptionsActionRelay2(SearchMetadataFrame adaptee) {
        this.owner = adaptee;
    }

    public final void actionPerformed(ActionEvent e) {
        // This handler performs no action.
    }
}
