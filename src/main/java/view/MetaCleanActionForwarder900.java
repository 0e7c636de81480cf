package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to MetaCleanMain through pdfCreatorToolCheckActionPerformed, keeping only the main instance.
 */
final class MetaCleanActionForwarder900 implements ActionListener {
    private MetaCleanMain instance;

    MetaCleanActionForwarder900 (MetaCleanMain instance) {
      this.instance = instance;
    }

    /**
     * Passes the event on unchanged; the instance decides what to do.
     */
    public final void actionPerformed (ActionEvent e) {
    	MetaCleanMain.pdfCreatorToolCheckActionPerformed(this.instance, e); 
    }


}
