/*
 * Enables Accept when the PDF radio is chosen; inside the button group a click leaves it selected,
 * so Accept turns on.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PdfRadioListener implements ActionListener {

    private BatchTypeFrame frame;

    PdfRadioListener(BatchTypeFrame btf) {
        this.frame = btf;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {   
        frame.acceptButton.setEnabled(frame.pdfRadio.isSelected());
    }
}
