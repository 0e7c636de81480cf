/*
 * Lets the user pick a search folder in a directories-only file chooser and writes its absolute
 * path into the frame's directory field. It enables search if any kind box is already checked.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;

final class FileSearchBrowseListener implements ActionListener {
    private FileSearchFrame ff;

    FileSearchBrowseListener(FileSearchFrame _ff) {
        this.ff = _ff;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // The frame leaves always-on-top while the chooser is open, because the chooser has no
        // parent and could sit behind it; it goes back on top at the end.
        ff.setAlwaysOnTop(false);
        JFileChooser fileChooser = new JFileChooser();
        MetaCleanMain.disableHomeFolderButtons(fileChooser);
        fileChooser.setLocale(MetaCleanMain.locale);
        fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

        // showOpenDialog blocks until the dialog closes; cancel or error leaves the field, button
        // and status label untouched.
        int result = fileChooser.showOpenDialog(null);

        if (result == JFileChooser.APPROVE_OPTION) {				
            File selectedFile = fileChooser.getSelectedFile();
            if (selectedFile!=null) {
                ff.directoryField.setText(selectedFile.getAbsolutePath());
            }

            // Admitir el botón de búsqueda si alguno de los ficheros está marcado.
            if (ff.wordCheckBox.isSelected() || ff.excelCheckBox.isSelected() || ff.pptCheckBox.isSelected() || ff.visioCheckBox.isSelected() || 
                    ff.odtCheckBox.isSelected() || ff.odsCheckBox.isSelected() || ff.odpCheckBox.isSelected() || ff.pdfCheckBox.isSelected()) {

                ff.searchButton.setEnabled(true);
            }

            ff.statusLabel.setVisible(false);
        }

        ff.setAlwaysOnTop(true);
    }
}
