/*
 * Closes the property dialog without saving when Cancel is pressed; disposing fires windowClosed,
 * which DialogWindowListener uses to restore the calling window.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DialogCancelListener implements ActionListener
{
    private CustomPropertyFrame dialog;
    
    DialogCancelListener(final CustomPropertyFrame dialog) {
        super();
        this.dialog = dialog;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent actionEvent) {
        this.dialog.dispose();
    }
}
