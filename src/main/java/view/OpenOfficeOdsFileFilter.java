/*
 * Lets a Swing file chooser show directories and files whose lowercased path ends in .ods, with
 * the label read from MetaCleanMain.messages under FileTypeOpenOfficeODS.
 */
package view;

import java.io.File;

import javax.swing.filechooser.FileFilter;

final class OpenOfficeOdsFileFilter extends FileFilter {

    OpenOfficeOdsFileFilter(final MetaCleanMain mainWindow) {
    }

    @Override
    public final boolean accept(final File file) {
        return file.isDirectory()
            || file.getAbsolutePath().toLowerCase().endsWith(".ods");
    }

    @Override
    public final String getDescription() {
        return MetaCleanMain.messages.getString("FileTypeOpenOfficeODS");
    }

    // OpenOfficeOdsFileFilter end
}
