/*
 * Action listener that stores its batch-processing frame and ignores every action event it
 * receives.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EmptyActionListener implements ActionListener
{
    private BatchProcessFrame owner;
    
    EmptyActionListener(final BatchProcessFrame owner) {
        this.owner = owner;
    }
    
    public final void actionPerformed(final ActionEvent e) {
    }
}
