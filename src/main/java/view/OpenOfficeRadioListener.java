/*
 * Enables Accept when the OpenDocument radio is chosen; inside the button group a click leaves it
 * selected, so Accept turns on.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenOfficeRadioListener implements ActionListener {

    private BatchTypeFrame frame;

    OpenOfficeRadioListener(BatchTypeFrame btf) {
        this.frame = btf;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        frame.acceptButton.setEnabled(frame.openOfficeRadio.isSelected());
    }
}
