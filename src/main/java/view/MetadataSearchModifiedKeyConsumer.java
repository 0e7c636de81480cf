/*
 * Marks every pressed, typed and released key event as consumed, so the component it listens to in
 * the metadata search frame ignores keyboard input.
 */
package view;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class MetadataSearchModifiedKeyConsumer extends KeyAdapter {
         MetadataSearchModifiedKeyConsumer(SearchMetadataFrame ap) {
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
