package view;

import javax.swing.table.DefaultTableModel;

/**
 * Table model that decides cell editing per column only, never per row.
 */
final class BatchPropsTableModel extends DefaultTableModel {

    /** Contains an array with the columns editable and non-editable.
     */
    private boolean[] editableColumns = {false, false};

    /**
     * The frame argument is accepted but not used.
     */
    BatchPropsTableModel (BatchProcessFrame bpf, Object[][] data, Object[] columnNames) {
        // Rows and column names go to DefaultTableModel unchanged. There may be at most two
        // columns, because editableColumns has two entries.
        super(data, columnNames);
    }

    public final boolean isCellEditable (int row, int col) {
        // The column index selects an entry in editableColumns. Both entries are false, so no cell
        // is editable.
        return editableColumns[col];
    }
}
