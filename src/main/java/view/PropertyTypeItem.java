/*
 * A type-combo entry. The combo shows its label, and its index, the entry's position in the
 * bundle's type list, drives TypeItemListener; this index can differ from the item's position in
 * the combo.
 */
package view;

final class PropertyTypeItem
{
    private int index;
    private String label;
    
    public PropertyTypeItem(final CustomPropertyFrame customPropertyFrame, final int index, final String label) {
        this.index = index;
        this.label = label;
    }
    
    public final int getIndex() {
        return this.index;
    }
    
    @Override
    public final String toString() {
        return this.label;
    }
}
