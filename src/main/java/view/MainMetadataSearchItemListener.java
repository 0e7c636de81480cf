package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Registered on the metadata-search item. A new search frame is opened on every choice.
 */
final class MainMetadataSearchItemListener implements ActionListener
{
    private MetaCleanMain main;
    
    MainMetadataSearchItemListener(final MetaCleanMain main) { this.main = main; }
    
    /**
     * Forwards every action event, with the owning window, to MetaCleanMain.metadataSearchItemActionPerformed.
     */
    public final void actionPerformed(final ActionEvent ev) { MetaCleanMain.metadataSearchItemActionPerformed( main, ev ); }
}
