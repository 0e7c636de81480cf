package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to BatchProcessFrame through access$100, keeping only the owner frame.
 */
final class A2ActionForwarder implements ActionListener {
    private BatchProcessFrame owner;

    A2ActionForwarder (BatchProcessFrame owner) {
      this.owner = owner;
    }

    /**
     * Passes the event on unchanged; what happens next depends entirely on the owner.
     */
    public final void actionPerformed (ActionEvent e) {
    	BatchProcessFrame.access$100(this.owner, e); 
    }


}
