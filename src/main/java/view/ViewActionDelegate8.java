package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the owning frame through its access$1100 accessor.
 */
final class ViewActionDelegate8 implements ActionListener
{
    private BatchProcessFrame owner;
    
    ViewActionDelegate8(final BatchProcessFrame owner) {
        this.owner = owner;
    }
    
    public final void actionPerformed(final ActionEvent e) {
    	BatchProcessFrame.access$1100(this.owner, e);
    }
}
