/*
 * Closes the type picker on Cancel; disposing it triggers the window listener, which re-enables
 * and shows the main window.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelButtonListener implements ActionListener {

    private BatchTypeFrame frame;

    CancelButtonListener(BatchTypeFrame btf) {
        this.frame = btf;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        frame.dispose();
    }
}
