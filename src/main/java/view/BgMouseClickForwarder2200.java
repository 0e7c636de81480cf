package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards only mouse clicks to SearchMetadataFrame through createdTextMouseClicked; all other
 * mouse events do nothing.
 */
final class BgMouseClickForwarder2200 extends MouseAdapter {
    private SearchMetadataFrame owner;

    BgMouseClickForwarder2200 (SearchMetadataFrame owner) {
      this.owner = owner;
    }

    /**
     * Passes the click on unchanged to the owner frame.
     */
    public final void mouseClicked(MouseEvent e) {
    	this.owner.createdTextMouseClicked(e); 
    }


}
