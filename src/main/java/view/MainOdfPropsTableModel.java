/*
 * Table model filled from the given rows and column names whose isCellEditable looks up one flag
 * per column; both flags are false, so no cell is editable.
 */
package view;

import javax.swing.table.DefaultTableModel;

final class MainOdfPropsTableModel extends DefaultTableModel {

    private boolean[] editableColumns = { false, false };

    MainOdfPropsTableModel(final MetaCleanMain mainWindow, final Object[][] data, final Object[] columnNames) {
        super(data, columnNames);
    }

    @Override
    public final boolean isCellEditable(final int i, final int j) {
        return editableColumns[j];
    }

    // MainOdfPropsTableModel end
}
