package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to SearchMetadataFrame through applicationCheckActionPerformed, keeping
 * only the owner frame.
 */
final class BgActionForwarder3200 implements ActionListener {
    private SearchMetadataFrame owner;

    BgActionForwarder3200 (SearchMetadataFrame owner) {
      this.owner = owner;
    }

    /**
     * Passes the event on unchanged; what happens next depends entirely on the owner.
     */
    public final void actionPerformed (ActionEvent e) {
    	this.owner.applicationCheckActionPerformed(e); 
    }


}
