/*
 * Swaps the value editor when the type combo's selection changes: index 1 shows the date spinner
 * and hides the text field, and index 0 does the reverse.
 */
package view;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class TypeItemListener implements ItemListener
{
    private CustomPropertyFrame dialog;
    
    TypeItemListener(final CustomPropertyFrame dialog) {
        super();
        this.dialog = dialog;
    }
    
    @Override
    public final void itemStateChanged(final ItemEvent itemEvent) {
        // The event for the item being deselected is ignored.
        if (itemEvent.getStateChange() == ItemEvent.SELECTED) {
            final PropertyTypeItem propertyTypeItem = (PropertyTypeItem) itemEvent.getItem();
            // Any other index leaves both editors' visibility unchanged; the table-mode
            // constructor's setSelectedIndex(1) also runs this path.
            if (propertyTypeItem.getIndex() == 1) {
                this.dialog.valueField.setVisible(false);
                this.dialog.dateSpinner.setVisible(true);
            }
            else if (propertyTypeItem.getIndex() == 0) {
                this.dialog.valueField.setVisible(true);
                this.dialog.dateSpinner.setVisible(false);
            }
        }
    }
}
