/*
 * Enables the frame's search button when the odp box is checked and the directory field holds a
 * path, neither empty nor the placeholder text; unchecking the box changes nothing.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FileSearchOdpListener implements ActionListener {
    private FileSearchFrame ff;

    FileSearchOdpListener(FileSearchFrame _ff) {
        this.ff = _ff;
    }		

    @Override
    public final void actionPerformed(ActionEvent e) {
        if ((ff.odpCheckBox.isSelected())
                && (ff.directoryField.getText().length() > 0)
                && (!ff.directoryField.getText().contentEquals(ff.bundle.getString("jTextDirectorioBusqueda")))) {

            ff.searchButton.setEnabled(true);
        }			
    }
}
