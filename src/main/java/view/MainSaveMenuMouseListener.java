package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Registered on the save menu. Entering it enables both save items only while currentPath is
 * non-null.
 */
final class MainSaveMenuMouseListener extends MouseAdapter
{
    private MetaCleanMain main;
    
    MainSaveMenuMouseListener( final MetaCleanMain main ) { super(); this.main = main; }
    
    /**
     * Forwards every mouse-enter event, with the owning window, to MetaCleanMain.saveMenuMouseEntered.
     */
    public final void mouseEntered( final MouseEvent ev ) { MetaCleanMain.saveMenuMouseEntered( main, ev ); }
}
