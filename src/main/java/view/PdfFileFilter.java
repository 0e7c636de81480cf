/*
 * Lets a Swing file chooser show directories and files whose lowercased path ends in .pdf, so
 * Scan.PDF is listed as well.
 */
package view;

import java.io.File;

import javax.swing.filechooser.FileFilter;

final class PdfFileFilter extends FileFilter {

    PdfFileFilter(final MetaCleanMain mainWindow) {
    }

    @Override
    public final boolean accept(final File file) {
        return file.isDirectory()
            || file.getAbsolutePath().toLowerCase().endsWith(".pdf");
    }

    @Override
    public final String getDescription() {
        return "Adobe Acrobat (.pdf)";
    }

    // PdfFileFilter end
}
