package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Registered on the English item. The handler switches to the base bundle and re-applies every
 * text.
 */
final class MainEnglishItemListener implements ActionListener
{
    private MetaCleanMain main;
    
    MainEnglishItemListener( final MetaCleanMain main ) { this.main = main;}
    
    /**
     * Forwards every action event, with the owning window, to MetaCleanMain.englishItemActionPerformed.
     */
    public final void actionPerformed( final ActionEvent ev ) { MetaCleanMain.englishItemActionPerformed( main, ev ); }
}
