package view;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Forwards only the window-closed event to BatchProcessFrame through access$200.
 */
final class A2WindowClosedForwarder extends WindowAdapter {
    private BatchProcessFrame owner;

    A2WindowClosedForwarder (BatchProcessFrame owner) {
      this.owner = owner;
    }

    /**
     * Fires after disposal; a close request alone does not reach this method.
     */
    public final void windowClosed(WindowEvent e) {
    	BatchProcessFrame.access$200(this.owner, e); 
    }


}
