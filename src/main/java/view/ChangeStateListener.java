/*
 * Change listener that keeps a reference to its batch-processing frame but does nothing when a
 * state change arrives.
 */
package view;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class ChangeStateListener implements ChangeListener
{
    private BatchProcessFrame owner;
    
    ChangeStateListener(final BatchProcessFrame owner) {
        this.owner = owner;
    }
    
    @Override
    public final void stateChanged(final ChangeEvent e) {
    }
}
