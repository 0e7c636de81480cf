package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FileSearchRecursiveListener implements ActionListener {
    private FileSearchFrame ff;

    FileSearchRecursiveListener(FileSearchFrame _ff) {
        this.ff = _ff;
    }		

    /**
     * The recursive option is not acted on when it is clicked; its state is only read when a
     * search runs.
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        // Marcar o desmarcar la opción no requiere ninguna acción inmediata.
    }
}
