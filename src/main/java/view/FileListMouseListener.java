package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse clicks to the frame's fileListMouseClicked handler so the frame keeps the logic.
 */
final class FileListMouseListener extends MouseAdapter {
    private BatchProcessFrame owner;

    FileListMouseListener(BatchProcessFrame owner) {
        this.owner = owner;
    }

    public final void mouseClicked(MouseEvent e) {
        // Only clicks are forwarded. Press, release and enter fall to MouseAdapter's empty
        // methods.
        BatchProcessFrame.fileListMouseClicked(owner, e);
    }
}
