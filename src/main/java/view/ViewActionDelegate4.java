package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the owning frame through its access$700 accessor.
 */
final class ViewActionDelegate4 implements ActionListener
{
    private BatchProcessFrame owner;
    
    ViewActionDelegate4(final BatchProcessFrame owner) {
        this.owner = owner;
    }
    
    public final void actionPerformed(final ActionEvent e) {
    	BatchProcessFrame.access$700(this.owner, e);
    }
}
