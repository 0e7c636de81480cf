package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Registered on the language menu. Entering it enables both the Spanish and English items.
 */
final class MainLanguageMenuMouseListener extends MouseAdapter
{
    private MetaCleanMain main;
    
    MainLanguageMenuMouseListener(final MetaCleanMain main) { super(); this.main = main; }
    
    /**
     * Forwards every mouse-enter event, with the owning window, to MetaCleanMain.languageMenuMouseEntered.
     */
    public final void mouseEntered(final MouseEvent ev) { MetaCleanMain.languageMenuMouseEntered( main, ev ); }
}
