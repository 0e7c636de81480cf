package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Registered on the search menu. Entering it enables the file-search and metadata-search items.
 */
final class MainSearchMenuMouseListener extends MouseAdapter
{
    private MetaCleanMain main;
    
    MainSearchMenuMouseListener( final MetaCleanMain main ) { super(); this.main = main; }
    
    /**
     * Forwards every mouse-enter event, with the owning window, to MetaCleanMain.searchMenuMouseEntered.
     */
    public final void mouseEntered(final MouseEvent ev) { MetaCleanMain.searchMenuMouseEntered( main, ev ); }
}
