package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Registered on the batch menu. Entering it enables the batch item, but only while the file list
 * is non-empty.
 */
final class MainBatchMenuMouseListener extends MouseAdapter
{
    private MetaCleanMain main;
    
    MainBatchMenuMouseListener(final MetaCleanMain main) { super(); this.main = main;}
    
    /**
     * Forwards every mouse-enter event, with the owning window, to MetaCleanMain.batchMenuMouseEntered.
     */
    public final void mouseEntered(final MouseEvent ev) { MetaCleanMain.batchMenuMouseEntered( main, ev ); }
}
