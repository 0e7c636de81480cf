package view;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key presses to the frame's fileListKeyPressed handler so the frame keeps the logic.
 */
final class FileListKeyListener extends KeyAdapter {
    private BatchProcessFrame owner;

    FileListKeyListener(BatchProcessFrame owner) {
        this.owner = owner;
    }

    public final void keyPressed(KeyEvent e) {
        // The handler is static, so the stored frame is passed to it as the first argument.
        BatchProcessFrame.fileListKeyPressed(owner, e);
    }
}
