/*
 * Swallows every key press, key type and key release on the component it is attached to; the
 * constructor ignores its argument.
 */
package view;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class MainOdfCreatedKeyConsumer extends KeyAdapter
{
    MainOdfCreatedKeyConsumer( final MetaCleanMain main ) {}
    
    public final void keyReleased(final KeyEvent ke) { ke.consume(); }
    
    public final void keyTyped(final KeyEvent ke) { ke.consume(); }
    
    public final void keyPressed( final KeyEvent ke ) { ke.consume(); }
}
