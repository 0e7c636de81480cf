package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the dialog without saving; windowClosed then restores the parent.
 */
final class CancelButtonListener2 implements ActionListener
{
    private CustomPropertyFrame dialog;
    
    CancelButtonListener2(final CustomPropertyFrame menu) {
        super();
        this.dialog = menu;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent actionEvent) {
        this.dialog.dispose();
    }
}
