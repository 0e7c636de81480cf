package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to SearchMetadataFrame through contentTypeCheckActionPerformed, keeping
 * only the owner frame.
 */
final class BgActionForwarder3300 implements ActionListener {
    private SearchMetadataFrame owner;

    BgActionForwarder3300 (SearchMetadataFrame owner) {
      this.owner = owner;
    }

    /**
     * Passes the event on unchanged; what happens next depends entirely on the owner.
     */
    public final void actionPerformed (ActionEvent e) {
    	this.owner.contentTypeCheckActionPerformed(e); 
    }


}
