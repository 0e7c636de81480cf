package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MainActionRouterTwo implements ActionListener
{
    private MetaCleanMain main;
    
    MainActionRouterTwo(final MetaCleanMain main) { this.main = main; }
    
    /**
     * Forwards every action event, with the owning window, to MetaCleanMain.access$7200.
     */
    public final void actionPerformed( final ActionEvent ev) { MetaCleanMain.access$7200( main, ev ); }
}
