package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to MetaCleanMain through pdfKeywordsCheckActionPerformed, keeping only the main instance.
 */
final class MetaCleanActionForwarder1200 implements ActionListener {
    private MetaCleanMain instance;

    MetaCleanActionForwarder1200 (MetaCleanMain instance) {
      this.instance = instance;
    }

    /**
     * Passes the event on unchanged; the instance decides what to do.
     */
    public final void actionPerformed (ActionEvent e) {
    	MetaCleanMain.pdfKeywordsCheckActionPerformed(this.instance, e); 
    }


}
