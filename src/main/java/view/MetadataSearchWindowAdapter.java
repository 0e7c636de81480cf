package view;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Reacts when the window has closed, through formWindowClosing, but does nothing when it is
 * closing.
 */
final class MetadataSearchWindowAdapter extends WindowAdapter {
    private SearchMetadataFrame owner;

    MetadataSearchWindowAdapter (SearchMetadataFrame owner) {
      // Dereferenced in windowClosed, so a null owner throws only once the window has been
      // disposed.
      this.owner = owner;
    }

    /**
     * Fires only after the window is disposed, not when the user asks it to close.
     */
    public final void windowClosed(WindowEvent e) {
    	this.owner.formWindowClosing(e); 
    }

    /**
     * Left empty, so any handling on a close request is left to the window's default close
     * operation.
     */
    public final void windowClosing(WindowEvent e) {
    	 
    }


}
