/*
 * Puts the search frame back on top each time it is shown, matching the browse listener, which
 * lowers it while its chooser is open.
 */
package view;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class FileSearchComponentAdapter extends ComponentAdapter {
    private FileSearchFrame ff;

    FileSearchComponentAdapter(FileSearchFrame _ff) {
        this.ff = _ff;
    }

    @Override
    public final void componentShown(ComponentEvent e) {
        ff.setAlwaysOnTop(true);
    }
}
