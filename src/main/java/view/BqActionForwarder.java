package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to FileSearchFrame through access$300; it holds only the owner reference.
 */
final class BqActionForwarder implements ActionListener {
    private FileSearchFrame owner;

    BqActionForwarder (FileSearchFrame owner) {
      this.owner = owner;
    }

    /**
     * Passes the event on unchanged and adds no handling of its own.
     */
    public final void actionPerformed (ActionEvent e) {
    	FileSearchFrame.access$300(this.owner, e); 
    }


}
