package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the owning frame through its access$1000 accessor.
 */
final class ViewActionDelegate7 implements ActionListener
{
    private BatchProcessFrame owner;
    
    ViewActionDelegate7(final BatchProcessFrame owner) {
        this.owner = owner;
    }
    
    public final void actionPerformed(final ActionEvent e) {
    	BatchProcessFrame.access$1000(this.owner, e);
    }
}
