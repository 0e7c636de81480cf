/*
 * Stores the SearchMetadataFrame owner; its action handler is empty, so registering it adds no
 * behavior.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MetadataSearchPrintDateTextListener implements ActionListener {
    private SearchMetadataFrame owner;

    MetadataSearchPrintDateTextListener (SearchMetadataFrame owner) {
      this.owner = owner;
    }

    public final void actionPerformed (ActionEvent e) {
    	 
    }


}
