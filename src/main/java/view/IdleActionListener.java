/*
 * Action listener holding a batch-processing frame reference; its handler is empty, so fired
 * actions have no effect.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class IdleActionListener implements ActionListener
{
    private BatchProcessFrame owner;
    
    IdleActionListener(final BatchProcessFrame owner) {
        this.owner = owner;
    }
    
    public final void actionPerformed(final ActionEvent e) {
    }
}
