package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the owning frame through its access$400 accessor.
 */
final class ViewActionDelegate1 implements ActionListener
{
    private BatchProcessFrame owner;
    
    ViewActionDelegate1(final BatchProcessFrame owner) {
        this.owner = owner;
    }
    
    public final void actionPerformed(final ActionEvent e) {
    	BatchProcessFrame.access$400(this.owner, e);
    }
}
