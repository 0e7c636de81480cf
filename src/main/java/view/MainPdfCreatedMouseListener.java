package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards only mouse clicks to MetaCleanMain through pdfCreatedTextMouseClicked; all other mouse events do
 * nothing.
 */
final class MainPdfCreatedMouseListener extends MouseAdapter {
    private MetaCleanMain instance;

    /**
     * Attached to pdfCreatedText. pickDate ignores clicks while the field is disabled, so this
     * listener does no filtering.
     */
    MainPdfCreatedMouseListener (MetaCleanMain instance) {
      this.instance = instance;
    }

    /**
     * Passes the click on unchanged to the main instance.
     */
    public final void mouseClicked(MouseEvent e) {
    	MetaCleanMain.pdfCreatedTextMouseClicked(this.instance, e); 
    }


}
