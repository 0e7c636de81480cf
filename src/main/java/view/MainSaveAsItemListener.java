package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Registered on the save-as item, which is enabled only while a file is loaded.
 */
final class MainSaveAsItemListener implements ActionListener
{
    private MetaCleanMain main;
    
    MainSaveAsItemListener(final MetaCleanMain main) { this.main = main; }
    
    /**
     * Forwards every action event, with the owning window, to MetaCleanMain.saveAsItemActionPerformed.
     */
    public final void actionPerformed(final ActionEvent ev) { MetaCleanMain.saveAsItemActionPerformed( main, ev ); }
}
