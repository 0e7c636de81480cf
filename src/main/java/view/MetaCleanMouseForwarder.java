package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Routes mouse presses and mouse entries to two separate MetaCleanMain handlers.
 */
final class MetaCleanMouseForwarder extends MouseAdapter {
    private MetaCleanMain instance;

    MetaCleanMouseForwarder (MetaCleanMain instance) {
      this.instance = instance;
    }

    /**
     * Presses go to fileListMousePressed.
     */
    public final void mousePressed(MouseEvent e) {
    	MetaCleanMain.fileListMousePressed(this.instance, e); 
    }

    /**
     * Entries go to fileListMouseEntered; other mouse events keep the adapter's empty defaults.
     */
    public final void mouseEntered(MouseEvent e) {
    	MetaCleanMain.fileListMouseEntered(this.instance, e); 
    }


}
