/*
 * Handles the Accept button of the type picker. It makes sure the shared batch editor exists and
 * configures it for the chosen family, passing the family label, the main file list and the
 * accepted extensions. It also records a short batch type code in MetaCleanMain. It then reads the
 * editor's static file list: with files, it shows the editor over the picker and hides the picker;
 * otherwise it warns.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class AcceptButtonListener implements ActionListener {

    private BatchTypeFrame frame;

    AcceptButtonListener(BatchTypeFrame btf) {
        this.frame = btf;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {

        // Stays false when no radio is selected, so in that case neither the editor nor a warning
        // appears.
        Boolean fileDetected = false;
        
        // The editor is created only on the first accept and reused on later ones.
        if (MetaCleanMain.metadataEditor == null) {
            MetaCleanMain.metadataEditor = new BatchProcessFrame();
        }
        if (frame.officeRadio.isSelected()) {
            MetaCleanMain.metadataEditor.configureForFormat("Microsoft Office", MetaCleanMain.fileList, ".doc, .dot, .docx, .docm, .dotx, .dotm, .xls, .xlt, .xlsx, .xlsm, .xltx, .xltm, .xlsb, .ppt, .pot, .pptx, .pptm, .potx, .potm, .ppsx, .ppsm, .vsd"); 
            MetaCleanMain.batchType = "MO";
            // Read after configureForFormat, so the count reflects the list as configured for this
            // family; each branch repeats the same check.
            fileDetected = BatchProcessFrame.fileList.getModel().getSize() > 0;
        } else if (frame.openOfficeRadio.isSelected()) {
            MetaCleanMain.metadataEditor.configureForFormat("OpenDocument", MetaCleanMain.fileList, ".odt, .ods, .odp");
            MetaCleanMain.batchType = "OO";
            fileDetected = BatchProcessFrame.fileList.getModel().getSize() > 0;
        }  else if (frame.pdfRadio.isSelected()) {
            MetaCleanMain.metadataEditor.configureForFormat("PDF", MetaCleanMain.fileList, "pdf");
            MetaCleanMain.batchType = "PDF";
            fileDetected = BatchProcessFrame.fileList.getModel().getSize() > 0;
        }
        
        if (fileDetected) {
            MetaCleanMain.metadataEditor.setVisible(true);
            MetaCleanMain.metadataEditor.setLocationRelativeTo(frame);
            MetaCleanMain.bindListSelection(MetaCleanMain.fileList, true);
            // Hidden, not disposed, so the window listener's windowClosed handler does not run and
            // the main window is not re-enabled here.
            frame.setVisible(false);
        } else {
            // The list holds no files of the chosen family: a warning instead of an empty editor.
            if (frame.officeRadio.isSelected() || frame.openOfficeRadio.isSelected() || frame.pdfRadio.isSelected()) {
                String fileType = "";
                if (frame.officeRadio.isSelected()) {
                    fileType = "Microsoft Office";
                } else if (frame.openOfficeRadio.isSelected()) {
                    fileType = "OpenOffice";
                } else if (frame.pdfRadio.isSelected()) {  
                    fileType = "PDF";
                }
                
                // XXX in the message becomes the family label, for example PDF; this label says
                // OpenOffice where the editor was told OpenDocument.
                JOptionPane.showMessageDialog(frame, frame.bundle.getString("batchProcessTypeNoFiles").replace("XXX", fileType), 
                        frame.bundle.getString("msgFicherosSeleccionados"), JOptionPane.WARNING_MESSAGE);
            }
        }

    }
}
