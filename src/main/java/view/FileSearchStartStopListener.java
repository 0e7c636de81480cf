package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to FileSearchFrame through searchButtonActionPerformed; it holds only the
 * owner reference.
 */
final class FileSearchStartStopListener implements ActionListener {
    /**
     * The owner is fixed at construction, so this listener serves the same search frame for its
     * whole life.
     */
    private FileSearchFrame owner;

    FileSearchStartStopListener (FileSearchFrame owner) {
      this.owner = owner;
    }

    /**
     * Passes the event on unchanged and adds no handling of its own.
     */
    public final void actionPerformed (ActionEvent e) {
    	this.owner.searchButtonActionPerformed(e); 
    }


}
