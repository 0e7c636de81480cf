/*
 * Action listener that relays each event to MetaCleanMain.officeAuthorCheckActionPerformed,
 * passing the window stored at construction so the static handler can act on that instance.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MainActionForwarder2900 implements ActionListener {

    private MetaCleanMain mainWindow;

    MainActionForwarder2900(final MetaCleanMain mainWindow) {
        super();
        this.mainWindow = mainWindow;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        MetaCleanMain.officeAuthorCheckActionPerformed(mainWindow, e);
    }

    // MainActionForwarder2900 end
}
