package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards only mouse clicks to MetaCleanMain through officeCreatedTextMouseClicked; all other mouse events do
 * nothing.
 */
final class MainOfficeCreatedMouseListener extends MouseAdapter {
    private MetaCleanMain instance;

    /**
     * Attached to officeCreatedText. pickDate ignores clicks while the field is disabled, so this
     * listener does no filtering.
     */
    MainOfficeCreatedMouseListener (MetaCleanMain instance) {
      this.instance = instance;
    }

    /**
     * Passes the click on unchanged to the main instance.
     */
    public final void mouseClicked(MouseEvent e) {
    	MetaCleanMain.officeCreatedTextMouseClicked(this.instance, e); 
    }


}
