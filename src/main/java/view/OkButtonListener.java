/*
 * Handles OK for the property dialog. It reads the mode, name, type and value, checks them, writes
 * the result to the target field or the table, and then disposes the dialog. Date-only mode ends
 * first. A parent named VentanaBusquedaMetaDatos takes a branch that writes without checks. Every
 * other parent gets key validation and a value check, and adding a row there enables the parent's
 * edit and remove buttons for the document type. A failed check shows a warning, or nothing, and
 * leaves the dialog open.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;

import javax.swing.JOptionPane;

import app.util.CryptoUtils;

final class OkButtonListener implements ActionListener
{
    private CustomPropertyFrame dialog;
    
    OkButtonListener(final CustomPropertyFrame dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent actionEvent) {
        String propertyName = null;
        String propertyValue = null;
        // Date-only mode: the date is written back as formatted date text; on a parse error the
        // dialog stays open.
        if (dialog.targetField != null) {
            try {
                // The spinner's Date is turned into its toString text, parsed by parseDateEnglish
                // and formatted by formatDate, so the field receives formatDate's layout.
                dialog.targetField.setText(CryptoUtils.formatDate(CryptoUtils.parseDateEnglish(dialog.dateSpinner.getValue().toString())));
                dialog.dispose();
            }
            catch (ParseException ex) {}
            return;
        }
        // Search-dialog branch with no validation. An empty name or text value becomes null, and a
        // date that fails to parse also leaves the value null.
        if (dialog.parentName.contentEquals("VentanaBusquedaMetaDatos")) {
            if (dialog.keyField.getText().trim().length() > 0) {
                propertyName = dialog.keyField.getText().trim();
            }
            if (dialog.typeCombo.getSelectedIndex() == 0 && dialog.valueField.getText().trim().length() > 0) {
                propertyValue = dialog.valueField.getText().trim();
            }
            else if (dialog.typeCombo.getSelectedIndex() == 1) {
                try {
                    propertyValue = CryptoUtils.formatDate(CryptoUtils.parseDateEnglish(dialog.dateSpinner.getValue().toString()));
                }
                catch (ParseException ex2) {}
            }
            // When both are null, an edited row is deleted and a new row is dropped; when the last
            // row goes, the search dialog's edit and delete buttons are disabled.
            if (propertyName == null && propertyValue == null) {
                if (dialog.selectedRows != null) {
                    dialog.tableModel.removeRow(dialog.selectedRows[0]);
                    if (dialog.tableModel.getRowCount() <= 0) {
                        MetaCleanMain.metadataDialog.editButton.setEnabled(false);
                        MetaCleanMain.metadataDialog.deleteButton.setEnabled(false);
                    }
                }
            }
            else if (dialog.selectedRows != null) {
                dialog.tableModel.setValueAt(propertyName, dialog.selectedRows[0], 0);
                dialog.tableModel.setValueAt(propertyValue, dialog.selectedRows[0], 1);
            }
            else {
                dialog.tableModel.addRow(new Object[] { propertyName, propertyValue });
                MetaCleanMain.metadataDialog.editButton.setEnabled(true);
                MetaCleanMain.metadataDialog.deleteButton.setEnabled(true);
            }
            dialog.dispose();
            return;
        }
        // An empty name triggers the missing-name warning in the else below. A non-empty name must
        // pass the PDF reserved-name test and then the duplicate test.
        if (dialog.keyField.getText().trim().length() > 0) {
            final String enteredKey = dialog.keyField.getText().trim();
            String messageKey;
            // Reserved PDF keys are checked first, then names already present in the table
        validation:
            {
                if (dialog.documentType.contentEquals("PDF")) {
                    for (int i = 0; i < dialog.reservedKeys.length; ++i) {
                        if (enteredKey.startsWith(dialog.reservedKeys[i])) {
                            messageKey = "CustomPropertyErrorClaveProhibida";
                            break validation;
                        }
                    }
                }
                // The duplicate test compares trimmed table names case-insensitively and skips the
                // row being edited. Renaming row 2 from "Company" to "company" passes, while
                // adding "COMPANY" beside it fails. "correcto" marks a key that passed.
                int row = 0;
                while (true) {
                    if (row >= dialog.tableModel.getRowCount()) {
                        messageKey = "correcto";
                        break;
                    }
                    if (dialog.tableModel.getValueAt(row, 0).toString().trim().equalsIgnoreCase(enteredKey)) {
                        if (dialog.selectedRows != null && row != dialog.selectedRows[0]) {
                            messageKey = "CustomPropertyErrorClaveDuplicada";
                            break;
                        }
                        if (dialog.selectedRows == null) {
                            messageKey = "CustomPropertyErrorClaveDuplicada";
                            break;
                        }
                    }
                    ++row;
                }
            }
            // A rejected key leaves propertyName null, which skips the value checks below and
            // keeps the dialog open, so each press shows at most one warning.
            if (!messageKey.contentEquals("correcto")) {
                JOptionPane.showMessageDialog(dialog, dialog.bundle.getString(messageKey), dialog.bundle.getString("CustomPropertyVentana"), JOptionPane.WARNING_MESSAGE);
            }
            else {
                propertyName = dialog.keyField.getText().trim();
            }
        }
        else {
            JOptionPane.showMessageDialog(dialog, dialog.bundle.getString("CustomPropertyErrorClave"), dialog.bundle.getString("CustomPropertyVentana"), JOptionPane.WARNING_MESSAGE);
        }
        // Value checks run only for an accepted name. An empty text value warns, while a date that
        // fails to parse leaves the value null with no message and the dialog open.
        if (dialog.typeCombo.getSelectedIndex() == 0 && propertyName != null) {
            if (dialog.valueField.getText().trim().length() == 0) {
                JOptionPane.showMessageDialog(dialog, dialog.bundle.getString("CustomPropertyErrorValor"), dialog.bundle.getString("CustomPropertyVentana"), JOptionPane.WARNING_MESSAGE);
            }
            else {
                propertyValue = dialog.valueField.getText().trim();
            }
        }
        else if (dialog.typeCombo.getSelectedIndex() == 1 && propertyName != null) {
            try {
                propertyValue = CryptoUtils.formatDate(CryptoUtils.parseDateEnglish(dialog.dateSpinner.getValue().toString()));
            }
            catch (ParseException ex3) {}
        }
        // Nothing is written unless both parts are set. An edit overwrites the first selected row;
        // a new row also enables the parent panel's edit and remove buttons for PDF, MO or OO
        // documents.
        if (propertyName != null && propertyValue != null) {
            if (dialog.selectedRows != null) {
                dialog.tableModel.setValueAt(propertyName, dialog.selectedRows[0], 0);
                dialog.tableModel.setValueAt(propertyValue, dialog.selectedRows[0], 1);
            }
            else {
                dialog.tableModel.addRow(new Object[] { propertyName, propertyValue });
                if (dialog.documentType.contentEquals("PDF")) {
                    if (dialog.parentName.contentEquals("MetaCleanMain")) {
                        MetaCleanMain.pdfEditPropButton.setEnabled(true);
                        MetaCleanMain.pdfRemovePropButton.setEnabled(true);
                    }
                    else if (dialog.parentName.contentEquals("BatchProcessFrame")) {
                        BatchProcessFrame.pdfEditPropButton.setEnabled(true);
                        BatchProcessFrame.pdfDeletePropButton.setEnabled(true);
                    }
                }
                else if (dialog.documentType.contentEquals("MO")) {
                    if (dialog.parentName.contentEquals("MetaCleanMain")) {
                        MetaCleanMain.officeEditPropButton.setEnabled(true);
                        MetaCleanMain.officeRemovePropButton.setEnabled(true);
                    }
                    else if (dialog.parentName.contentEquals("BatchProcessFrame")) {
                        BatchProcessFrame.officeEditPropButton.setEnabled(true);
                        BatchProcessFrame.officeDeletePropButton.setEnabled(true);
                    }
                    else if (dialog.parentName.contentEquals("VentanaBusquedaMetaDatos")) {
                        MetaCleanMain.metadataDialog.editButton.setEnabled(true);
                        MetaCleanMain.metadataDialog.deleteButton.setEnabled(true);
                    }
                }
                else if (dialog.documentType.contentEquals("OO")) {
                    if (dialog.parentName.contentEquals("MetaCleanMain")) {
                        MetaCleanMain.odfEditPropButton.setEnabled(true);
                        MetaCleanMain.odfRemovePropButton.setEnabled(true);
                    }
                    else if (dialog.parentName.contentEquals("BatchProcessFrame")) {
                        BatchProcessFrame.odfEditPropButton.setEnabled(true);
                        BatchProcessFrame.odfDeletePropButton.setEnabled(true);
                    }
                }
            }
            dialog.dispose();
        }
    }
}
