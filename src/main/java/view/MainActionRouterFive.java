package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MainActionRouterFive implements ActionListener
{
    private MetaCleanMain main;
    
    MainActionRouterFive(final MetaCleanMain main) { this.main = main; }
    
    /**
     * Forwards every action event, with the owning window, to MetaCleanMain.access$7600.
     */
    public final void actionPerformed(final ActionEvent ev) { MetaCleanMain.access$7600( main, ev ); }
}
