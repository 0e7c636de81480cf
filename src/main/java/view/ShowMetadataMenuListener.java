package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to BatchProcessFrame through showMetadataItemActionPerformed, keeping only
 * the owner frame.
 */
final class ShowMetadataMenuListener implements ActionListener {
    private BatchProcessFrame owner;

    ShowMetadataMenuListener (BatchProcessFrame owner) {
      this.owner = owner;
    }

    /**
     * Passes the event on unchanged; what happens next depends entirely on the owner.
     */
    public final void actionPerformed (ActionEvent e) {
    	// The owner is assigned only in the constructor, so every event goes to the frame given
    	// there, not to the event's source.
    	BatchProcessFrame.showMetadataItemActionPerformed(this.owner, e); 
    }


}
