/*
 * Decides which entries a Swing file chooser lists for the Excel choice: directories always, and
 * other files only when their lowercased path ends in one of seven spreadsheet extensions.
 */
package view;

import java.io.File;

import javax.swing.filechooser.FileFilter;

final class ExcelFileFilter extends FileFilter {

    ExcelFileFilter(final MetaCleanMain mainWindow) {
    }

    @Override
    public final boolean accept(final File file) {

        // Directories must pass, or the chooser could not be used to browse into them.
        if (file.isDirectory()) {
            return true;
        }

        // Lowercasing the whole path makes the match case-insensitive, so Report.XLSX becomes
        // report.xlsx and passes the .xlsx test.
        final String file_name = file.getAbsolutePath().toLowerCase();
        if (file_name.endsWith(".xls")
            || file_name.endsWith(".xlt")
            || file_name.endsWith(".xlsx")
            || file_name.endsWith(".xlsm")
            || file_name.endsWith(".xltx")
            || file_name.endsWith(".xltm")
            || file_name.endsWith(".xlsb")) {
            return true;
        }

        return false;
    }

    @Override
    public final String getDescription() {
        return "Microsoft Office Excel (.xls, .xlt, .xlsx, .xlsm, .xltx, .xltm, .xlsb)";
    }

    // ExcelFileFilter end
}
