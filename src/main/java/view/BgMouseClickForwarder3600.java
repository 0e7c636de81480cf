package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards only mouse clicks to SearchMetadataFrame through printDateTextMouseClicked; all other
 * mouse events do nothing.
 */
final class BgMouseClickForwarder3600 extends MouseAdapter {
    private SearchMetadataFrame owner;

    BgMouseClickForwarder3600 (SearchMetadataFrame owner) {
      this.owner = owner;
    }

    /**
     * Passes the click on unchanged to the owner frame.
     */
    public final void mouseClicked(MouseEvent e) {
    	this.owner.printDateTextMouseClicked(e); 
    }


}
