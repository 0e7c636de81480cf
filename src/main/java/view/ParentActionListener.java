package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes action events to the owning BatchProcessFrame.
 */
final class ParentActionListener implements ActionListener {

    private BatchProcessFrame owner;

    ParentActionListener (BatchProcessFrame bpf) { owner = bpf; }

    public final void actionPerformed (ActionEvent evt) {

        // All handling is done by the owner; this class holds no state of its own.
        owner.ParentActionListenerTEST(evt);
    }
}
