package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Registered on the batch item. That item is enabled only while the main file list holds files.
 */
final class MainBatchItemListener implements ActionListener
{
    private MetaCleanMain main;
    
    MainBatchItemListener(final MetaCleanMain main) { this.main = main;}
    
    /**
     * Forwards every action event, with the owning window, to MetaCleanMain.batchItemActionPerformed.
     */
    public final void actionPerformed(final ActionEvent ev) { MetaCleanMain.batchItemActionPerformed( main, ev ); }
}
