package view;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Routes key presses and key releases to two separate MetaCleanMain handlers.
 */
final class MetaCleanKeyForwarder extends KeyAdapter {
    private MetaCleanMain instance;

    MetaCleanKeyForwarder (MetaCleanMain instance) {
      this.instance = instance;
    }

    /**
     * Presses go to access$400; typed events are not forwarded.
     */
    public final void keyPressed(KeyEvent e) {
    	MetaCleanMain.access$400(this.instance, e); 
    }

    /**
     * Releases go to access$500.
     */
    public final void keyReleased(KeyEvent e) {
    	MetaCleanMain.access$500(this.instance, e); 
    }


}
