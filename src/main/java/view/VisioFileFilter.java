/*
 * Lets a Swing file chooser show directories and files whose lowercased path ends in .vsd, so
 * Plan.VSD is listed as well.
 */
package view;

import java.io.File;

import javax.swing.filechooser.FileFilter;

final class VisioFileFilter extends FileFilter {

    VisioFileFilter(final MetaCleanMain mainWindow) {
    }

    @Override
    public final boolean accept(final File file) {
        return file.isDirectory()
            || file.getAbsolutePath().toLowerCase().endsWith(".vsd");
    }

    @Override
    public final String getDescription() {
        return "Microsoft Office Visio (.vsd)";
    }

    // VisioFileFilter end
}
