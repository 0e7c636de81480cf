/*
 * Decides which entries a Swing file chooser lists for the PowerPoint choice: directories always,
 * and other files only when their lowercased path ends in one of eight presentation extensions.
 */
package view;

import java.io.File;

import javax.swing.filechooser.FileFilter;

final class PowerPointFileFilter extends FileFilter {

    PowerPointFileFilter(final MetaCleanMain mainWindow) {
    }

    @Override
    public final boolean accept(final File file) {

        // Directories must pass, or the chooser could not be used to browse into them.
        if (file.isDirectory()) {
            return true;
        }

        final String file_name = file.getAbsolutePath().toLowerCase();
        // Because the path was lowercased, Deck.PPTX matches as deck.pptx; a name such as talk.pps
        // fails every test and returns false.
        if (file_name.endsWith(".ppt")
            || file_name.endsWith(".pot")
            || file_name.endsWith(".pptx")
            || file_name.endsWith(".pptm")
            || file_name.endsWith(".potx")
            || file_name.endsWith(".potm")
            || file_name.endsWith(".ppsx")
            || file_name.endsWith(".ppsm")) {
            return true;
        }

        return false;
    }

    @Override
    public final String getDescription() {
        return "Microsoft Office Power Point (.ppt, .pot, .pptx, .pptm, .potx, .potm, .ppsx, .ppsm)";
    }

    // PowerPointFileFilter end
}
