package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the owning frame through its access$1600 accessor.
 */
final class ViewActionDelegate13 implements ActionListener
{
    private BatchProcessFrame owner;
    
    ViewActionDelegate13(final BatchProcessFrame owner) {
        this.owner = owner;
    }
    
    public final void actionPerformed(final ActionEvent e) {
    	BatchProcessFrame.access$1600(this.owner, e);
    }
}
