/*
 * Restores the main application window after the type picker is disposed, by Cancel or the close
 * box, by re-enabling and showing MetaCleanMain.instance.
 */
package view;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class BatchTypeWindowListener extends WindowAdapter {

    private BatchTypeFrame frame;

    BatchTypeWindowListener(BatchTypeFrame jf) {
        this.frame = jf;
    }

    @Override
    public final void windowClosed(WindowEvent evt) {
        MetaCleanMain.instance.setEnabled(true);
        MetaCleanMain.instance.setVisible(true);        
    }

    @Override
    public final void windowClosing(WindowEvent evt) {
        // Nothing to do while closing
    }
}
