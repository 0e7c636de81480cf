package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the owning frame through its officeModifiedByCheckActionPerformed
 * handler.
 */
final class OfficeModifiedByListener implements ActionListener
{
    private BatchProcessFrame owner;
    
    OfficeModifiedByListener(final BatchProcessFrame owner) {
        this.owner = owner;
    }
    
    /**
     * The event is passed on unchanged, so the handler can read the source component from it.
     */
    public final void actionPerformed(final ActionEvent e) {
    	BatchProcessFrame.officeModifiedByCheckActionPerformed(this.owner, e);
    }
}
