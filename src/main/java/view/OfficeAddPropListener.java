package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the owning frame through its officeAddPropButtonActionPerformed
 * handler.
 */
final class OfficeAddPropListener implements ActionListener
{
    private BatchProcessFrame owner;
    
    OfficeAddPropListener(final BatchProcessFrame owner) {
        this.owner = owner;
    }
    
    /**
     * The handler is static, so the frame it acts on is passed explicitly as its first argument.
     */
    public final void actionPerformed(final ActionEvent e) {
    	BatchProcessFrame.officeAddPropButtonActionPerformed(this.owner, e);
    }
}
