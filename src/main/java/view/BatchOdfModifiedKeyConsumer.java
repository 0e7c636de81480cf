/*
 * Marks each key press, type and release event as consumed, which keeps Swing's own key handling
 * from acting on them in the component this listener is added to.
 */
package view;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * BatchOdfModifiedKeyConsumer consumes all key events.
 */
final class BatchOdfModifiedKeyConsumer extends KeyAdapter {

    /**
     * The frame argument is accepted but not stored.
     */
    BatchOdfModifiedKeyConsumer (BatchProcessFrame bpf) { }

    public final void keyReleased (KeyEvent evt) {
        evt.consume();
    }

    public final void keyTyped (KeyEvent evt) {
        evt.consume();
    }

    public final void keyPressed (KeyEvent evt) {
        evt.consume();
    }
}
