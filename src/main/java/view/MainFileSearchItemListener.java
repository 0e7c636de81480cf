package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Registered on the file-search item. The handler builds the search frame on first use and reuses
 * it after that.
 */
final class MainFileSearchItemListener implements ActionListener
{
    private MetaCleanMain main;
    
    MainFileSearchItemListener( final MetaCleanMain main ) { this.main = main; }
    
    /**
     * Forwards every action event, with the owning window, to MetaCleanMain.fileSearchItemActionPerformed.
     */
    public final void actionPerformed(final ActionEvent ev) { MetaCleanMain.fileSearchItemActionPerformed( main, ev ); }
}
