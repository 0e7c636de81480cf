package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Registered on the Spanish item. The handler loads the "es" bundle and re-applies every text.
 */
final class MainSpanishItemListener implements ActionListener
{
    private MetaCleanMain main;
    
    MainSpanishItemListener( final MetaCleanMain main ) { this.main = main;}
    
    /**
     * Forwards every action event, with the owning window, to MetaCleanMain.spanishItemActionPerformed.
     */
    public final void actionPerformed( final ActionEvent ev ) { MetaCleanMain.spanishItemActionPerformed( main, ev ); }
}
