package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the options frame's excelCheckActionPerformed handler, which holds the
 * logic.
 */
final class OptionsActionRelay4 implements ActionListener {
    private SearchMetadataFrame owner;

    OptionsActionRelay4(SearchMetadataFrame adaptee) {
        this.owner = adaptee;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.excelCheckActionPerformed(e);
    }
}
