package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the search frame's Button2 handler, which holds the logic.
 */
final class FileSearchActionRelay2 implements ActionListener {
    private FileSearchFrame owner;

    FileSearchActionRelay2(FileSearchFrame adaptee) {
        this.owner = adaptee;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.Button2_actionPerformed(e);
    }
}
