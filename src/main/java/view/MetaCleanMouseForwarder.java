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
     * Presses go to access$200.
     */
    public final void mousePressed(MouseEvent e) {
    	MetaCleanMain.access$200(this.instance, e); 
    }

    /**
     * Entries go to access$300; other mouse events keep the adapter's empty defaults.
     */
    public final void mouseEntered(MouseEvent e) {
    	MetaCleanMain.access$300(this.instance, e); 
    }


}
