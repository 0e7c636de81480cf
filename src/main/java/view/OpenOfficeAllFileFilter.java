/*
 * Lets a Swing file chooser show directories plus any file whose lowercased path ends in .odp,
 * .ods or .odt, so Notes.ODT is listed too.
 */
package view;

import java.io.File;

import javax.swing.filechooser.FileFilter;

final class OpenOfficeAllFileFilter extends FileFilter {

    OpenOfficeAllFileFilter(final MetaCleanMain mainWindow) {
    }

    @Override
    public final boolean accept(final File file) {

        if (file.isDirectory()) {
            return true;
        }

        final String file_name = file.getAbsolutePath().toLowerCase();
        if (file_name.endsWith(".odp")
            || file_name.endsWith(".ods")
            || file_name.endsWith(".odt")) {
            return true;
        }

        return false;
    }

    @Override
    public final String getDescription() {
        // The label is looked up under the key FileTypeOpenOfficeAll in MetaCleanMain.messages
        // rather than fixed here.
        return MetaCleanMain.messages.getString("FileTypeOpenOfficeAll");
    }

    // OpenOfficeAllFileFilter end
}
