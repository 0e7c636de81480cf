package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Registered on the files menu. Entering the menu enables its add-files item before the item can
 * be picked.
 */
final class MainFilesMenuMouseListener extends MouseAdapter
{
    private MetaCleanMain main;
    
    MainFilesMenuMouseListener( final MetaCleanMain main ) { super(); this.main = main; }
    
    /**
     * Forwards every mouse-enter event, with the owning window, to MetaCleanMain.filesMenuMouseEntered.
     */
    public final void mouseEntered( final MouseEvent ev ) { MetaCleanMain.filesMenuMouseEntered( main, ev ); }
}
