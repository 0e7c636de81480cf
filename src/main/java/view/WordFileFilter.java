/*
 * Decides which entries a Swing file chooser lists for the Word choice: directories always, and
 * other files only when their lowercased path ends in one of six extensions.
 */
package view;

import java.io.File;

import javax.swing.filechooser.FileFilter;

final class WordFileFilter extends FileFilter {

    WordFileFilter(final MetaCleanMain mainWindow) {
    }

    @Override
    public final boolean accept(final File file) {

        // Directories must pass, or the chooser could not be used to browse into them.
        if (file.isDirectory()) {
            return true;
        }

        // Lowercasing the path makes the match case-insensitive, so Letter.DOCX becomes
        // letter.docx and passes the .docx test.
        final String file_name = file.getAbsolutePath().toLowerCase();
        if (file_name.endsWith(".doc")
            || file_name.endsWith(".dot")
            || file_name.endsWith(".docx")
            || file_name.endsWith(".docm")
            || file_name.endsWith(".dotx")
            || file_name.endsWith(".dotm")) {
            return true;
        }

        return false;
    }

    @Override
    public final String getDescription() {
        return "Microsoft Office Word (.doc, .dot, .docx, .docm, .dotx, dotm)";
    }

    // WordFileFilter end
}
