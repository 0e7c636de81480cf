/*
 * Mouse listener holding its batch-processing frame; only mouseClicked is overridden, and it is
 * empty, so every mouse event is ignored.
 */
package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class MouseClickAdapter extends MouseAdapter {
    private BatchProcessFrame owner;
    
    MouseClickAdapter(final BatchProcessFrame owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public final void mouseClicked(final MouseEvent e) {
    }
}
