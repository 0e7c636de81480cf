package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards only mouse clicks to SearchMetadataFrame through access$2200; all other mouse events do
 * nothing.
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
    	SearchMetadataFrame.access$2200(this.owner, e); 
    }


}
