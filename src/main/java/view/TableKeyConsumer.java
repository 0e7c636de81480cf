package view;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * TableKeyConsumer consumes all key events.
 */
final class TableKeyConsumer extends KeyAdapter {

    /**
     * The frame argument is accepted but not used.
     */
    TableKeyConsumer (BatchProcessFrame bpf) { }

    /**
     * Consuming the press, typed and release phases together stops all keyboard input from
     * reaching the component's later handlers.
     */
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
