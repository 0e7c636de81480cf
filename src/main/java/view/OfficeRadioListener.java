/*
 * Enables Accept when the Microsoft Office radio is chosen; inside the button group a click leaves
 * it selected, so Accept turns on.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OfficeRadioListener implements ActionListener {

    private BatchTypeFrame frame;

    OfficeRadioListener(BatchTypeFrame btf) {
        this.frame = btf;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        frame.acceptButton.setEnabled(frame.officeRadio.isSelected());
    }
}
