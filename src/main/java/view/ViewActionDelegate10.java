package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the owning frame through its access$1300 accessor.
 */
final class ViewActionDelegate10 implements ActionListener
{
    private BatchProcessFrame owner;
    
    ViewActionDelegate10(final BatchProcessFrame owner) {
        this.owner = owner;
    }
    
    public final void actionPerformed(final ActionEvent e) {
    	BatchProcessFrame.access$1300(this.owner, e);
    }
}
