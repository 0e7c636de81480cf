package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MainActionRouterFour implements ActionListener
{
    private MetaCleanMain main;
    
    MainActionRouterFour( final MetaCleanMain main ) { this.main = main; }
    
    /**
     * Forwards every action event, with the owning window, to MetaCleanMain.access$7500.
     */
    public final void actionPerformed(final ActionEvent ev) { MetaCleanMain.access$7500( main, ev ); }
}
