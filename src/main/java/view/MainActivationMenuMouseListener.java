package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Registered on the activation menu. Entering the menu enables its activate item before the item
 * can be picked.
 */
final class MainActivationMenuMouseListener extends MouseAdapter
{
    private MetaCleanMain main;
    
    MainActivationMenuMouseListener(final MetaCleanMain main) { super(); this.main = main; }
    
    /**
     * Forwards every mouse-enter event, with the owning window, to MetaCleanMain.activationMenuMouseEntered.
     */
    public final void mouseEntered(final MouseEvent ev) { MetaCleanMain.activationMenuMouseEntered( main, ev ); }
}
