package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class MainMouseEnterRouterFour extends MouseAdapter
{
    private MetaCleanMain main;
    
    MainMouseEnterRouterFour(final MetaCleanMain main) { super(); this.main = main;}
    
    /**
     * Forwards every mouse-enter event, with the owning window, to MetaCleanMain.access$7700.
     */
    public final void mouseEntered(final MouseEvent ev) { MetaCleanMain.access$7700( main, ev ); }
}
