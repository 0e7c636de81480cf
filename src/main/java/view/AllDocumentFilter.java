/*
 * Decides which entries a Swing file chooser lists, based on the format flags of the static
 * MetaCleanMain.license object. accept reads those flags afresh on every call, so a change in them
 * shows up on the next listing. A chain of else-if branches picks one extension list from the flag
 * combination. A file passes when its lower-cased absolute path ends with one of that list's
 * extensions, and directories pass whenever a branch is taken, so the user can still browse.
 * getDescription supplies the chooser's label from the MetaCleanMain.messages lookup, and the
 * filter keeps no state of its own.
 */
package view;

import java.io.File;

import javax.swing.filechooser.FileFilter;

final class AllDocumentFilter extends FileFilter {
	/**
	 * The argument is not kept; every decision comes from static fields of MetaCleanMain.
	 */
	AllDocumentFilter(MetaCleanMain main) {
	}

	/**
	 * Combined flag tests must come before the single-flag ones because only the first true branch
	 * runs: with allowsMicrosoftOffice and allowsOpenOffice both true, testing the office-only
	 * branch first would hide .odt files. Case is ignored by lower-casing the path, so Report.DOCX
	 * becomes report.docx and matches .docx, while .doc does not match it because endsWith needs
	 * the whole suffix.
	 */
	@Override
	public final boolean accept(File file) {
		// Every supported format is offered when the full set is enabled or all three format groups are
		if (MetaCleanMain.license.isFullLicense()
				|| (MetaCleanMain.license.allowsMicrosoftOffice()
						&& MetaCleanMain.license.allowsOpenOffice()
						&& MetaCleanMain.license.allowsPdf())) {
			// This is the widest list, with 26 extensions: 21 word-processing, spreadsheet and
			// presentation types, the three OpenDocument types .odt, .ods and .odp, plus .vsd and
			// .pdf.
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
					|| file.getAbsolutePath().toLowerCase().endsWith(".ppsm")
					|| file.getAbsolutePath().toLowerCase().endsWith(".odt")
					|| file.getAbsolutePath().toLowerCase().endsWith(".ods")
					|| file.getAbsolutePath().toLowerCase().endsWith(".odp")
					|| file.getAbsolutePath().toLowerCase().endsWith(".vsd")
					|| file.getAbsolutePath().toLowerCase().endsWith(".pdf"))
				return true;
		} else if (MetaCleanMain.license.allowsMicrosoftOffice()
				&& MetaCleanMain.license.allowsOpenOffice()) {
			// Both office flags without PDF use the same list minus .pdf, 25 extensions.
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
					|| file.getAbsolutePath().toLowerCase().endsWith(".ppsm")
					|| file.getAbsolutePath().toLowerCase().endsWith(".odt")
					|| file.getAbsolutePath().toLowerCase().endsWith(".ods")
					|| file.getAbsolutePath().toLowerCase().endsWith(".odp")
					|| file.getAbsolutePath().toLowerCase().endsWith(".vsd"))
				return true;
		} else if (MetaCleanMain.license.allowsMicrosoftOffice()
				&& MetaCleanMain.license.allowsPdf()) {
			// Office plus PDF without OpenOffice uses the 21 office types, .vsd and .pdf, 23 in
			// all, so .odt, .ods and .odp are rejected here.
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
					|| file.getAbsolutePath().toLowerCase().endsWith(".ppsm")
					|| file.getAbsolutePath().toLowerCase().endsWith(".vsd")
					|| file.getAbsolutePath().toLowerCase().endsWith(".pdf"))
				return true;
		} else if (MetaCleanMain.license.allowsOpenOffice()
				&& MetaCleanMain.license.allowsPdf()) {
			// OpenOffice plus PDF without the other office flag admits only the three OpenDocument
			// types and .pdf.
			if (file.isDirectory()
					|| file.getAbsolutePath().toLowerCase().endsWith(".odt")
					|| file.getAbsolutePath().toLowerCase().endsWith(".ods")
					|| file.getAbsolutePath().toLowerCase().endsWith(".odp")
					|| file.getAbsolutePath().toLowerCase().endsWith(".pdf"))
				return true;
		} else if (MetaCleanMain.license.allowsMicrosoftOffice()) {
			// The office flag alone admits the 21 office types; .vsd appears only in the first
			// three branches, so it is not listed under this flag by itself.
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
		} else if (MetaCleanMain.license.allowsOpenOffice()) {
			// The OpenOffice flag alone admits only .odt, .ods and .odp.
			if (file.isDirectory()
					|| file.getAbsolutePath().toLowerCase().endsWith(".odt")
					|| file.getAbsolutePath().toLowerCase().endsWith(".ods")
					|| file.getAbsolutePath().toLowerCase().endsWith(".odp"))
				return true;
		}
		// This is reached when the chosen branch's list has no match, or when no branch applies,
		// for example when only allowsPdf is true; in that second case even directories are
		// hidden.
		return false;
	}

	@Override
	public final String getDescription() {
		// The label is looked up by key, so its wording follows the loaded message set rather than
		// being fixed here.
		return MetaCleanMain.messages.getString("mostrarFicheroPermitidos");
	}
}
