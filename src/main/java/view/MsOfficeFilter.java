/*
 * File-chooser filter that shows directories and a fixed set of 21 document, spreadsheet and
 * presentation extensions. Unlike the filter that reads MetaCleanMain.license, its choice never
 * depends on licence flags, and .vsd, the OpenDocument types and .pdf are not included.
 * getDescription supplies its localized label.
 */
package view;

import java.io.File;

import javax.swing.filechooser.FileFilter;

final class MsOfficeFilter extends FileFilter {
	MsOfficeFilter(MetaCleanMain main) {
	}

	@Override
	public final boolean accept(File file) {
			// Matching uses the lower-cased absolute path, so Budget.XLSX is accepted as .xlsx,
			// while a name ending .xlsx.bak is not.
			if (file.isDirectory()
					|| file.getAbsolutePath().toLowerCase().endsWith(".doc")
					|| file.getAbsolutePath().toLowerCase().endsWith(".dot")
					|| file.getAbsolutePath().toLowerCase().endsWith(".docx")
					|| file.getAbsolutePath().toLowerCase().endsWith(".docm")
					|| file.getAbsolutePath().toLowerCase().endsWith(".dotx")
					|| file.getAbsolutePath().toLowerCase().endsWith(".dotm")
					|| file.getAbsolutePath().toLowerCase().endsWith(".xls")
					|| file.getAbsolutePath().toLowerCase().endsWith(".xlt")
					|| file.getAbsolutePath().toLowerCase().endsWith(".xlsx")
					|| file.getAbsolutePath().toLowerCase().endsWith(".xlsm")
					|| file.getAbsolutePath().toLowerCase().endsWith(".xltx")
					|| file.getAbsolutePath().toLowerCase().endsWith(".xltm")
					|| file.getAbsolutePath().toLowerCase().endsWith(".xlsb")
					|| file.getAbsolutePath().toLowerCase().endsWith(".ppt")
					|| file.getAbsolutePath().toLowerCase().endsWith(".pot")
					|| file.getAbsolutePath().toLowerCase().endsWith(".pptx")
					|| file.getAbsolutePath().toLowerCase().endsWith(".pptm")
					|| file.getAbsolutePath().toLowerCase().endsWith(".potx")
					|| file.getAbsolutePath().toLowerCase().endsWith(".potm")
					|| file.getAbsolutePath().toLowerCase().endsWith(".ppsx")
					|| file.getAbsolutePath().toLowerCase().endsWith(".ppsm"))
				return true;
		// This covers any file whose extension is outside the list, including .pdf, .odt and .vsd.
		return false;
	}

	@Override
	public final String getDescription() {
		// The label text comes from the message lookup by key rather than being fixed in code.
		return MetaCleanMain.messages.getString("FileTypeMicrosoftOfficeAll");
	}
}
