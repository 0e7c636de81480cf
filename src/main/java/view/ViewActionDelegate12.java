package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the owning frame through its access$1500 accessor.
 */
final class ViewActionDelegate12 implements ActionListener
{
    private BatchProcessFrame owner;
    
    ViewActionDelegate12(final BatchProcessFrame owner) {
        this.owner = owner;
    }
    
    public final void actionPerformed(final ActionEvent e) {
        BatchProcessFrame.access$1500(this.owner, e);
    }
}
