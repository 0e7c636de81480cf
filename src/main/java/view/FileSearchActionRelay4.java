package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the search frame's Button4 handler, which holds the logic.
 */
final class FileSearchActionRelay4 implements ActionListener {
    private FileSearchFrame owner;

    FileSearchActionRelay4(FileSearchFrame adaptee) {
        this.owner = adaptee;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.Button4_actionPerformed(e);
    }
}
