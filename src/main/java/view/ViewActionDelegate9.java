package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the owning frame through its access$1200 accessor.
 */
final class ViewActionDelegate9 implements ActionListener
{
    private BatchProcessFrame owner;
    
    ViewActionDelegate9(final BatchProcessFrame owner) {
        this.owner = owner;
    }
    
    public final void actionPerformed(final ActionEvent e) {
    	BatchProcessFrame.access$1200(this.owner, e);
    }
}
