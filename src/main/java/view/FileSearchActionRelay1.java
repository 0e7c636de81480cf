package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the search frame's Button1 handler, which holds the logic.
 */
final class FileSearchActionRelay1 implements ActionListener {
    private FileSearchFrame owner;

    FileSearchActionRelay1(FileSearchFrame adaptee) {
        this.owner = adaptee;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.Button1_actionPerformed(e);
    }
}
