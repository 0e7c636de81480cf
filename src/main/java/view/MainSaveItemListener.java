package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Registered on the save item, which is enabled only while a file is loaded.
 */
final class MainSaveItemListener implements ActionListener
{
    private MetaCleanMain main;
    
    MainSaveItemListener(final MetaCleanMain main) { this.main = main; }
    
    /**
     * Forwards every action event, with the owning window, to MetaCleanMain.saveItemActionPerformed.
     */
    public final void actionPerformed( final ActionEvent ev) { MetaCleanMain.saveItemActionPerformed( main, ev ); }
}
