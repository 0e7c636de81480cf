/*
 * After the property dialog closes, makes the calling window, picked by parentName, enabled and
 * visible again, and for two of the callers also restores always-on-top.
 */
package view;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class DialogWindowListener extends WindowAdapter
{
    private CustomPropertyFrame dialog;
    
    DialogWindowListener(final CustomPropertyFrame dialog) {
        super();
        this.dialog = dialog;
    }
    
    @Override
    public final void windowClosed(final WindowEvent windowEvent) {
        if (this.dialog.parentName.contentEquals("MetaCleanMain")) {
            MetaCleanMain.instance.setEnabled(true);
            MetaCleanMain.instance.setVisible(true);
        }
        else if (this.dialog.parentName.contentEquals("BatchProcessFrame")) {
            MetaCleanMain.metadataEditor.setVisible(true);
            MetaCleanMain.metadataEditor.setEnabled(true);
            MetaCleanMain.metadataEditor.setAlwaysOnTop(true);
        }
        else if (this.dialog.parentName.contentEquals("VentanaBusquedaMetaDatos")) {
            MetaCleanMain.metadataDialog.setVisible(true);
            MetaCleanMain.metadataDialog.setEnabled(true);
            MetaCleanMain.metadataDialog.setAlwaysOnTop(true);
        }
    }
}
