/*
 * Lets a Swing file chooser show directories and files whose lowercased path ends in .odt, with
 * the label read from MetaCleanMain.messages under FileTypeOpenOfficeODT.
 */
package view;

import java.io.File;

import javax.swing.filechooser.FileFilter;

final class OpenOfficeOdtFileFilter extends FileFilter {

    OpenOfficeOdtFileFilter(final MetaCleanMain mainWindow) {
    }

    @Override
    public final boolean accept(final File file) {
        return file.isDirectory()
            || file.getAbsolutePath().toLowerCase().endsWith(".odt");
    }

    @Override
    public final String getDescription() {
        return MetaCleanMain.messages.getString("FileTypeOpenOfficeODT");
    }

    // OpenOfficeOdtFileFilter end
}
