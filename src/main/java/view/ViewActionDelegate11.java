package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the owning frame through its access$1400 accessor.
 */
final class ViewActionDelegate11 implements ActionListener
{
    private BatchProcessFrame owner;
    
    ViewActionDelegate11(final BatchProcessFrame owner) {
        this.owner = owner;
    }
    
    public final void actionPerformed(final ActionEvent e) {
    	BatchProcessFrame.access$1400(this.owner, e);
    }
}
