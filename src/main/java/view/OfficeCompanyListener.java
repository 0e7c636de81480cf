package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the owning frame through its officeCompanyCheckActionPerformed handler.
 */
final class OfficeCompanyListener implements ActionListener
{
    private BatchProcessFrame owner;
    
    OfficeCompanyListener(final BatchProcessFrame owner) {
        this.owner = owner;
    }
    
    /**
     * The event is passed on unchanged, so the handler can read the source component from it.
     */
    public final void actionPerformed(final ActionEvent e) {
    	BatchProcessFrame.officeCompanyCheckActionPerformed(this.owner, e);
    }
}
