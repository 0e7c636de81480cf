package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to SearchMetadataFrame through producerToolCheckActionPerformed, keeping
 * only the owner frame.
 */
final class BgActionForwarder2800 implements ActionListener {
    private SearchMetadataFrame owner;

    BgActionForwarder2800 (SearchMetadataFrame owner) {
      this.owner = owner;
    }

    /**
     * Passes the event on unchanged; what happens next depends entirely on the owner.
     */
    public final void actionPerformed (ActionEvent e) {
    	this.owner.producerToolCheckActionPerformed(e); 
    }


}
