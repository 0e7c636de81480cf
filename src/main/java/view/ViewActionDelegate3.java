package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the owning frame through its access$600 accessor.
 */
final class ViewActionDelegate3 implements ActionListener
{
    private BatchProcessFrame owner;
    
    ViewActionDelegate3(final BatchProcessFrame owner) {
        this.owner = owner;
    }
    
    public final void actionPerformed(final ActionEvent e) {
    	BatchProcessFrame.access$600(this.owner, e);
    }
}
