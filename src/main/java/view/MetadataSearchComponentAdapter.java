/*
 * Other component events, such as hidden, moved or resized, keep ComponentAdapter's empty
 * defaults, so only showing the component reaches the frame.
 */
package view;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Forwards only component-shown events to SearchMetadataFrame through formComponentShown.
 */
final class MetadataSearchComponentAdapter extends ComponentAdapter {
    private SearchMetadataFrame owner;

    MetadataSearchComponentAdapter (SearchMetadataFrame owner) {
      this.owner = owner;
    }

    public final void componentShown(ComponentEvent e) {
    	this.owner.formComponentShown(e); 
    }


}
