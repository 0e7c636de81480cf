package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Passes mouse clicks to the owning BatchProcessFrame.
 */
final class ParentMouseListener extends MouseAdapter {

    private BatchProcessFrame owner;

    ParentMouseListener (BatchProcessFrame bpf) { owner = bpf; }

    public final void mouseClicked (MouseEvent evt) {

        // Only clicks are forwarded; other mouse events are ignored by the adapter.
        owner.ParentMouseListenerTEST(evt);
    }

}
