package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the options frame's subjectCheckActionPerformed handler, which holds
 * the logic.
 */
final class OptionsActionRelay10 implements ActionListener {
    private SearchMetadataFrame owner;

    OptionsActionRelay10(SearchMetadataFrame adaptee) {
        this.owner = adaptee;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.subjectCheckActionPerformed(e);
    }
}
