package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to MetaCleanMain through pdfSubjectCheckActionPerformed, keeping only the main instance.
 */
final class MetaCleanActionForwarder1400 implements ActionListener {
    private MetaCleanMain instance;

    MetaCleanActionForwarder1400 (MetaCleanMain instance) {
      this.instance = instance;
    }

    /**
     * Passes the event on unchanged; the instance decides what to do.
     */
    public final void actionPerformed (ActionEvent e) {
    	MetaCleanMain.pdfSubjectCheckActionPerformed(this.instance, e); 
    }


}
