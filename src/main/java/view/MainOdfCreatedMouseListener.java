/*
 * Mouse listener that reacts only to clicks, relaying each to
 * MetaCleanMain.odfCreatedTextMouseClicked with the window stored at construction; other mouse
 * events keep MouseAdapter's empty defaults.
 */
package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class MainOdfCreatedMouseListener extends MouseAdapter {

    private MetaCleanMain mainWindow;

    MainOdfCreatedMouseListener(final MetaCleanMain mainWindow) {
        super();
        this.mainWindow = mainWindow;
    }

    @Override
    public final void mouseClicked(final MouseEvent e) {
        MetaCleanMain.odfCreatedTextMouseClicked(mainWindow, e);
    }

    // MainOdfCreatedMouseListener end
}
