package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Registered on the activate item in MetaCleanMain.initComponents. It holds the window so that the
 * static handler can reach it.
 */
final class MainActivateItemListener implements ActionListener
{
    private MetaCleanMain main;
    
    MainActivateItemListener( final MetaCleanMain main ) { this.main = main;}
    
    /**
     * Forwards every action event, with the owning window, to MetaCleanMain.activateItemActionPerformed.
     */
    public final void actionPerformed( final ActionEvent ev ) { MetaCleanMain.activateItemActionPerformed( main, ev ); }
}
