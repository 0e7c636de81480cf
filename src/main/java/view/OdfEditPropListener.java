package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the frame's odfEditPropButtonActionPerformed handler so the frame keeps
 * the logic.
 */
final class OdfEditPropListener implements ActionListener {
    private BatchProcessFrame owner;

    OdfEditPropListener(BatchProcessFrame owner) {
        this.owner = owner;
    }

    /**
     * The event is passed on unchanged, so the handler can read the source component from it.
     */
    public final void actionPerformed(ActionEvent e) {
        BatchProcessFrame.odfEditPropButtonActionPerformed(owner, e);
    }
}
