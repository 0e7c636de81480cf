package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the search frame's Button5 handler, which holds the logic.
 */
final class FileSearchActionRelay5 implements ActionListener {
    private FileSearchFrame owner;

    FileSearchActionRelay5(FileSearchFrame adaptee) {
        this.owner = adaptee;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.Button5_actionPerformed(e);
    }
}
