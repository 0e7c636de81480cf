/*
 * On close, interrupts a search that is still running, then re-enables and shows the window named
 * by callerName, and calls MetaCleanMain.bindListSelection.
 */
package view;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class FileSearchWindowAdapter extends WindowAdapter {
    private FileSearchFrame ff;

    FileSearchWindowAdapter(FileSearchFrame _ff) {
        this.ff = _ff;
    }

    @Override
    public final void windowClosed (WindowEvent e) {
        if ((ff.searchThread != null) && ff.searchThread.isAlive()) {
            ff.searchThread.interrupt();
        }

        if (ff.callerName.contentEquals("MetaCleanMain")) {
            MetaCleanMain.instance.setEnabled(true);
            MetaCleanMain.instance.setVisible(true);
        } else if (ff.callerName.contentEquals("BatchProcessFrame")) {
            MetaCleanMain.metadataEditor.setVisible(true);
            MetaCleanMain.metadataEditor.setEnabled(true);
        }

        // Runs for every caller name, including unrecognised names that restore no window.
        MetaCleanMain.bindListSelection(MetaCleanMain.fileList, false);
    }
}
