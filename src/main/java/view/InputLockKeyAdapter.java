/*
 * Key listener that consumes all three kinds of key event, which keeps keyboard input from
 * reaching the component it is attached to.
 */
package view;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class InputLockKeyAdapter extends KeyAdapter
{
    InputLockKeyAdapter(final BatchProcessFrame batchProcessFrame) {
    }
    
    @Override
    public final void keyReleased(final KeyEvent e) {
        e.consume();
    }
    
    @Override
    public final void keyTyped(final KeyEvent e) {
        e.consume();
    }
    
    @Override
    public final void keyPressed(final KeyEvent e) {
        e.consume();
    }
}
