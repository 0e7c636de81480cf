/*
 * Action listener that relays each event to MetaCleanMain.odfCreatedCheckActionPerformed, passing
 * the window stored at construction so the static handler can act on that instance.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MainActionForwarder5200 implements ActionListener {

    private MetaCleanMain mainWindow;

    MainActionForwarder5200(final MetaCleanMain mainWindow) {
        super();
        this.mainWindow = mainWindow;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        MetaCleanMain.odfCreatedCheckActionPerformed(mainWindow, e);
    }

    // MainActionForwarder5200 end
}
