package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards only mouse clicks to MetaCleanMain through officePrintDateTextMouseClicked; all other mouse events do
 * nothing.
 */
final class MainOfficePrintDateMouseListener extends MouseAdapter {
    private MetaCleanMain instance;

    /**
     * Attached to officePrintDateText. pickDate ignores clicks while the field is disabled, so
     * this listener does no filtering.
     */
    MainOfficePrintDateMouseListener (MetaCleanMain instance) {
      this.instance = instance;
    }

    /**
     * Passes the click on unchanged to the main instance.
     */
    public final void mouseClicked(MouseEvent e) {
    	MetaCleanMain.officePrintDateTextMouseClicked(this.instance, e); 
    }


}
