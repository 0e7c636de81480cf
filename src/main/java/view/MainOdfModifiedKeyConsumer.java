/*
 * Consumes every pressed, released and typed key event, so the Swing component it listens on does
 * not run its key bindings for them.
 */
package view;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class MainOdfModifiedKeyConsumer extends KeyAdapter {

    MainOdfModifiedKeyConsumer(MetaCleanMain instance) {
         
    }
    
    public final void keyReleased(KeyEvent e) {
        e.consume();
    }
                                   
    public final void keyTyped(KeyEvent e) {
        e.consume();
    }
                                
    public final void keyPressed(KeyEvent e) {
        e.consume();
    }

}
