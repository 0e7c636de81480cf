package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the owning frame through its access$500 accessor.
 */
final class ViewActionDelegate2 implements ActionListener
{
    private BatchProcessFrame owner;
    
    ViewActionDelegate2(final BatchProcessFrame owner) {
        this.owner = owner;
    }
    
    public final void actionPerformed(final ActionEvent e) {
    	BatchProcessFrame.access$500(this.owner, e);
    }
}
