package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the owning frame through its officeStatusCheckActionPerformed handler.
 */
final class OfficeStatusListener implements ActionListener
{
    private BatchProcessFrame owner;
    
    OfficeStatusListener(final BatchProcessFrame owner) {
        this.owner = owner;
    }
    
    /**
     * The event is passed on unchanged, so the handler can read the source component from it.
     */
    public final void actionPerformed(final ActionEvent e) {
        BatchProcessFrame.officeStatusCheckActionPerformed(this.owner, e);
    }
}
