package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards only mouse clicks to MetaCleanMain through officePrintDateTextMouseClicked; all other mouse events do
 * nothing.
 */
final class MetaCleanMouseClickForwarder4600 extends MouseAdapter {
    private MetaCleanMain instance;

    MetaCleanMouseClickForwarder4600 (MetaCleanMain instance) {
      this.instance = instance;
    }

    /**
     * Passes the click on unchanged to the main instance.
     */
    public final void mouseClicked(MouseEvent e) {
    	MetaCleanMain.officePrintDateTextMouseClicked(this.instance, e); 
    }


}
