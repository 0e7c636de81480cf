package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Registered on the add-files item in MetaCleanMain.initComponents. It holds the window for the
 * static handler.
 */
final class MainAddFilesItemListener implements ActionListener
{
    private MetaCleanMain main;
    
    MainAddFilesItemListener( final MetaCleanMain main ) { this.main = main; }
    
    /**
     * Forwards every action event, with the owning window, to MetaCleanMain.addFilesItemActionPerformed.
     */
    public final void actionPerformed( final ActionEvent ev ) { MetaCleanMain.addFilesItemActionPerformed( main, ev ); }
}
