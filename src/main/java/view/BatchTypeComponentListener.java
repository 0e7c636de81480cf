/*
 * Resets and relabels the type picker each time it is shown. It clears the radio selection and
 * disables Accept, then reloads the message bundle for the current MetaCleanMain locale and
 * applies it to the title, border, radios and buttons.
 */
package view;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.ResourceBundle;

import javax.swing.border.TitledBorder;

final class BatchTypeComponentListener extends ComponentAdapter {

    private BatchTypeFrame frame;

    BatchTypeComponentListener(BatchTypeFrame btf) {
        this.frame = btf;
    }

    @Override
    public final void componentShown(ComponentEvent evt) {
        
        // Clearing the selection together with disabling Accept keeps Accept off until a radio is
        // picked again.
        frame.typeGroup.clearSelection();
        frame.acceptButton.setEnabled(false);
        // Retrieving locale everytime dialog appears
        frame.bundle = ResourceBundle.getBundle("properties.MyResources", MetaCleanMain.locale);
        frame.setTitle(frame.bundle.getString("batchProcessVentana"));
        ((TitledBorder) frame.selectionPanel.getBorder()).setTitle(frame.bundle.getString("batchProcessSelectedFiles"));
        frame.officeRadio.setText(frame.bundle.getString("batchProcessMicrosoftOffice"));
        frame.openOfficeRadio.setText(frame.bundle.getString("batchProcessOpenOffice"));
        frame.pdfRadio.setText(frame.bundle.getString("batchProcessPDF"));
        frame.acceptButton.setText(frame.bundle.getString("batchProcessBotonAceptar"));
        frame.cancelButton.setText(frame.bundle.getString("batchProcessBotonCancelar"));
        
        frame.setAlwaysOnTop(true);
    }
}
