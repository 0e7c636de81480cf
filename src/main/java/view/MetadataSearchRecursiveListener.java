/*
 * Action listener that keeps its search frame and returns at once from each event, so firing it
 * changes nothing.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MetadataSearchRecursiveListener implements ActionListener {
    private SearchMetadataFrame owner;

    MetadataSearchRecursiveListener(SearchMetadataFrame adaptee) {
        this.owner = adaptee;
    }

    public final void actionPerformed(ActionEvent e) {
        // This handler performs no action.
    }
}
