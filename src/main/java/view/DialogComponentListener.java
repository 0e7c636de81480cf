/*
 * When the property dialog is shown, takes always-on-top away from the window that held it and
 * gives it to the dialog, so the dialog is not covered.
 */
package view;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class DialogComponentListener extends ComponentAdapter
{
    private CustomPropertyFrame dialog;
    
    DialogComponentListener(final CustomPropertyFrame dialog) {
        super();
        this.dialog = dialog;
    }
    
    @Override
    public final void componentShown(final ComponentEvent componentEvent) {
        // This is checked before parentName: whenever metadataEditor exists and is on top, it
        // loses that state, whichever window opened the dialog.
        if (MetaCleanMain.metadataEditor != null && MetaCleanMain.metadataEditor.isAlwaysOnTop()) {
            MetaCleanMain.metadataEditor.setAlwaysOnTop(false);
        }
        else if (this.dialog.parentName.contentEquals("VentanaBusquedaMetaDatos")) {
            MetaCleanMain.metadataDialog.setAlwaysOnTop(false);
        }
        this.dialog.setAlwaysOnTop(true);
    }
}
