/*
 * Lets a Swing file chooser show directories and files whose lowercased path ends in .odp, with
 * the label read from MetaCleanMain.messages under FileTypeOpenOfficeODP.
 */
package view;

import java.io.File;

import javax.swing.filechooser.FileFilter;

final class OpenOfficeOdpFileFilter extends FileFilter {

    OpenOfficeOdpFileFilter(final MetaCleanMain mainWindow) {
    }

    @Override
    public final boolean accept(final File file) {
        return file.isDirectory()
            || file.getAbsolutePath().toLowerCase().endsWith(".odp");
    }

    @Override
    public final String getDescription() {
        return MetaCleanMain.messages.getString("FileTypeOpenOfficeODP");
    }

    // OpenOfficeOdpFileFilter end
}
