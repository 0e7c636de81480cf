package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MainActionRouterSeven implements ActionListener
{
    private MetaCleanMain main;
    
    MainActionRouterSeven( final MetaCleanMain main ) { this.main = main; }
    
    /**
     * Forwards every action event, with the owning window, to MetaCleanMain.access$000.
     */
    public final void actionPerformed( final ActionEvent ev ) { MetaCleanMain.access$000( main, ev ); }
}
