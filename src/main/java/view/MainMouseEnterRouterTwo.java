package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class MainMouseEnterRouterTwo extends MouseAdapter
{
    private MetaCleanMain main;
    
    MainMouseEnterRouterTwo( final MetaCleanMain main ) { super(); this.main = main; }
    
    /**
     * Forwards every mouse-enter event, with the owning window, to MetaCleanMain.saveMenuMouseEntered.
     */
    public final void mouseEntered( final MouseEvent ev ) { MetaCleanMain.saveMenuMouseEntered( main, ev ); }
}
