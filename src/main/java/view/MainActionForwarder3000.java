/*
 * Action listener that relays each event to MetaCleanMain.officeSubjectCheckActionPerformed,
 * passing the window stored at construction so the static handler can act on that instance.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MainActionForwarder3000 implements ActionListener {

    private MetaCleanMain mainWindow;

    MainActionForwarder3000(final MetaCleanMain mainWindow) {
        super();
        this.mainWindow = mainWindow;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        MetaCleanMain.officeSubjectCheckActionPerformed(mainWindow, e);
    }

    // MainActionForwarder3000 end
}
