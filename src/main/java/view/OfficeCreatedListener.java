package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the owning frame through its officeCreatedCheckActionPerformed handler.
 */
final class OfficeCreatedListener implements ActionListener
{
    private BatchProcessFrame owner;
    
    OfficeCreatedListener(final BatchProcessFrame owner) {
        this.owner = owner;
    }
    
    public final void actionPerformed(final ActionEvent e) 
    {
    	// The event is passed on unchanged, so the handler can read the source component from it.
    	BatchProcessFrame.officeCreatedCheckActionPerformed(this.owner, e);
    }
}
