package view;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Forwards only the window-closed event to BatchProcessFrame through formWindowClosed.
 */
final class WindowClosedForwarder extends WindowAdapter {
    /**
     * The other window events keep WindowAdapter's empty defaults, so windowClosing does nothing
     * here.
     */
    private BatchProcessFrame owner;

    WindowClosedForwarder (BatchProcessFrame owner) {
      this.owner = owner;
    }

    /**
     * Fires after disposal; a close request alone does not reach this method.
     */
    public final void windowClosed(WindowEvent e) {
    	BatchProcessFrame.formWindowClosed(this.owner, e); 
    }


}
