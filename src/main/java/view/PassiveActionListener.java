/*
 * Action listener that keeps its batch-processing frame but performs no work when an action is
 * fired.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PassiveActionListener implements ActionListener
{
    private BatchProcessFrame owner;
    
    PassiveActionListener(final BatchProcessFrame owner) {
        this.owner = owner;
    }
    
    public final void actionPerformed(final ActionEvent e) {
    }
}
