package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the search frame's Button3 handler, which holds the logic.
 */
final class FileSearchActionRelay3 implements ActionListener {
    private FileSearchFrame owner;

    FileSearchActionRelay3(FileSearchFrame adaptee) {
        this.owner = adaptee;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.Button3_actionPerformed(e);
    }
}
