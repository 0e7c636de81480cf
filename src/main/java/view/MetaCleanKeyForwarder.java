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
     * Presses go to fileListKeyPressed; typed events are not forwarded.
     */
    public final void keyPressed(KeyEvent e) {
    	MetaCleanMain.fileListKeyPressed(this.instance, e); 
    }

    /**
     * Releases go to fileListKeyReleased.
     */
    public final void keyReleased(KeyEvent e) {
    	MetaCleanMain.fileListKeyReleased(this.instance, e); 
    }


}
