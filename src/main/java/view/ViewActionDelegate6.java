package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the owning frame through its access$900 accessor.
 */
final class ViewActionDelegate6 implements ActionListener
{
    private BatchProcessFrame owner;
    
    ViewActionDelegate6(final BatchProcessFrame owner) {
        this.owner = owner;
    }
    
    public final void actionPerformed(final ActionEvent e) 
    {
    	BatchProcessFrame.access$900(this.owner, e);
    }
}
