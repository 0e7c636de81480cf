package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the search frame's odtCheckBoxActionPerformed handler, which holds the
 * logic.
 */
final class FileSearchOdtListener implements ActionListener {
    private FileSearchFrame owner;

    FileSearchOdtListener(FileSearchFrame adaptee) {
        this.owner = adaptee;
    }

    public final void actionPerformed(ActionEvent e) {
        // Called on the event dispatch thread, so the handler may work with Swing components
        // directly.
        owner.odtCheckBoxActionPerformed(e);
    }
}
