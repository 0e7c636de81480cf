/*
 * Consumes every key press, type and release it receives, so Swing skips its own key handling for
 * those events and typing cannot change the listened component.
 */
package view;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class MainOfficeCreatedKeyConsumer extends KeyAdapter {

    MainOfficeCreatedKeyConsumer(final MetaCleanMain mainWindow) {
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

    // MainOfficeCreatedKeyConsumer end
}
