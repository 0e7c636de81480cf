package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Registered on the delete item of the list's popup menu. The handler removes the selected files.
 */
final class MainRemoveFilesMenuListener implements ActionListener
{
    private MetaCleanMain main;
    
    MainRemoveFilesMenuListener( final MetaCleanMain main ) { this.main = main; }
    
    /**
     * Forwards every action event, with the owning window, to MetaCleanMain.deleteFilesItemActionPerformed.
     */
    public final void actionPerformed( final ActionEvent ev ) { MetaCleanMain.deleteFilesItemActionPerformed( main, ev ); }
}
