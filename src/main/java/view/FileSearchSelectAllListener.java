/*
 * Checks or clears the kind boxes in one step when select-all is toggled, and adjusts the search
 * button to match. Checking uses the same ordered branch chain as
 * FileSearchFrame.updateEnabledStates, so the boxes it checks are the ones that method enables.
 * Clearing unchecks all eight boxes and disables search.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FileSearchSelectAllListener implements ActionListener {
    private FileSearchFrame ff;

    FileSearchSelectAllListener(FileSearchFrame _ff) {
        this.ff = _ff;
    }

    @Override
    public final void actionPerformed (ActionEvent e) {
        if (ff.selectAllCheckBox.isSelected()) {
            // At most one branch runs. For example, fileType "PDF" with a license allowing
            // Microsoft Office and PDF but not full checks only the PDF box, through the third
            // branch. fileType "MO" with an Open Office-only license falls through and checks odt,
            // ods and odp.
            if ((ff.fileType.contentEquals("MO")) && (MetaCleanMain.license.isFullLicense() || MetaCleanMain.license.allowsMicrosoftOffice())) {
                ff.wordCheckBox.setSelected(true);
                ff.pptCheckBox.setSelected(true);
                ff.excelCheckBox.setSelected(true);
                ff.visioCheckBox.setSelected(true);
            } else if ((ff.fileType.contentEquals("OO")) && (MetaCleanMain.license.isFullLicense() || MetaCleanMain.license.allowsOpenOffice())) {
                ff.odpCheckBox.setSelected(true);
                ff.odsCheckBox.setSelected(true);
                ff.odtCheckBox.setSelected(true);
            } else if ((ff.fileType.contentEquals("PDF")) && (MetaCleanMain.license.isFullLicense() || MetaCleanMain.license.allowsPdf())) {
                ff.pdfCheckBox.setSelected(true);
            } else if (MetaCleanMain.license.isFullLicense() || (MetaCleanMain.license.allowsMicrosoftOffice() && MetaCleanMain.license.allowsOpenOffice() && MetaCleanMain.license.allowsPdf())) {
                ff.wordCheckBox.setSelected(true);
                ff.pptCheckBox.setSelected(true);
                ff.excelCheckBox.setSelected(true);
                ff.visioCheckBox.setSelected(true);
                ff.odpCheckBox.setSelected(true);
                ff.odsCheckBox.setSelected(true);
                ff.odtCheckBox.setSelected(true);
                ff.pdfCheckBox.setSelected(true);
            } else if ((MetaCleanMain.license.allowsMicrosoftOffice() && MetaCleanMain.license.allowsOpenOffice())) {
                ff.wordCheckBox.setSelected(true);
                ff.pptCheckBox.setSelected(true);
                ff.excelCheckBox.setSelected(true);
                ff.visioCheckBox.setSelected(true);
                ff.odpCheckBox.setSelected(true);
                ff.odsCheckBox.setSelected(true);
                ff.odtCheckBox.setSelected(true);
            } else if ((MetaCleanMain.license.allowsMicrosoftOffice() && MetaCleanMain.license.allowsPdf())) {
                ff.wordCheckBox.setSelected(true);
                ff.pptCheckBox.setSelected(true);
                ff.excelCheckBox.setSelected(true);
                ff.visioCheckBox.setSelected(true);
                ff.pdfCheckBox.setSelected(true);
            } else if ((MetaCleanMain.license.allowsOpenOffice() && MetaCleanMain.license.allowsPdf())) {
                ff.odpCheckBox.setSelected(true);
                ff.odsCheckBox.setSelected(true);
                ff.odtCheckBox.setSelected(true);
                ff.pdfCheckBox.setSelected(true);
            } else if (MetaCleanMain.license.allowsMicrosoftOffice()) {
                ff.wordCheckBox.setSelected(true);
                ff.pptCheckBox.setSelected(true);
                ff.excelCheckBox.setSelected(true);
                ff.visioCheckBox.setSelected(true);
            } else if (MetaCleanMain.license.allowsOpenOffice()) {
                ff.odpCheckBox.setSelected(true);
                ff.odsCheckBox.setSelected(true);
                ff.odtCheckBox.setSelected(true);
            } else if (MetaCleanMain.license.allowsPdf()) {
                ff.pdfCheckBox.setSelected(true);
            }

            // setSelected does not fire ActionEvents, so the per-box handlers do not run; the same
            // directory test is repeated here, rejecting empty text and the placeholder before
            // search is enabled.
            if ((ff.directoryField.getText().length() > 0)
                    && (!ff.directoryField.getText().contentEquals(ff.bundle.getString("jTextDirectorioBusqueda")))) {

                ff.searchButton.setEnabled(true);
            }
        } else {
            // All eight boxes are cleared whatever the license, and search is disabled because
            // nothing is left checked.
            ff.wordCheckBox.setSelected(false);
            ff.pptCheckBox.setSelected(false);
            ff.excelCheckBox.setSelected(false);
            ff.visioCheckBox.setSelected(false);
            ff.odpCheckBox.setSelected(false);
            ff.odsCheckBox.setSelected(false);
            ff.odtCheckBox.setSelected(false);
            ff.pdfCheckBox.setSelected(false);
            ff.searchButton.setEnabled(false);
        }
    }
}
