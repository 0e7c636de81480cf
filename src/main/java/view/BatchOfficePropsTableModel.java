/*
 * Table model for batch-processing properties that wraps the given rows and column names and
 * refuses all cell edits.
 */
package view;

import javax.swing.table.DefaultTableModel;

final class BatchOfficePropsTableModel extends DefaultTableModel {
    private boolean[] editableColumns;
    
    BatchOfficePropsTableModel(final BatchProcessFrame owner, final Object[][] data, final Object[] columnNames) {
        super(data, columnNames);
        // There is one flag per column, all false; a column index of 2 or more would throw
        // ArrayIndexOutOfBoundsException.
        this.editableColumns = new boolean[] { false, false };
    }
    
    @Override
    public final boolean isCellEditable(final int row, final int column) {
        return this.editableColumns[column];
    }
}
