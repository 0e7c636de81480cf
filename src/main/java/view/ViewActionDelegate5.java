package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the owning frame through its access$800 accessor.
 */
final class ViewActionDelegate5 implements ActionListener
{
    private BatchProcessFrame owner;
    
    ViewActionDelegate5(final BatchProcessFrame owner) {
        this.owner = owner;
    }
    
    public final void actionPerformed(final ActionEvent e) {
        BatchProcessFrame.access$800(this.owner, e);
    }
}
