/*
 * Table model built from the given rows and headers that reports cells in columns 0 and 1 as not
 * editable.
 */
package view;

import javax.swing.table.DefaultTableModel;

final class MetadataSearchPropsTableModel extends DefaultTableModel {
   private boolean[] canEdit = new boolean[]{false,false
    };

    MetadataSearchPropsTableModel(SearchMetadataFrame owner,Object[][] rowData, Object[] headersData) {
        super(rowData, headersData);
    }
    
    public final boolean isCellEditable(int rowIndex, int columnIndex) {
        // Any column index of 2 or more throws ArrayIndexOutOfBoundsException, because the flag
        // array has two entries.
        return canEdit[columnIndex];
    }

}
