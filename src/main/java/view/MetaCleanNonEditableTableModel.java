/*
 * Table model over the given rows and headers that reports cells in columns 0 and 1 as not
 * editable.
 */
package view;

import javax.swing.table.DefaultTableModel;

final class MetaCleanNonEditableTableModel extends DefaultTableModel {
   private boolean[] canEdit = new boolean[]{false,false
    };

    MetaCleanNonEditableTableModel(MetaCleanMain instance,Object[][] rowData, Object[] headersData) {
        super(rowData, headersData);
    }
    
    public final boolean isCellEditable(int rowIndex, int columnIndex) {
        // A column index of 2 or more throws ArrayIndexOutOfBoundsException, since the flag array
        // holds two entries.
        return canEdit[columnIndex];
    }

}
