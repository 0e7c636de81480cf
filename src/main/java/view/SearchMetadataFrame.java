/*
 * A Swing window in which the user picks a folder, ticks document families and metadata fields
 * with filter texts, and runs a search that keeps only files whose metadata meet every ticked
 * filter. initComponents builds and lays out all controls; enableFileTypes and formComponentShown
 * decide from the license, and in the first case also the search type, which family check boxes
 * can be used. The package-private handler methods keep fields, buttons and the search button in
 * step with the check boxes. Pressing search builds an extension list and starts a
 * MetadataSearchThread with the folder path, keeping it in searchThread so cancel and window
 * closing can interrupt it. checkFile picks a reader by file extension and hands the result to
 * passesFilters, which applies the ticked filters in a fixed order.
 */
package view;

import com.lowagie.text.pdf.PdfDate;

import app.util.CryptoUtils;
import controler.edit.DocumentMetadata;
import controler.read.Office2007;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ScrollPaneConstants;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.DefaultFormatter;

/**
 * JFrame subclass whose fields and handler methods are package-private, so the listener and thread
 * classes constructed with this frame can reach them. The frame is built once in the constructor.
 * formComponentShown then clears ticked filters, texts, spinner values and table rows, so whatever
 * calls it gives the user a blank form rather than the previous search's settings.
 */
public final class SearchMetadataFrame extends JFrame {

    /**
     * List passed to the constructor and kept by reference, not copied, so anything done to it
     * through this field is seen by the caller that owns the list.
     */
    javax.swing.JList resultList;

    /**
     * Message bundle for every label, tool tip and dialog text. It starts as
     * MetaCleanMain.messages and is replaced in formComponentShown with a fresh lookup of
     * properties.MyResources for MetaCleanMain.locale. Texts later compared against it, such as
     * the directory placeholder and the cancel label, only match if they were set from the same
     * bundle.
     */
    ResourceBundle bundle;

    /**
     * Tipo de búsqueda (MO = Microsoft Office; OO = OpenOffice; PDF = Pdf)
     */
    String searchType;
    
     /**
      * Metadata filter check boxes, mixed below with the eight family boxes (Word, PowerPoint,
      * Excel, Visio, odt, ods, odp, pdf) and the selectAll and recursive boxes. Each filter box
      * only enables its paired field, and passesFilters tests a filter only while its box is
      * selected. Family boxes are created disabled and become usable only through enableFileTypes
      * or formComponentShown.
      */
     JCheckBox subjectCheck;
     JCheckBox authorCheck;
     JCheckBox companyCheck;
     JCheckBox managerCheck;
     JCheckBox keywordsCheck;
     JCheckBox producerToolCheck;
     JCheckBox titleCheck;
     JCheckBox createdCheck;
     JCheckBox modifiedCheck;
     JButton addPropertyButton;
     JButton deleteButton;
     JButton searchButton;
     JButton editButton;
     JButton folderButton;
     JCheckBox applicationCheck;
     JCheckBox selectAllCheck;
     JCheckBox recursiveCheck;
     JCheckBox categoryCheck;
     JCheckBox commentsCheck;
     JCheckBox wordCheck;
     JCheckBox printDateCheck;
     JCheckBox printedByCheck;
     JCheckBox modifiedByCheck;
     JCheckBox revisionCheck;
     JCheckBox odpCheck;
     JCheckBox odsCheck;
     JCheckBox odtCheck;
     JCheckBox pdfCheck;
     JCheckBox templateCheck;
     JCheckBox powerPointCheck;
     JCheckBox customPropsCheck;
     JCheckBox editTimeCheck;
     JCheckBox contentTypeCheck;
     JCheckBox visioCheck;
     JCheckBox excelCheck;
     JLabel avisoLabel;
     /**
      * Shows the name of the file checkFile is reading. formComponentShown and the cancel branch
      * of searchButtonActionPerformed hide it.
      */
     JLabel processingLabel;
    private JPanel contentPanel;
     /**
      * Indeterminate bar created hidden. formComponentShown and the cancel branch of
      * searchButtonActionPerformed hide it again, and no method in this class makes it visible.
      */
     JProgressBar progressBar;
    private JScrollPane optionsScrollPane;
    private JScrollPane tableScrollPane;
     /**
      * revisionSpinner holds an Integer model and editTimeSpinner a Long model. passesFilters
      * compares revision through toString and edit time through equals, so the type of each
      * spinner's value affects whether a document matches.
      */
     JSpinner revisionSpinner;
     JSpinner editTimeSpinner;
     JTabbedPane tabbedPane;
     /**
      * Two-column table of custom-property filters. passesFilters reads column 0 as the name
      * filter and column 1 as the value filter, and a null cell means that side of the row is not
      * tested.
      */
     JTable propertiesTable;
     JTextField applicationText;
     JTextField subjectText;
     JTextField authorText;
     JTextField categoryText;
     JTextField commentsText;
     JTextField companyText;
     /**
      * Read-only field holding the chosen folder, or the localized placeholder from
      * jTextDirectorioBusqueda until one is picked. The family handlers and selectAll compare its
      * text with that placeholder to decide whether a real folder has been chosen.
      */
     JTextField directoryText;
     JTextField createdText;
     JTextField printDateText;
     JTextField modifiedText;
     JTextField printedByText;
     JTextField managerText;
     JTextField modifiedByText;
     JTextField keywordsText;
     JTextField templateText;
     JTextField producerToolText;
     JTextField contentTypeText;
     JTextField titleText;

    /**
     * Background search started by searchButtonActionPerformed, null until the first search. Both
     * the cancel path and window closing check for null and isAlive before interrupting, so a
     * thread that has finished or was never started is left alone.
     */
    Thread searchThread = null;

    /**
     * Stores the list, bundle and search type, then builds the controls and enables the family
     * boxes that type and license allow. tipo is compared with "MO", "OO" and "PDF". Any other
     * string skips the three type-specific branches of enableFileTypes and falls to the
     * license-only ones, while a null tipo throws at contentEquals inside enableFileTypes.
     */
    public SearchMetadataFrame(String title, JList svrList, String tipo) {

        resultList = svrList;
        bundle = MetaCleanMain.messages;
        searchType = tipo;

        // Order matters: initComponents creates every component, and enableFileTypes and the key
        // listeners below use those fields, which are still null before this call.
        initComponents();
        enableFileTypes();

        // Only the three date fields get key listeners. Each listener is constructed with this
        // frame, which gives it access to the frame's package-private members.
        createdText.addKeyListener(new MetadataSearchCreatedKeyConsumer(this));
        modifiedText.addKeyListener(new MetadataSearchModifiedKeyConsumer(this));
        printDateText.addKeyListener(new MetadataSearchPrintDateKeyConsumer(this));

    }

    /**
     * Actualiza las opciones de búsqueda según el tipo de búsqueda (MO = Microsoft Office; OO = OpenOffice; PDF = Pdf) y el estado de la licencia
     */
    final void enableFileTypes() {

        // Branches are tried in order and only the first match runs. The first three need both the
        // matching searchType and a license for that family; if either fails, control falls to the
        // license-only branches. Example: searchType "MO" with a license that allows only PDF
        // fails the MO test, skips OO and PDF because the type differs, fails the full and
        // two-family tests, and lands on the last branch, enabling pdfCheck alone. Nothing here
        // disables a box, so any box already enabled stays enabled.
        if (searchType.contentEquals("MO") && (MetaCleanMain.license.isFullLicense() || MetaCleanMain.license.allowsMicrosoftOffice())) {
            wordCheck.setEnabled(true);
            powerPointCheck.setEnabled(true);
            excelCheck.setEnabled(true);
            visioCheck.setEnabled(true);
        } else if (searchType.contentEquals("OO") && (MetaCleanMain.license.isFullLicense() || MetaCleanMain.license.allowsOpenOffice())) {
            odpCheck.setEnabled(true);
            odsCheck.setEnabled(true);
            odtCheck.setEnabled(true);
        } else if (searchType.contentEquals("PDF") && (MetaCleanMain.license.isFullLicense() || MetaCleanMain.license.allowsPdf())) {
            pdfCheck.setEnabled(true);
        } else if (MetaCleanMain.license.isFullLicense() || (MetaCleanMain.license.allowsMicrosoftOffice() && MetaCleanMain.license.allowsOpenOffice() && MetaCleanMain.license.allowsPdf())) {
            // Licencia completa
            wordCheck.setEnabled(true);
            powerPointCheck.setEnabled(true);
            excelCheck.setEnabled(true);
            visioCheck.setEnabled(true);
            odpCheck.setEnabled(true);
            odsCheck.setEnabled(true);
            odtCheck.setEnabled(true);
            pdfCheck.setEnabled(true);
        } else if (MetaCleanMain.license.allowsMicrosoftOffice() && MetaCleanMain.license.allowsOpenOffice()) {
            wordCheck.setEnabled(true);
            powerPointCheck.setEnabled(true);
            excelCheck.setEnabled(true);
            visioCheck.setEnabled(true);
            odpCheck.setEnabled(true);
            odsCheck.setEnabled(true);
            odtCheck.setEnabled(true);
        } else if (MetaCleanMain.license.allowsMicrosoftOffice() && MetaCleanMain.license.allowsPdf()) {
            wordCheck.setEnabled(true);
            powerPointCheck.setEnabled(true);
            excelCheck.setEnabled(true);
            visioCheck.setEnabled(true);
            pdfCheck.setEnabled(true);
        } else if (MetaCleanMain.license.allowsOpenOffice() && MetaCleanMain.license.allowsPdf()) {
            odpCheck.setEnabled(true);
            odsCheck.setEnabled(true);
            odtCheck.setEnabled(true);
            pdfCheck.setEnabled(true);
        } else if (MetaCleanMain.license.allowsMicrosoftOffice()) {
            wordCheck.setEnabled(true);
            powerPointCheck.setEnabled(true);
            excelCheck.setEnabled(true);
            visioCheck.setEnabled(true);
        } else if (MetaCleanMain.license.allowsOpenOffice()) {
            odpCheck.setEnabled(true);
            odsCheck.setEnabled(true);
            odtCheck.setEnabled(true);
        } else if (MetaCleanMain.license.allowsPdf()) {
            pdfCheck.setEnabled(true);
        }

        // selectAll and recursive are enabled whichever branch ran, even when no family box was.
        // The cancel path and the warning paths of searchButtonActionPerformed rely on this call
        // to unlock them after a search start has disabled them.
        selectAllCheck.setEnabled(true);
        recursiveCheck.setEnabled(true);
    }

    /**
     * Devuelve true si el valor del campo está vacío o no contiene el filtro
     * del usuario (sin distinguir mayúsculas). Un filtro vacío acepta cualquier
     * valor no vacío.
     */
    private static boolean doesNotMatch(String usrFilter, String fieldValue) {

        boolean ret = true;

        // An empty or null field fails before the filter is looked at, so even an empty filter
        // rejects a file that lacks the field. Ticking a filter therefore always requires the
        // field to be present.
        if (fieldValue == null || fieldValue.isEmpty()) {
            ret = true;
        } else if (usrFilter.isEmpty()) {
            ret = false;
        } else {
            // Both sides are lower-cased before indexOf, so the filter "report" against the value
            // "Annual Report" finds index 7 and returns false, meaning the field matches. The
            // filter "draft" against the same value gives -1, and ret stays true.
            if (fieldValue.toLowerCase ().indexOf(usrFilter.toLowerCase ()) >= 0) {
                ret = false;
            }
        }

        return ret;
    }

    /**
     * Applies each ticked filter in a fixed order and returns false at the first one that fails,
     * or true if none fail. type comes from checkFile ("MO", "PDF" or "OO") and decides which
     * filters apply: manager, company, category, template and content type only for MO; producer
     * only for PDF; printed-by only for OO; modified-by, revision, edit time and print date for MO
     * or OO. Title, subject, author, keywords, dates, application, custom properties and comments
     * apply to every type. A filter that does not apply is skipped, not failed, and with nothing
     * ticked the result is true.
     */
    private boolean passesFilters(DocumentMetadata docmetadata, String type) {

        // found stays 1 unless the custom-property test runs and fails. Starting at 1 lets the
        // found == 0 check further down pass when that filter is not ticked.
        int found = 1;
        boolean ret = true;

        // An exception from a getter, a date parser, a cast, or a toString on a null field ends in
        // the catch below, which returns false. A file whose metadata cannot be read the expected
        // way is simply left out of the results.
        try {
            if (titleCheck.isSelected()) {
                if (doesNotMatch(titleText.getText(), docmetadata.getTitle())) {
                    return false;
                }
            }

            if (subjectCheck.isSelected()) {
                if (doesNotMatch(subjectText.getText(), docmetadata.getSubject())) {
                    return false;

                }
            }

            if (authorCheck.isSelected()) {
                if (doesNotMatch(authorText.getText(), docmetadata.getAuthor())) {
                    return false;
                }
            }

            if (keywordsCheck.isSelected()) {
                if (doesNotMatch(keywordsText.getText(), docmetadata.getKeywords())) {
                    return false;
                }
            }

            // Date filters compare the user's text with a formatted date string, not with the raw
            // metadata. PDF dates are decoded with iText's PdfDate.decode, which returns null for
            // a string it cannot parse, and that null rejects the file. Other types go through
            // CryptoUtils.parseDateEnglish. Either result is passed to CryptoUtils.formatDate and
            // matched case-insensitively as a substring, so typing part of the formatted text is
            // enough.
            if (createdCheck.isSelected()) {
                if (type.contentEquals("PDF")) {
                    if (PdfDate.decode(docmetadata.getCreationDate()) == null) {
                        return false;
                    } else if (doesNotMatch(createdText.getText().toString(), CryptoUtils.formatDate(PdfDate.decode(docmetadata.getCreationDate())))) {
                        return false;
                    }
                } else {
                    if (docmetadata.getCreationDate() == null) {
                        return false;
                    } else if (doesNotMatch(createdText.getText().toString(), CryptoUtils.formatDate(CryptoUtils.parseDateEnglish(docmetadata.getCreationDate())))) {
                        return false;
                    }
                }
            }

            // Same scheme as the creation date, applied to the modification date and the text in
            // modifiedText.
            if (modifiedCheck.isSelected()) {
                if (type.contentEquals("PDF")) {
                    if (PdfDate.decode(docmetadata.getModifiedDate()) == null) {
                        return false;
                    } else if (doesNotMatch(modifiedText.getText().toString(), CryptoUtils.formatDate(PdfDate.decode(docmetadata.getModifiedDate())))) {
                        return false;
                    }
                } else {
                    if (docmetadata.getModifiedDate() == null) {
                        return false;
                    } else if (doesNotMatch(modifiedText.getText().toString(), CryptoUtils.formatDate(CryptoUtils.parseDateEnglish(docmetadata.getModifiedDate())))) {
                        return false;
                    }
                }
            }

            if (applicationCheck.isSelected()) {
                if (doesNotMatch(applicationText.getText(), docmetadata.getApplication())) {
                    return false;
                }
            }

            // found is cleared before any property is examined, so an empty property map or a row
            // with no matching entry leaves it at 0, and the check after this block rejects the
            // file. An empty table never enters the row loop, so found goes back to 1. In that
            // case the only demand is that the document has at least one custom property.
            if (customPropsCheck.isSelected()) {
                found = 0;

                // Recorre cada propiedad y valor introducido por el usuario
                if (docmetadata.getCustomProperties().isEmpty()) {
                    // A document without custom properties fails as soon as this filter is ticked,
                    // even while the table has no rows.
                    return false;
                } else {
                    found = 1;

                    // Each table row is tested against every property entry of the document, and
                    // the file passes only if every row matches some entry. A row with only a name
                    // matches on the key, a row with only a value matches on the value, and a row
                    // with both must match key and value of the same entry. For example, row
                    // ("Proyecto", "") matches any entry whose key contains "proyecto", because an
                    // empty filter accepts any non-empty value.
                    for (int i = 0; found == 1 && i < propertiesTable.getRowCount(); i++) {
                        // Each row starts unmatched. The loop condition stops at the first row
                        // that finds no entry, so found ends as 0 whenever any row fails, and the
                        // remaining rows are not examined.
                        found = 0;

                        // Key and value are cast to String; an entry holding another type throws
                        // ClassCastException, which the outer catch turns into a false result for
                        // the whole file.
                        for (Map.Entry entry : (Set<Map.Entry>) docmetadata.getCustomProperties().entrySet()) {
                            // A row with both cells null passes neither inner test, so it never
                            // sets found and makes the whole filter fail. Example: rows
                            // ("Cliente", null) and (null, null) on a document with the key
                            // "Cliente". The first row matches on the key, the second matches
                            // nothing, and the file is rejected.
                            if ((propertiesTable.getValueAt(i, 0) == null) || (propertiesTable.getValueAt(i, 1) == null)) {
                                if (propertiesTable.getValueAt(i, 0) != null) {
                                    if (doesNotMatch(propertiesTable.getValueAt(i, 0).toString (), ((String) entry.getKey()).toString())) {
                                        continue;
                                    } else {
                                        found = 1;
                                        break;
                                    }
                                } else if (propertiesTable.getValueAt(i, 1) != null) {
                                    if (doesNotMatch(propertiesTable.getValueAt(i, 1).toString (), ((String) entry.getValue()).toString())) {
                                        continue;
                                    } else {
                                        found = 1;
                                        break;
                                    }
                                }
                            } else {
                                if (doesNotMatch(propertiesTable.getValueAt(i, 0).toString (), ((String) entry.getKey()).toString())) {
                                    continue;
                                } else {
                                    if (doesNotMatch(propertiesTable.getValueAt(i, 1).toString (), ((String) entry.getValue()).toString())) {
                                        continue;
                                    } else {
                                        found = 1;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // found is 0 here only when the custom filter was ticked and either the map was empty
            // or some row found no entry.
            if (found == 0) {
                return false;
            }

            if ((managerCheck.isSelected()) && (type.contentEquals("MO"))) {
                if (doesNotMatch(managerText.getText(), docmetadata.getManager())) {
                    return false;
                }
            }

            if ((companyCheck.isSelected()) && (type.contentEquals("MO"))) {
                if (doesNotMatch(companyText.getText(), docmetadata.getCompany())) {
                    return false;
                }
            }

            if ((categoryCheck.isSelected()) && (type.contentEquals("MO"))) {
                if (doesNotMatch(categoryText.getText(), docmetadata.getCategory())) {
                    return false;
                }
            }

            // Producer is tested only for PDF files; for Office and OpenOffice files a ticked
            // producer filter is ignored rather than rejecting them.
            if ((producerToolCheck.isSelected()) && type.contentEquals("PDF")) {
                if (doesNotMatch(producerToolText.getText(), docmetadata.getProducer())) {
                    return false;
                }
            }

            if ((modifiedByCheck.isSelected() && (type.contentEquals("OO") || (type.contentEquals("MO"))))) {
                if (doesNotMatch(modifiedByText.getText(), docmetadata.getLastModifiedBy())) {
                    return false;
                }
            }

            // Revision compares the spinner value and the document's revision by their toString
            // forms with equals. This is an exact match, not the substring test used for text
            // fields. Example: spinner 3 against revision "3" passes, and against "03" it fails. A
            // null revision throws at toString, and the catch returns false.
            if ((revisionCheck.isSelected() && (type.contentEquals("OO") || (type.contentEquals("MO"))))) {
                String spinnerValue = revisionSpinner.getValue().toString();
                if (spinnerValue == null) {
                    return false;
                }

                String revisionValue = docmetadata.getRevision().toString();
                if (revisionValue == null) {
                    return false;
                } else if (!revisionSpinner.getValue().toString().equals(docmetadata.getRevision().toString())) {
                    return false;

                }
            }

            if ((templateCheck.isSelected()) && type.contentEquals("MO")) {
                if (doesNotMatch(templateText.getText(), docmetadata.getTemplate())) {
                    return false;
                }

            }

            if ((contentTypeCheck.isSelected()) && type.contentEquals("MO")) {
                if (doesNotMatch(contentTypeText.getText(), docmetadata.getContentType())) {
                    return false;
                }
            }

            // Edit time calls equals on the spinner's Long, so it passes only when the metadata
            // returns a Long of the same value. An equal number boxed as another type does not
            // match.
            if ((editTimeCheck.isSelected()) && ((type.contentEquals("OO")) || (type.contentEquals("MO")))) {
                if (!(editTimeSpinner.getValue().equals(docmetadata.getEditingTime()))) {
                    return false;
                }
            }

            // Printed-by applies only to OpenOffice documents; for other types a ticked box has no
            // effect on the result.
            if ((printedByCheck.isSelected()) && type.contentEquals("OO")) {
                if (doesNotMatch(printedByText.getText(), docmetadata.getPrintedBy())) {
                    return false;
                }

            }

            // Print dates are checked for OO and MO files, which go through
            // CryptoUtils.parseDateEnglish and then CryptoUtils.formatDate before the substring
            // test. A missing print date rejects the file.
            if ((printDateCheck.isSelected()) && ((type.contentEquals("OO")) || (type.contentEquals("MO")))) {
                if (type.contentEquals("PDF")) {
                    if (PdfDate.decode(docmetadata.getLastPrinted()) == null) {
                        return false;
                    } else if (doesNotMatch(printDateText.getText().toString(), CryptoUtils.formatDate(PdfDate.decode(docmetadata.getLastPrinted())))) {
                            return false;
                    }
                } else {
                    if (docmetadata.getLastPrinted() == null) {
                        return false;

                    } else if (doesNotMatch(printDateText.getText().toString(), CryptoUtils.formatDate(CryptoUtils.parseDateEnglish(docmetadata.getLastPrinted())))) {
                        return false;
                    }
                }
            }

            // Comments are matched against getDescription and, unlike the type-specific filters
            // above, are tested for every document type.
            if ((commentsCheck.isSelected())) {
                if (doesNotMatch(commentsText.getText(), docmetadata.getDescription())) {
                    return false;
                }
            }

        } catch (Exception ex) {
            return false;
        }

        // ret is never changed from true, so reaching this line means every ticked filter passed.
        return ret;
    }

    /**
     * Comprueba si el fichero filtra con las opciones del usuario.
     * Los indicadores activan la lectura de ficheros PDF, OpenOffice y
     * Microsoft Office respectivamente.
     */
    final boolean checkFile(Object clase, boolean readPdf, boolean readOdf, boolean readOffice) {

        // filtraOpciones stays false unless metadata was read without failing and passesFilters
        // accepted it.
        boolean filtraOpciones = false;
        DocumentMetadata docMetadata = null;

        // type defaults to "MO", which covers both the Office Open XML extensions and the older
        // OLE formats. Only the PDF and OpenOffice branches override it, and passesFilters uses
        // the string to choose which filters apply.
        String type = "MO";
        // clase must be a File. Any other object throws ClassCastException here, before the try
        // block, so that exception reaches the caller instead of giving false.
        File fs = (File) clase;
        String fileName = fs.getName();

        // The text after the last dot, lower-cased. Example: "Report.DOCX" gives "docx". A name
        // without a dot makes lastIndexOf return -1, so substring(0) yields the whole name. That
        // matches no branch, leaves docMetadata null, and the file is rejected.
        String extension = fileName.substring((fileName.lastIndexOf(".") + 1)).toLowerCase();

        // Missing paths, directories and zero-length files are never read and return false through
        // the final return.
        if (fs.exists() && fs.isFile() && fs.length() != 0) {

            // The label is updated for every file that passes the checks above, before its reader
            // runs, so a slow or failing read leaves that file's name showing.
            processingLabel.setText(bundle.getString("prefijoBuscandoMetadatos") + " " + fileName);

            try {
                // Each extension picks a reader, and the matching flag decides whether it runs.
                // With the flag off, docMetadata stays null and the file is not accepted, though
                // type is still set for PDF and OpenOffice.
                if (extension.equals("pdf")) {
                    if (readPdf) {
                        docMetadata = DocumentMetadata.readPdf(clase.toString());
                    }
                    type = "PDF";
                } else if (extension.equals("docx") || extension.equals("docm") || extension.equals("dotx") || extension.equals("dotm")
                        || extension.equals("pptx") || extension.equals("pptm") || extension.equals("potx") || extension.equals("potm")
                        || extension.equals("xlsx") || extension.equals("xlsm") || extension.equals("xltx") || extension.equals("xltm")
                        || extension.equals("xlsb") || extension.equals("ppsm") || extension.equals("ppsx")
                        ) {
                    if (readOffice) {
                        docMetadata = Office2007.readOfficeProperties(clase.toString());
                    }
                } else if (extension.equals("doc") || extension.equals("dot") || extension.equals("ppt")  || extension.equals("pot") || extension.equals("xls") || extension.equals("xlt") || extension.equals("vsd")) {

                    if (readOffice) {
                        docMetadata = DocumentMetadata.readOle(clase.toString());
                    }

                } else if (extension.equals("odt") || extension.equals("ods") || extension.equals("odp")
                        ) {
                    if (readOdf) {
                        docMetadata = DocumentMetadata.readOdf(clase.toString());
                    }
                    type = "OO";
                }

                // A reader may return metadata marked as failed. Such a result is treated like no
                // result, and the file is rejected without any filter being tested.
                if ((docMetadata != null) && (!docMetadata.isFailed())) {
                    filtraOpciones = passesFilters(docMetadata, type);
                }
            } catch (Exception e) {
                // An exception from a reader gives false. The next clause catches any other
                // Throwable without changing filtraOpciones, which is assigned only after
                // passesFilters returns, so an Error raised while reading also ends in false.
                filtraOpciones = false;
            } catch (Throwable e) {
                // Los errores graves de lectura se ignoran
            }

            return filtraOpciones;
        }

        // Reached only for paths that fail the existence, file-type or length test.
        return false;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        // Creates every component first, then configures them one by one, then builds two
        // GroupLayouts: one for the metadata options panel and one for the frame's content pane.
        // Every field that the handlers and passesFilters read is assigned here, which is why the
        // constructor calls this method before anything else touches the components.
        odsCheck = new JCheckBox();
        visioCheck = new JCheckBox();
        pdfCheck = new JCheckBox();
        directoryText = new JTextField();
        folderButton = new JButton();
        wordCheck = new JCheckBox();
        recursiveCheck = new JCheckBox();
        powerPointCheck = new JCheckBox();
        excelCheck = new JCheckBox();
        odpCheck = new JCheckBox();
        odtCheck = new JCheckBox();
        selectAllCheck = new JCheckBox();
        searchButton = new JButton();
        progressBar = new JProgressBar();
        // The bar starts hidden and indeterminate, and its maximum is later set to 0, so while
        // visible it shows motion rather than a fraction done.
        progressBar.setVisible(false);
        progressBar.setIndeterminate(true);
        tabbedPane = new JTabbedPane();
        optionsScrollPane = new JScrollPane();
        contentPanel = new JPanel();
        titleCheck = new JCheckBox();
        subjectCheck = new JCheckBox();
        authorCheck = new JCheckBox();
        keywordsCheck = new JCheckBox();
        createdCheck = new JCheckBox();
        modifiedCheck = new JCheckBox();
        managerCheck = new JCheckBox();
        companyCheck = new JCheckBox();
        customPropsCheck = new JCheckBox();
        titleText = new JTextField();
        subjectText = new JTextField();
        authorText = new JTextField();
        keywordsText = new JTextField();
        createdText = new JTextField();
        modifiedText = new JTextField();
        managerText = new JTextField();
        companyText = new JTextField();
        tableScrollPane = new JScrollPane();
        propertiesTable = new JTable();
        addPropertyButton = new JButton();
        editButton = new JButton();
        deleteButton = new JButton();
        categoryCheck = new JCheckBox();
        categoryText = new JTextField();
        producerToolCheck = new JCheckBox();
        producerToolText = new JTextField();
        modifiedByCheck = new JCheckBox();
        modifiedByText = new JTextField();
        revisionCheck = new JCheckBox();
        revisionSpinner = new JSpinner();
        templateCheck = new JCheckBox();
        templateText = new JTextField();
        applicationCheck = new JCheckBox();
        applicationText = new JTextField();
        contentTypeCheck = new JCheckBox();
        contentTypeText = new JTextField();
        editTimeCheck = new JCheckBox();
        editTimeSpinner = new JSpinner();
        printDateCheck = new JCheckBox();
        printDateText = new JTextField();
        commentsCheck = new JCheckBox();
        avisoLabel = new JLabel();
        commentsText = new JTextField();
        printedByCheck = new JCheckBox();
        printedByText = new JTextField();
        processingLabel = new JLabel();

        // Closing disposes this frame without ending the application. The frame cannot be resized,
        // and its minimum and preferred sizes are fixed. The window and component listeners
        // registered below are constructed with this frame.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(bundle.getString("ventanaBuscarMetadatos"));
        setIconImage(new ImageIcon(getClass().getResource("/img/iconos/16x16/logos_productos.png")).getImage());
        setMinimumSize(new Dimension(710, 540));
        setName("VentanaBusquedaMetaDatos"); // NOI18N
        setPreferredSize(new Dimension(720, 550));
        setResizable(false);
        addWindowListener(new MetadataSearchWindowAdapter(this));
        addComponentListener(new MetadataSearchComponentAdapter(this));

        // Family boxes are created disabled. Only enableFileTypes and formComponentShown enable
        // them, according to the license and, in enableFileTypes, the search type.
        odsCheck.setFont(new Font("Arial", 0, 12));
        odsCheck.setText("*.ods");
        odsCheck.setEnabled(false);
        odsCheck.addActionListener(new BgActionForwarder200(this));

        visioCheck.setFont(new Font("Arial", 0, 12));
        visioCheck.setText("Visio");
        visioCheck.setEnabled(false);
        visioCheck.addActionListener(new BgActionForwarder300(this));

        pdfCheck.setFont(new Font("Arial", 0, 12));
        pdfCheck.setText("*.pdf");
        pdfCheck.setEnabled(false);
        pdfCheck.addActionListener(new BgActionForwarder400(this));

        // The directory field is read-only and starts with the localized placeholder.
        // folderButtonActionPerformed is the only method here that writes a real path into it,
        // after the user approves a folder in the chooser.
        directoryText.setEditable(false);
        directoryText.setFont(new Font("Arial", 0, 12));
        directoryText.setText(bundle.getString("jTextDirectorioBusqueda"));
        directoryText.setMaximumSize(new Dimension(Integer.MAX_VALUE, 23));
        directoryText.setMinimumSize(new Dimension(6, 23));
        directoryText.setPreferredSize(new Dimension(520, 24));

        folderButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/16x16/folder.png")));
        folderButton.setMaximumSize(new Dimension(65, 23));
        folderButton.setMinimumSize(new Dimension(65, 23));
        folderButton.setPreferredSize(new Dimension(65, 23));
        folderButton.addActionListener(new BgActionForwarder500(this));

        wordCheck.setFont(new Font("Arial", 0, 12));
        wordCheck.setText("Word");
        wordCheck.setEnabled(false);
        wordCheck.addActionListener(new OptionsActionRelay1(this));

        recursiveCheck.setFont(new Font("Arial", 0, 12));
        recursiveCheck.setText(bundle.getString("jCheckBoxRecursivo")); // NOI18N
        recursiveCheck.setHorizontalAlignment(SwingConstants.RIGHT);
        recursiveCheck.setHorizontalTextPosition(SwingConstants.RIGHT);
        recursiveCheck.addActionListener(new MetadataSearchRecursiveListener(this));

        powerPointCheck.setFont(new Font("Arial", 0, 12));
        powerPointCheck.setText("Power Point");
        powerPointCheck.setEnabled(false);
        powerPointCheck.addActionListener(new OptionsActionRelay3(this));

        excelCheck.setFont(new Font("Arial", 0, 12));
        excelCheck.setText("Excel");
        excelCheck.setEnabled(false);
        excelCheck.addActionListener(new OptionsActionRelay4(this));

        odpCheck.setFont(new Font("Arial", 0, 12));
        odpCheck.setText("*.odp");
        odpCheck.setEnabled(false);
        odpCheck.addActionListener(new OptionsActionRelay5(this));

        odtCheck.setFont(new Font("Arial", 0, 12));
        odtCheck.setText("*.odt");
        odtCheck.setEnabled(false);
        odtCheck.addActionListener(new OptionsActionRelay6(this));

        selectAllCheck.setFont(new Font("Arial", 0, 12));
        selectAllCheck.setText(bundle.getString("jCheckBoxMarcarTodos")); // NOI18N
        selectAllCheck.setMaximumSize(new Dimension(140, 23));
        selectAllCheck.setMinimumSize(new Dimension(125, 23));
        selectAllCheck.setPreferredSize(new Dimension(125, 23));
        selectAllCheck.addActionListener(new OptionsActionRelay7(this));

        searchButton.setFont(new Font("Arial", 0, 12));
        searchButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/16x16/search.png")));
        searchButton.setText(bundle.getString("jButtonBuscaFicherosExt"));
        // Search starts disabled. A family handler enables it once its box is ticked and a folder
        // is set, the folder handler once a folder is chosen and any family is ticked, and
        // unticking selectAll disables it again.
        searchButton.setEnabled(false);
        searchButton.setMaximumSize(new Dimension(100, 23));
        searchButton.setMinimumSize(new Dimension(95, 23));
        searchButton.setPreferredSize(new Dimension(95, 23));
        searchButton.addActionListener(new OptionsActionRelay8(this));

        progressBar.setMaximum(0);

        tabbedPane.setFont(new Font("Arial", 0, 12));

        // The options scroll pane never shows scroll bars in either direction, so the options
        // panel has to fit inside the fixed window size.
        optionsScrollPane.setBorder(null);
        optionsScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        optionsScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);

        titleCheck.setFont(new Font("Arial", 0, 12));
        titleCheck.setText(bundle.getString("checkTitulo")); // NOI18N
        titleCheck.setToolTipText(bundle.getString("checkToolTipSearch")); // NOI18N
        titleCheck.setMaximumSize(new Dimension(115, 23));
        titleCheck.setMinimumSize(new Dimension(115, 23));
        titleCheck.setPreferredSize(new Dimension(115, 23));
        titleCheck.addActionListener(new OptionsActionRelay9(this));

        subjectCheck.setFont(new Font("Arial", 0, 12));
        subjectCheck.setText(bundle.getString("checkAsunto")); // NOI18N
        subjectCheck.setToolTipText(bundle.getString("checkToolTipSearch")); // NOI18N
        subjectCheck.setMaximumSize(new Dimension(115, 23));
        subjectCheck.setMinimumSize(new Dimension(115, 23));
        subjectCheck.setPreferredSize(new Dimension(115, 23));
        subjectCheck.addActionListener(new OptionsActionRelay10(this));

        authorCheck.setFont(new Font("Arial", 0, 12));
        authorCheck.setText(bundle.getString("checkAutor")); // NOI18N
        authorCheck.setToolTipText(bundle.getString("checkToolTipSearch")); // NOI18N
        authorCheck.setMaximumSize(new Dimension(115, 23));
        authorCheck.setMinimumSize(new Dimension(115, 23));
        authorCheck.setPreferredSize(new Dimension(115, 23));
        authorCheck.addActionListener(new OptionsActionRelay11(this));

        keywordsCheck.setFont(new Font("Arial", 0, 12));
        keywordsCheck.setText(bundle.getString("checkPalabrasClave")); // NOI18N
        keywordsCheck.setToolTipText(bundle.getString("checkToolTipSearch")); // NOI18N
        keywordsCheck.setMaximumSize(new Dimension(115, 23));
        keywordsCheck.setMinimumSize(new Dimension(115, 23));
        keywordsCheck.setPreferredSize(new Dimension(115, 23));
        keywordsCheck.setVerifyInputWhenFocusTarget(false);
        keywordsCheck.addActionListener(new OptionsActionRelay12(this));

        createdCheck.setFont(new Font("Arial", 0, 12));
        createdCheck.setText(bundle.getString("checkboxCreado")); // NOI18N
        createdCheck.setToolTipText(bundle.getString("checkToolTipSearch")); // NOI18N
        createdCheck.setMaximumSize(new Dimension(115, 23));
        createdCheck.setMinimumSize(new Dimension(115, 23));
        createdCheck.setPreferredSize(new Dimension(115, 23));
        createdCheck.addActionListener(new OptionsActionRelay13(this));

        modifiedCheck.setFont(new Font("Arial", 0, 12));
        modifiedCheck.setText(bundle.getString("checkboxModificado")); // NOI18N
        modifiedCheck.setToolTipText(bundle.getString("checkToolTipSearch")); // NOI18N
        modifiedCheck.setMaximumSize(new Dimension(115, 23));
        modifiedCheck.setMinimumSize(new Dimension(115, 23));
        modifiedCheck.setPreferredSize(new Dimension(115, 23));
        modifiedCheck.addActionListener(new OptionsActionRelay14(this));

        managerCheck.setFont(new Font("Arial", 0, 12));
        managerCheck.setText(bundle.getString("checkManager")); // NOI18N
        managerCheck.setToolTipText(bundle.getString("checkToolTipSearch")); // NOI18N
        managerCheck.setMaximumSize(new Dimension(115, 23));
        managerCheck.setMinimumSize(new Dimension(115, 23));
        managerCheck.setPreferredSize(new Dimension(115, 23));
        managerCheck.addActionListener(new OptionsActionRelay15(this));

        companyCheck.setFont(new Font("Arial", 0, 12));
        companyCheck.setText(bundle.getString("checkCompany")); // NOI18N
        companyCheck.setToolTipText(bundle.getString("checkToolTipSearch")); // NOI18N
        companyCheck.setMaximumSize(new Dimension(115, 23));
        companyCheck.setMinimumSize(new Dimension(115, 23));
        companyCheck.setPreferredSize(new Dimension(115, 23));
        companyCheck.addActionListener(new OptionsActionRelay16(this));

        customPropsCheck.setFont(new Font("Arial", 0, 12));
        customPropsCheck.setText(bundle.getString("jCheckPropPersonalizadas")); // NOI18N
        customPropsCheck.setToolTipText(bundle.getString("checkToolTipSearch")); // NOI18N
        customPropsCheck.setMaximumSize(new Dimension(115, 23));
        customPropsCheck.setMinimumSize(new Dimension(115, 23));
        customPropsCheck.setPreferredSize(new Dimension(115, 23));
        customPropsCheck.addActionListener(new OptionsActionRelay17(this));

        // Each filter field starts disabled and is turned on only by its check box handler.
        // passesFilters reads a field only while its box is ticked, so text left in a disabled
        // field has no effect.
        titleText.setToolTipText(bundle.getString("jTextBuscaMetadatosVacio")); // NOI18N
        titleText.setEnabled(false);
        titleText.setMaximumSize(new Dimension(6, 20));
        titleText.setPreferredSize(new Dimension(6, 21));
        titleText.addActionListener(new MetadataSearchTitleTextListener(this));

        subjectText.setToolTipText(bundle.getString("jTextBuscaMetadatosVacio")); // NOI18N
        subjectText.setEnabled(false);
        subjectText.setPreferredSize(new Dimension(6, 21));

        authorText.setToolTipText(bundle.getString("jTextBuscaMetadatosVacio")); // NOI18N
        authorText.setEnabled(false);
        authorText.setPreferredSize(new Dimension(6, 21));

        keywordsText.setToolTipText(bundle.getString("jTextBuscaMetadatosVacio")); // NOI18N
        keywordsText.setEnabled(false);
        keywordsText.setPreferredSize(new Dimension(6, 21));

        createdText.setFont(new Font("Arial", 0, 12));
        createdText.setToolTipText(bundle.getString("jTextBuscaMetadatosFechaVacio")); // NOI18N
        createdText.setEnabled(false);
        createdText.setPreferredSize(new Dimension(6, 22));
        // Creation and modification date fields get mouse listeners. The matching click handlers
        // open a date dialog only while the field is enabled, that is while its box is ticked.
        createdText.addMouseListener(new BgMouseClickForwarder2200(this));
        createdText.addActionListener(new MetadataSearchCreatedTextListener(this));

        modifiedText.setFont(new Font("Arial", 0, 12));
        modifiedText.setToolTipText(bundle.getString("jTextBuscaMetadatosFechaVacio")); // NOI18N
        modifiedText.setEnabled(false);
        modifiedText.setPreferredSize(new Dimension(6, 22));
        modifiedText.addMouseListener(new BgMouseClickForwarder2300(this));

        managerText.setToolTipText(bundle.getString("jTextBuscaMetadatosVacio")); // NOI18N
        managerText.setEnabled(false);
        managerText.setPreferredSize(new Dimension(6, 21));

        companyText.setToolTipText(bundle.getString("jTextBuscaMetadatosVacio")); // NOI18N
        companyText.setEnabled(false);
        companyText.setMaximumSize(new Dimension(6, 20));
        companyText.setPreferredSize(new Dimension(6, 21));
        companyText.setVerifyInputWhenFocusTarget(false);

        propertiesTable.setFont(new Font("Arial", 0, 12));
        // The table model starts with no rows and two columns whose headers are replaced by
        // localized names on each reset. formComponentShown and the property button handlers cast
        // it to DefaultTableModel, so the model installed here must be one.
        propertiesTable.setModel(new MetadataSearchPropsTableModel(this,
                new Object [][] {

                },
                new String [] {
                    "Propiedad", "Valor"
                }
        ));
        propertiesTable.setToolTipText(bundle.getString("jTextBuscaMetadatosVacio")); // NOI18N
        tableScrollPane.setViewportView(propertiesTable);

        addPropertyButton.setFont(new Font("Arial", 0, 11));
        addPropertyButton.setText(bundle.getString("jButtonAddProp")); // NOI18N
        addPropertyButton.setEnabled(false);
        addPropertyButton.setInheritsPopupMenu(true);
        addPropertyButton.setMaximumSize(new Dimension(63, 18));
        addPropertyButton.setMinimumSize(new Dimension(63, 18));
        addPropertyButton.setPreferredSize(new Dimension(63, 18));
        addPropertyButton.addActionListener(new BgActionForwarder2400(this));

        editButton.setFont(new Font("Arial", 0, 11));
        editButton.setText(bundle.getString("jButtonEditarProp")); // NOI18N
        editButton.setEnabled(false);
        editButton.setPreferredSize(new Dimension(75, 18));
        editButton.addActionListener(new BgActionForwarder2500(this));

        deleteButton.setFont(new Font("Arial", 0, 11));
        deleteButton.setText(bundle.getString("jButtonBorraProp")); // NOI18N
        deleteButton.setEnabled(false);
        deleteButton.setMaximumSize(new Dimension(59, 18));
        deleteButton.setMinimumSize(new Dimension(59, 18));
        deleteButton.setPreferredSize(new Dimension(59, 18));
        deleteButton.addActionListener(new BgActionForwarder2600(this));

        categoryCheck.setFont(new Font("Arial", 0, 12));
        categoryCheck.setText(bundle.getString("jCheckCategoria")); // NOI18N
        categoryCheck.setToolTipText(bundle.getString("checkToolTipSearch")); // NOI18N
        categoryCheck.addActionListener(new BgActionForwarder2700(this));

        categoryText.setToolTipText(bundle.getString("jTextBuscaMetadatosVacio")); // NOI18N
        categoryText.setEnabled(false);
        categoryText.setPreferredSize(new Dimension(6, 21));

        producerToolCheck.setFont(new Font("Arial", 0, 12));
        producerToolCheck.setText(bundle.getString("checkProducerTool")); // NOI18N
        producerToolCheck.setToolTipText(bundle.getString("checkToolTipSearch")); // NOI18N
        producerToolCheck.addActionListener(new BgActionForwarder2800(this));

        producerToolText.setToolTipText(bundle.getString("jTextBuscaMetadatosVacio")); // NOI18N
        producerToolText.setEnabled(false);
        producerToolText.setPreferredSize(new Dimension(6, 21));
        producerToolText.addActionListener(new MetadataSearchProducerToolTextListener(this));

        modifiedByCheck.setFont(new Font("Arial", 0, 12));
        modifiedByCheck.setText(bundle.getString("jCheckModifiedBy")); // NOI18N
        modifiedByCheck.setToolTipText(bundle.getString("checkToolTipSearch")); // NOI18N
        modifiedByCheck.addActionListener(new BgActionForwarder2900(this));

        modifiedByText.setToolTipText(bundle.getString("jTextBuscaMetadatosVacio")); // NOI18N
        modifiedByText.setEnabled(false);
        modifiedByText.setPreferredSize(new Dimension(6, 21));

        revisionCheck.setFont(new Font("Arial", 0, 12));
        revisionCheck.setText(bundle.getString("jCheckNRevision")); // NOI18N
        revisionCheck.setToolTipText(bundle.getString("checkToolTipSearch")); // NOI18N
        revisionCheck.addActionListener(new BgActionForwarder3000(this));

        // The default SpinnerNumberModel holds an Integer 0 with no bounds and step 1. Turning off
        // setAllowsInvalid makes the editor reject keystrokes that would not form a valid number,
        // so the spinner's value stays a number.
        revisionSpinner.setModel(new SpinnerNumberModel());
        revisionSpinner.setToolTipText("");
        revisionSpinner.setEnabled(false);
        revisionSpinner.setPreferredSize(new Dimension(26, 22));

        ((DefaultFormatter)((JSpinner.DefaultEditor)revisionSpinner.getEditor()).getTextField().getFormatter()).setAllowsInvalid(false);

        templateCheck.setFont(new Font("Arial", 0, 12));
        templateCheck.setText(bundle.getString("jCheckPlantilla")); // NOI18N
        templateCheck.setToolTipText(bundle.getString("checkToolTipSearch")); // NOI18N
        templateCheck.addActionListener(new BgActionForwarder3100(this));

        templateText.setToolTipText(bundle.getString("jTextBuscaMetadatosVacio")); // NOI18N
        templateText.setEnabled(false);
        templateText.setPreferredSize(new Dimension(6, 21));

        applicationCheck.setFont(new Font("Arial", 0, 12));
        applicationCheck.setText(bundle.getString("jCheckAplicacion")); // NOI18N
        applicationCheck.setToolTipText(bundle.getString("checkToolTipSearch")); // NOI18N
        applicationCheck.addActionListener(new BgActionForwarder3200(this));

        applicationText.setToolTipText(bundle.getString("jTextBuscaMetadatosVacio")); // NOI18N
        applicationText.setEnabled(false);
        applicationText.setPreferredSize(new Dimension(6, 21));
        applicationText.addActionListener(new MetadataSearchApplicationTextListener(this));

        contentTypeCheck.setFont(new Font("Arial", 0, 12));
        contentTypeCheck.setText(bundle.getString("jCheckTipoContenido")); // NOI18N
        contentTypeCheck.setToolTipText(bundle.getString("checkToolTipSearch")); // NOI18N
        contentTypeCheck.addActionListener(new BgActionForwarder3300(this));

        contentTypeText.setToolTipText(bundle.getString("jTextBuscaMetadatosVacio")); // NOI18N
        contentTypeText.setEnabled(false);
        contentTypeText.setPreferredSize(new Dimension(6, 21));

        editTimeCheck.setFont(new Font("Arial", 0, 12));
        editTimeCheck.setText(bundle.getString("jCheckTiempoEdicion")); // NOI18N
        editTimeCheck.setToolTipText(bundle.getString("checkToolTipSearch")); // NOI18N
        editTimeCheck.setPreferredSize(new Dimension(113, 20));
        editTimeCheck.addActionListener(new BgActionForwarder3400(this));

        // Edit time uses a Long model starting at 0 with no bounds and step 1, so getValue returns
        // a Long. passesFilters relies on that type in its equals test against the document's
        // editing time.
        editTimeSpinner.setModel(new SpinnerNumberModel(Long.valueOf(0L), null, null, Long.valueOf(1L)));
        editTimeSpinner.setToolTipText("");
        editTimeSpinner.setEnabled(false);
        editTimeSpinner.setMinimumSize(new Dimension(26, 20));
        editTimeSpinner.setPreferredSize(new Dimension(26, 22));

        ((DefaultFormatter)((JSpinner.DefaultEditor)editTimeSpinner.getEditor()).getTextField().getFormatter()).setAllowsInvalid(false);

        printDateCheck.setFont(new Font("Arial", 0, 12));
        printDateCheck.setText(bundle.getString("jCheckFechaImpresion")); // NOI18N
        printDateCheck.setToolTipText(bundle.getString("checkToolTipSearch")); // NOI18N
        printDateCheck.addActionListener(new BgActionForwarder3500(this));

        printDateText.setFont(new Font("Arial", 0, 12));
        printDateText.setToolTipText(bundle.getString("jTextBuscaMetadatosFechaVacio")); // NOI18N
        printDateText.setEnabled(false);
        printDateText.setPreferredSize(new Dimension(6, 22));
        printDateText.addMouseListener(new BgMouseClickForwarder3600(this));
        printDateText.addActionListener(new MetadataSearchPrintDateTextListener(this));

        commentsCheck.setFont(new Font("Arial", 0, 12));
        commentsCheck.setText(bundle.getString("jCheckComentarios")); // NOI18N
        commentsCheck.setToolTipText(bundle.getString("checkToolTipSearch")); // NOI18N
        commentsCheck.addActionListener(new BgActionForwarder3700(this));

        avisoLabel.setFont(new Font("Arial", 0, 12));
        avisoLabel.setText(bundle.getString("jLabelAvisoBuscaContenido")); // NOI18N

        commentsText.setEnabled(false);
        commentsText.setPreferredSize(new Dimension(6, 21));

        printedByCheck.setFont(new Font("Arial", 0, 12));
        printedByCheck.setText(bundle.getString("jCheckImpresoPor")); // NOI18N
        printedByCheck.addActionListener(new BgActionForwarder3800(this));

        printedByText.setEnabled(false);
        printedByText.setPreferredSize(new Dimension(6, 21));

        // Options panel layout. The horizontal group places a left column of 130-pixel check boxes
        // beside 190-pixel fields and a right column of check boxes of about 127 pixels beside
        // further 190-pixel fields. The warning label spans the top, and the custom-property
        // buttons sit indented under their check box, left of the table.
        GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        contentPanelLayout.setHorizontalGroup(
            contentPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(contentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(contentPanelLayout.createParallelGroup(Alignment.TRAILING, false)
                    .addComponent(avisoLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(contentPanelLayout.createSequentialGroup()
                        .addGroup(contentPanelLayout.createParallelGroup(Alignment.TRAILING)
                            .addGroup(contentPanelLayout.createParallelGroup(Alignment.LEADING)
                                .addGroup(contentPanelLayout.createSequentialGroup()
                                    .addGroup(contentPanelLayout.createParallelGroup(Alignment.TRAILING, false)
                                        .addComponent(titleCheck, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(subjectCheck, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE))
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addGroup(contentPanelLayout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(titleText, GroupLayout.PREFERRED_SIZE, 190, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(subjectText, GroupLayout.PREFERRED_SIZE, 190, GroupLayout.PREFERRED_SIZE)))
                                .addGroup(contentPanelLayout.createSequentialGroup()
                                    .addGroup(contentPanelLayout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(customPropsCheck, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                                        .addGroup(contentPanelLayout.createSequentialGroup()
                                            .addGap(32, 32, 32)
                                            .addGroup(contentPanelLayout.createParallelGroup(Alignment.LEADING)
                                                .addComponent(editButton, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(addPropertyButton, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE))))
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(tableScrollPane, GroupLayout.PREFERRED_SIZE, 190, GroupLayout.PREFERRED_SIZE))
                                .addGroup(contentPanelLayout.createSequentialGroup()
                                    .addComponent(keywordsCheck, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(keywordsText, GroupLayout.PREFERRED_SIZE, 190, GroupLayout.PREFERRED_SIZE)))
                            .addGroup(contentPanelLayout.createSequentialGroup()
                                .addGroup(contentPanelLayout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(authorCheck, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                                    .addGroup(contentPanelLayout.createParallelGroup(Alignment.TRAILING)
                                        .addGroup(contentPanelLayout.createParallelGroup(Alignment.LEADING)
                                            .addComponent(modifiedCheck, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(createdCheck, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE))
                                        .addComponent(managerCheck, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(Alignment.TRAILING, contentPanelLayout.createSequentialGroup()
                                        .addComponent(companyCheck, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(ComponentPlacement.RELATED)))
                                .addGroup(contentPanelLayout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(authorText, GroupLayout.PREFERRED_SIZE, 190, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(createdText, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 190, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(managerText, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 190, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(modifiedText, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 190, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(companyText, GroupLayout.PREFERRED_SIZE, 190, GroupLayout.PREFERRED_SIZE))))
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addGroup(contentPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(templateCheck, GroupLayout.PREFERRED_SIZE, 126, GroupLayout.PREFERRED_SIZE)
                            .addComponent(categoryCheck, GroupLayout.PREFERRED_SIZE, 127, GroupLayout.PREFERRED_SIZE)
                            .addComponent(modifiedByCheck, GroupLayout.PREFERRED_SIZE, 127, GroupLayout.PREFERRED_SIZE)
                            .addComponent(printedByCheck, GroupLayout.PREFERRED_SIZE, 127, GroupLayout.PREFERRED_SIZE)
                            .addComponent(revisionCheck, GroupLayout.PREFERRED_SIZE, 127, GroupLayout.PREFERRED_SIZE)
                            .addGroup(contentPanelLayout.createParallelGroup(Alignment.LEADING)
                                .addComponent(printDateCheck, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 127, GroupLayout.PREFERRED_SIZE)
                                .addComponent(commentsCheck, GroupLayout.PREFERRED_SIZE, 127, GroupLayout.PREFERRED_SIZE))
                            .addComponent(editTimeCheck, GroupLayout.PREFERRED_SIZE, 124, GroupLayout.PREFERRED_SIZE)
                            .addComponent(contentTypeCheck, GroupLayout.PREFERRED_SIZE, 126, GroupLayout.PREFERRED_SIZE)
                            .addComponent(applicationCheck, GroupLayout.PREFERRED_SIZE, 126, GroupLayout.PREFERRED_SIZE)
                            .addComponent(producerToolCheck))
                        .addGap(5, 5, 5)
                        .addGroup(contentPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(modifiedByText, GroupLayout.PREFERRED_SIZE, 190, GroupLayout.PREFERRED_SIZE)
                            .addComponent(categoryText, GroupLayout.PREFERRED_SIZE, 190, GroupLayout.PREFERRED_SIZE)
                            .addComponent(revisionSpinner, GroupLayout.PREFERRED_SIZE, 190, GroupLayout.PREFERRED_SIZE)
                            .addComponent(templateText, GroupLayout.PREFERRED_SIZE, 190, GroupLayout.PREFERRED_SIZE)
                            .addComponent(commentsText, GroupLayout.PREFERRED_SIZE, 190, GroupLayout.PREFERRED_SIZE)
                            .addComponent(printDateText, GroupLayout.PREFERRED_SIZE, 190, GroupLayout.PREFERRED_SIZE)
                            .addComponent(contentTypeText, GroupLayout.PREFERRED_SIZE, 190, GroupLayout.PREFERRED_SIZE)
                            .addComponent(applicationText, GroupLayout.PREFERRED_SIZE, 190, GroupLayout.PREFERRED_SIZE)
                            .addComponent(printedByText, GroupLayout.PREFERRED_SIZE, 190, GroupLayout.PREFERRED_SIZE)
                            .addComponent(editTimeSpinner, GroupLayout.PREFERRED_SIZE, 190, GroupLayout.PREFERRED_SIZE)
                            .addComponent(producerToolText, GroupLayout.PREFERRED_SIZE, 190, GroupLayout.PREFERRED_SIZE))
                        .addGap(5, 5, 5)))
                .addGap(10, 10, 10))
        );
        // The vertical group pairs one left and one right filter per row: title with category,
        // subject with producer, author with modified-by, keywords with revision, created with
        // template, modified with application, manager with content type, and company with edit
        // time. The custom-property block sits beside printed-by, print date and comments.
        contentPanelLayout.setVerticalGroup(
            contentPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, contentPanelLayout.createSequentialGroup()
                .addGap(5, 5, 5)
                .addComponent(avisoLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(contentPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(contentPanelLayout.createSequentialGroup()
                        .addGroup(contentPanelLayout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(titleCheck, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(titleText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(categoryCheck, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(categoryText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGap(5, 5, 5)
                        .addGroup(contentPanelLayout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(subjectCheck, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(subjectText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(producerToolCheck, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(producerToolText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGap(5, 5, 5)
                        .addGroup(contentPanelLayout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(authorCheck, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(authorText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(modifiedByCheck)
                            .addComponent(modifiedByText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGap(5, 5, 5)
                        .addGroup(contentPanelLayout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(keywordsCheck, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(keywordsText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(revisionCheck, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(revisionSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGap(5, 5, 5)
                        .addGroup(contentPanelLayout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(createdCheck, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(createdText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(templateCheck, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(templateText, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addGroup(contentPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(contentPanelLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(modifiedCheck, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(modifiedText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(applicationCheck, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addComponent(applicationText, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addGroup(contentPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(contentTypeCheck, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addGroup(contentPanelLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(managerCheck, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(managerText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(contentTypeText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addGap(5, 5, 5)
                .addGroup(contentPanelLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(companyCheck, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(companyText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(editTimeCheck, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(editTimeSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addGroup(contentPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(contentPanelLayout.createParallelGroup(Alignment.LEADING, false)
                        .addGroup(Alignment.TRAILING, contentPanelLayout.createSequentialGroup()
                            .addComponent(customPropsCheck, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addComponent(addPropertyButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(editButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addComponent(tableScrollPane, GroupLayout.PREFERRED_SIZE, 99, GroupLayout.PREFERRED_SIZE))
                    .addGroup(contentPanelLayout.createSequentialGroup()
                        .addGroup(contentPanelLayout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(printedByText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(printedByCheck, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(5, 5, 5)
                        .addGroup(contentPanelLayout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(printDateCheck, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(printDateText, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGap(5, 5, 5)
                        .addGroup(contentPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(commentsText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(commentsCheck, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                .addGap(13, 13, 13))
        );

        // The options panel is wrapped in its scroll pane and added as the first tab, index 0.
        // formComponentShown relabels the tab by that index.
        optionsScrollPane.setViewportView(contentPanel);

        tabbedPane.addTab(bundle.getString("jLabelBuscarMetadatos"), optionsScrollPane);

        processingLabel.setFont(new Font("Arial", 0, 12));
        processingLabel.setHorizontalAlignment(SwingConstants.LEFT);
        processingLabel.setText("Procesando fichero:");
        processingLabel.setHorizontalTextPosition(SwingConstants.LEFT);
        processingLabel.setPreferredSize(new Dimension(750, 14));

        // Content pane layout, top to bottom: folder field with folder button, the eight family
        // boxes with the search button, selectAll with the progress bar and the recursive box, the
        // processing label, then the tabbed pane.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(13, 13, 13)
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(4, 4, 4)
                        .addGroup(layout.createParallelGroup(Alignment.LEADING, false)
                            .addComponent(directoryText, GroupLayout.PREFERRED_SIZE, 530, GroupLayout.PREFERRED_SIZE)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(wordCheck)
                                .addGap(5, 5, 5)
                                .addComponent(excelCheck)
                                .addGap(5, 5, 5)
                                .addComponent(powerPointCheck)
                                .addGap(5, 5, 5)
                                .addComponent(visioCheck)
                                .addGap(5, 5, 5)
                                .addComponent(odtCheck)
                                .addGap(5, 5, 5)
                                .addComponent(odsCheck)
                                .addGap(5, 5, 5)
                                .addComponent(odpCheck)
                                .addGap(5, 5, 5)
                                .addComponent(pdfCheck))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(selectAllCheck, GroupLayout.PREFERRED_SIZE, 113, GroupLayout.PREFERRED_SIZE)
                                .addGap(10, 10, 10)
                                .addComponent(progressBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(folderButton, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(searchButton, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)))
                            .addGroup(layout.createSequentialGroup()
                                .addGap(10, 10, 10)
                                .addComponent(recursiveCheck, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                        .addGap(10, 10, 10))
                    .addGroup(layout.createParallelGroup(Alignment.TRAILING, false)
                        .addComponent(processingLabel, Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                        .addComponent(tabbedPane, Alignment.LEADING)))
                .addGap(10, 10, 10))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(13, 13, 13)
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(folderButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(directoryText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(11, 11, 11)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(powerPointCheck)
                    .addComponent(wordCheck)
                    .addComponent(excelCheck)
                    .addComponent(visioCheck)
                    .addComponent(odtCheck)
                    .addComponent(odsCheck)
                    .addComponent(odpCheck)
                    .addComponent(pdfCheck)
                    .addComponent(searchButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(11, 11, 11)
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(recursiveCheck)
                    .addComponent(selectAllCheck, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE))
                .addGap(10, 10, 10)
                .addComponent(processingLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0))
        );

        // pack sizes the frame to the layouts' preferred sizes once every component is in place.
        pack();
    }

    /**
     * Closing stops a running search and gives control back to the main window and its list.
     */
    void formWindowClosing(WindowEvent evt) {
        // interrupt only sets the thread's interrupt status. The search stops only where that
        // thread checks the status, so work may go on briefly after the window closes.
        if (searchThread != null && searchThread.isAlive()) {
            searchThread.interrupt();
        }
        // MetaCleanMain.instance is enabled and shown again whether or not a search was running
        // when the window closed.
        MetaCleanMain.instance.setEnabled(true);
        MetaCleanMain.instance.setVisible(true);
        MetaCleanMain.bindListSelection(MetaCleanMain.fileList, false);
    }

    /**
     * Restablece el formulario y recarga los textos cada vez que se muestra la ventana
     */
    void formComponentShown(ComponentEvent evt) {
        // Performs a full reset: reloads the bundle, relabels every control, clears selections,
        // texts, spinner values and table rows, and sets family-box availability from the license.
        // The frame is kept above other windows, which folderButtonActionPerformed lifts while its
        // chooser is open.
        setAlwaysOnTop(true);
        // The bundle is reloaded before any text below is read, so every label, tool tip and
        // placeholder uses the locale in effect at this moment.
        bundle = ResourceBundle.getBundle("properties.MyResources", MetaCleanMain.locale);
        processingLabel.setVisible(false);
        setTitle(bundle.getString("ventanaBuscarMetadatos"));
        directoryText.setText(bundle.getString("jTextDirectorioBusqueda"));
        tabbedPane.setTitleAt(0, bundle.getString("jLabelBuscarMetadatos"));
        // All family boxes, selectAll and recursive are cleared and search is disabled, so a new
        // search needs a fresh choice of families. The folder field got its placeholder back
        // above, so a folder must be chosen again too.
        wordCheck.setSelected(false);
        powerPointCheck.setSelected(false);
        excelCheck.setSelected(false);
        visioCheck.setSelected(false);
        odpCheck.setSelected(false);
        odsCheck.setSelected(false);
        odtCheck.setSelected(false);
        pdfCheck.setSelected(false);
        selectAllCheck.setSelected(false);
        recursiveCheck.setSelected(false);
        searchButton.setEnabled(false);
        folderButton.setEnabled(true);

        // Licencia completa
        if (MetaCleanMain.license.isFullLicense() || (MetaCleanMain.license.allowsMicrosoftOffice() && MetaCleanMain.license.allowsOpenOffice() && MetaCleanMain.license.allowsPdf())) {
            // Unlike enableFileTypes, these branches ignore searchType and also disable the
            // families the license lacks. Example: a license allowing Office and PDF but not
            // OpenOffice enables Word, PowerPoint, Excel, Visio and PDF and disables the three ODF
            // boxes.
            wordCheck.setEnabled(true);
            powerPointCheck.setEnabled(true);
            excelCheck.setEnabled(true);
            visioCheck.setEnabled(true);
            odpCheck.setEnabled(true);
            odsCheck.setEnabled(true);
            odtCheck.setEnabled(true);
            pdfCheck.setEnabled(true);
        } else if (MetaCleanMain.license.allowsMicrosoftOffice() && MetaCleanMain.license.allowsOpenOffice()) {
            wordCheck.setEnabled(true);
            powerPointCheck.setEnabled(true);
            excelCheck.setEnabled(true);
            visioCheck.setEnabled(true);
            odpCheck.setEnabled(true);
            odsCheck.setEnabled(true);
            odtCheck.setEnabled(true);
            pdfCheck.setEnabled(false);
        } else if (MetaCleanMain.license.allowsMicrosoftOffice() && MetaCleanMain.license.allowsPdf()) {
            wordCheck.setEnabled(true);
            powerPointCheck.setEnabled(true);
            excelCheck.setEnabled(true);
            visioCheck.setEnabled(true);
            pdfCheck.setEnabled(true);
            odpCheck.setEnabled(false);
            odsCheck.setEnabled(false);
            odtCheck.setEnabled(false);
        } else if (MetaCleanMain.license.allowsOpenOffice() && MetaCleanMain.license.allowsPdf()) {
            odpCheck.setEnabled(true);
            odsCheck.setEnabled(true);
            odtCheck.setEnabled(true);
            pdfCheck.setEnabled(true);
            wordCheck.setEnabled(false);
            powerPointCheck.setEnabled(false);
            excelCheck.setEnabled(false);
            visioCheck.setEnabled(false);
        } else if (MetaCleanMain.license.allowsMicrosoftOffice()) {
            wordCheck.setEnabled(true);
            powerPointCheck.setEnabled(true);
            excelCheck.setEnabled(true);
            visioCheck.setEnabled(true);
            odpCheck.setEnabled(false);
            odsCheck.setEnabled(false);
            odtCheck.setEnabled(false);
            pdfCheck.setEnabled(false);
        } else if (MetaCleanMain.license.allowsOpenOffice()) {
            odpCheck.setEnabled(true);
            odsCheck.setEnabled(true);
            odtCheck.setEnabled(true);
            pdfCheck.setEnabled(false);
            wordCheck.setEnabled(false);
            powerPointCheck.setEnabled(false);
            excelCheck.setEnabled(false);
            visioCheck.setEnabled(false);
        } else if (MetaCleanMain.license.allowsPdf()) {
            pdfCheck.setEnabled(true);
            odpCheck.setEnabled(false);
            odsCheck.setEnabled(false);
            odtCheck.setEnabled(false);
            wordCheck.setEnabled(false);
            powerPointCheck.setEnabled(false);
            excelCheck.setEnabled(false);
            visioCheck.setEnabled(false);
        }

        // selectAll and recursive are enabled after any branch, re-enabling them even when a
        // previous search start had locked them.
        selectAllCheck.setEnabled(true);
        recursiveCheck.setEnabled(true);
        selectAllCheck.setText(bundle.getString("jCheckBoxMarcarTodos"));
        recursiveCheck.setText(bundle.getString("jCheckBoxRecursivo"));
        searchButton.setText(bundle.getString("jButtonBuscaFicherosExt"));
        progressBar.setVisible(false);
        avisoLabel.setText(bundle.getString("jLabelAvisoBuscaContenido"));
        modifiedCheck.setText(bundle.getString("checkboxModificado"));
        modifiedCheck.setSelected(false);
        modifiedCheck.setToolTipText(bundle.getString("metadatosTodosFicheros"));
        createdCheck.setText(bundle.getString("checkboxCreado"));
        createdCheck.setSelected(false);
        createdCheck.setToolTipText(bundle.getString("metadatosTodosFicheros"));
        keywordsCheck.setText(bundle.getString("checkPalabrasClave"));
        keywordsCheck.setSelected(false);
        keywordsCheck.setToolTipText(bundle.getString("metadatosTodosFicheros"));
        authorCheck.setText(bundle.getString("checkAutor"));
        authorCheck.setToolTipText(bundle.getString("metadatosTodosFicheros"));
        authorCheck.setSelected(false);
        subjectCheck.setText(bundle.getString("checkAsunto"));
        subjectCheck.setSelected(false);
        subjectCheck.setToolTipText(bundle.getString("metadatosTodosFicheros"));
        titleCheck.setText(bundle.getString("checkTitulo"));
        titleCheck.setToolTipText(bundle.getString("metadatosTodosFicheros"));
        titleCheck.setSelected(false);
        categoryCheck.setText(bundle.getString("jCheckCategoria"));
        categoryCheck.setToolTipText(bundle.getString("metadatosMOFicheros"));
        categoryCheck.setSelected(false);
        producerToolCheck.setText(bundle.getString("checkProducerTool"));
        producerToolCheck.setToolTipText(bundle.getString("metadatosPDFFicheros"));
        producerToolCheck.setSelected(false);
        modifiedByCheck.setText(bundle.getString("jCheckModifiedBy"));
        modifiedByCheck.setToolTipText(bundle.getString("metadatosMOOOFicheros"));
        modifiedByCheck.setSelected(false);
        revisionCheck.setText(bundle.getString("jCheckNRevision"));
        revisionCheck.setToolTipText(bundle.getString("metadatosMOOOFicheros"));
        revisionCheck.setSelected(false);
        templateCheck.setText(bundle.getString("jCheckPlantilla"));
        templateCheck.setToolTipText(bundle.getString("metadatosMOFicheros"));
        templateCheck.setSelected(false);
        applicationCheck.setText(bundle.getString("jCheckAplicacion"));
        applicationCheck.setToolTipText(bundle.getString("metadatosTodosFicheros"));
        applicationCheck.setSelected(false);
        managerCheck.setText(bundle.getString("checkManager"));
        managerCheck.setToolTipText(bundle.getString("metadatosMOFicheros"));
        managerCheck.setSelected(false);
        companyCheck.setText(bundle.getString("checkCompany"));
        companyCheck.setToolTipText(bundle.getString("metadatosMOFicheros"));
        companyCheck.setSelected(false);
        editTimeSpinner.setToolTipText(bundle.getString("jSpinnerTiempoEdicionMsg"));
        editTimeCheck.setText(bundle.getString("jCheckTiempoEdicion"));
        editTimeCheck.setToolTipText(bundle.getString("metadatosMOOOFicheros"));
        editTimeCheck.setSelected(false);
        contentTypeCheck.setText(bundle.getString("jCheckTipoContenido"));
        contentTypeCheck.setToolTipText(bundle.getString("metadatosMOFicheros"));
        contentTypeCheck.setSelected(false);
        printedByCheck.setText(bundle.getString("jCheckImpresoPor"));
        printedByCheck.setToolTipText(bundle.getString("metadatosOOFicheros"));
        printedByCheck.setSelected(false);
        printDateCheck.setText(bundle.getString("jCheckFechaImpresion"));
        printDateCheck.setToolTipText(bundle.getString("metadatosMOOOFicheros"));
        printDateCheck.setSelected(false);
        commentsCheck.setText(bundle.getString("jCheckComentarios"));
        commentsCheck.setToolTipText(bundle.getString("metadatosMOOOFicheros"));
        commentsCheck.setSelected(false);
        customPropsCheck.setText(bundle.getString("jCheckPropPersonalizadas"));
        customPropsCheck.setToolTipText(bundle.getString("metadatosTodosFicheros"));
        customPropsCheck.setSelected(false);
        addPropertyButton.setText(bundle.getString("jButtonAddProp"));
        addPropertyButton.setEnabled(false);
        editButton.setText(bundle.getString("jButtonEditarProp"));
        editButton.setEnabled(false);
        deleteButton.setText(bundle.getString("jButtonBorraProp"));
        deleteButton.setEnabled(false);

        // Headers are replaced with localized names and every row is removed, so custom-property
        // filters never carry over from one showing to the next.
        DefaultTableModel model = (DefaultTableModel) propertiesTable.getModel();
        model.setColumnIdentifiers(new String[]{bundle.getString("jTableColumn1"), bundle.getString("jTableColumn2")});
        // Rows are removed from the last index down. Removing index rowCount - 1 each time never
        // shifts a row that is still waiting to be removed, and an empty model skips the loop.
        for (int rowCount = model.getRowCount(); rowCount > 0; rowCount--) {
            model.removeRow(rowCount - 1);
        }

        // Every filter field and spinner is disabled again to match its unticked box. Date fields
        // get the date tool tip, and the others get the empty-filter tool tip.
        titleText.setEnabled(false);
        titleText.setToolTipText(bundle.getString("jTextBuscaMetadatosVacio"));
        subjectText.setEnabled(false);
        subjectText.setToolTipText(bundle.getString("jTextBuscaMetadatosVacio"));
        authorText.setEnabled(false);
        authorText.setToolTipText(bundle.getString("jTextBuscaMetadatosVacio"));
        keywordsText.setEnabled(false);
        keywordsText.setToolTipText(bundle.getString("jTextBuscaMetadatosVacio"));
        createdText.setEnabled(false);
        createdText.setToolTipText(bundle.getString("jTextFechaMsgBuscaContenido"));
        modifiedText.setEnabled(false);
        modifiedText.setToolTipText(bundle.getString("jTextFechaMsgBuscaContenido"));
        managerText.setEnabled(false);
        managerText.setToolTipText(bundle.getString("jTextBuscaMetadatosVacio"));
        companyText.setToolTipText(bundle.getString("jTextBuscaMetadatosVacio"));
        companyText.setEnabled(false);
        categoryText.setEnabled(false);
        categoryText.setToolTipText(bundle.getString("jTextBuscaMetadatosVacio"));
        producerToolText.setEnabled(false);
        producerToolText.setToolTipText(bundle.getString("jTextBuscaMetadatosVacio"));
        modifiedByText.setEnabled(false);
        modifiedByText.setToolTipText(bundle.getString("jTextBuscaMetadatosVacio"));
        revisionSpinner.setEnabled(false);
        templateText.setEnabled(false);
        templateText.setToolTipText(bundle.getString("jTextBuscaMetadatosVacio"));
        applicationText.setEnabled(false);
        applicationText.setToolTipText(bundle.getString("jTextBuscaMetadatosVacio"));
        contentTypeText.setEnabled(false);
        contentTypeText.setToolTipText(bundle.getString("jTextBuscaMetadatosVacio"));
        editTimeSpinner.setEnabled(false);
        printedByText.setEnabled(false);
        printedByText.setToolTipText(bundle.getString("jTextBuscaMetadatosVacio"));
        printDateText.setEnabled(false);
        printDateText.setToolTipText(bundle.getString("jTextFechaMsgBuscaContenido"));
        commentsText.setEnabled(false);
        commentsText.setToolTipText(bundle.getString("jTextFechaMsgBuscaContenido"));
        subjectText.setText("");
        authorText.setText("");
        titleText.setText("");
        keywordsText.setText("");
        createdText.setText("");
        modifiedText.setText("");
        managerText.setText("");
        companyText.setText("");
        categoryText.setText("");
        producerToolText.setText("");
        modifiedByText.setText("");
        // revisionSpinner gets an Integer 0 and editTimeSpinner a Long 0. Each value keeps the
        // type its model started with, so the comparisons in passesFilters behave the same after a
        // reset as on first use.
        revisionSpinner.setValue(0);
        editTimeSpinner.setValue(0L);
        templateText.setText("");
        applicationText.setText("");
        contentTypeText.setText("");
        printedByText.setText("");
        printDateText.setText("");
        commentsText.setText("");
    }

    /**
     * Each family handler can only enable search. It does so when its own box is ticked and the
     * folder field holds something other than the placeholder. Unticking a box leaves the search
     * button as it is.
     */
    void odsCheckActionPerformed(ActionEvent evt) {
        if (odsCheck.isSelected() && directoryText.getText().length() > 0
                && !directoryText.getText().contentEquals(bundle.getString("jTextDirectorioBusqueda"))) {
            searchButton.setEnabled(true);
        }
    }

    /**
     * Same rule as the ODS handler, applied to the Visio box.
     */
    void visioCheckActionPerformed(ActionEvent evt) {
        if (visioCheck.isSelected() && directoryText.getText().length() > 0
                && !directoryText.getText().contentEquals(bundle.getString("jTextDirectorioBusqueda"))) {
            searchButton.setEnabled(true);
        }
    }

    /**
     * Same rule, applied to the PDF box.
     */
    void pdfCheckActionPerformed(ActionEvent evt) {
        if (pdfCheck.isSelected() && directoryText.getText().length() > 0
                && !directoryText.getText().contentEquals(bundle.getString("jTextDirectorioBusqueda"))) {
            searchButton.setEnabled(true);
        }
    }

    /**
     * Lets the user choose a folder and, if any family box is already ticked, enables search. The
     * family handlers cover the other order, with families chosen after the folder.
     */
    void folderButtonActionPerformed(ActionEvent evt) {
        // Always-on-top is dropped while the chooser is open, because showOpenDialog is called
        // with a null parent and the chooser could otherwise sit behind this frame. It is restored
        // after the dialog closes, whichever button the user pressed.
        setAlwaysOnTop(false);
        JFileChooser chooser = new JFileChooser();
        MetaCleanMain.disableHomeFolderButtons(chooser);
        chooser.setLocale(MetaCleanMain.locale);
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        // Cancelling the chooser leaves the folder field and the search button unchanged. On
        // approval the null check guards getSelectedFile, so a missing selection keeps the
        // previous folder text while the search button may still be enabled.
        if (chooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
            File selectedFile = chooser.getSelectedFile();
            if (selectedFile != null) {
                directoryText.setText(selectedFile.getAbsolutePath());
            }
            if (wordCheck.isSelected() || excelCheck.isSelected() || powerPointCheck.isSelected() || visioCheck.isSelected()
                    || odtCheck.isSelected() || odsCheck.isSelected() || odpCheck.isSelected() || pdfCheck.isSelected()) {
                searchButton.setEnabled(true);
            }
        }
        setAlwaysOnTop(true);
    }

    /**
     * Same rule as the other family handlers, applied to the Word box.
     */
    void wordCheckActionPerformed(ActionEvent evt) {
        if (wordCheck.isSelected() && directoryText.getText().length() > 0
                && !directoryText.getText().contentEquals(bundle.getString("jTextDirectorioBusqueda"))) {
            searchButton.setEnabled(true);
        }
    }

    /**
     * Same rule, applied to the PowerPoint box.
     */
    void powerPointCheckActionPerformed(ActionEvent evt) {
        if (powerPointCheck.isSelected() && directoryText.getText().length() > 0
                && !directoryText.getText().contentEquals(bundle.getString("jTextDirectorioBusqueda"))) {
            searchButton.setEnabled(true);
        }
    }

    /**
     * Same rule, applied to the Excel box.
     */
    void excelCheckActionPerformed(ActionEvent evt) {
        if (excelCheck.isSelected() && directoryText.getText().length() > 0
                && !directoryText.getText().contentEquals(bundle.getString("jTextDirectorioBusqueda"))) {
            searchButton.setEnabled(true);
        }
    }

    /**
     * Same rule, applied to the ODP box.
     */
    void odpCheckActionPerformed(ActionEvent evt) {
        if (odpCheck.isSelected() && directoryText.getText().length() > 0
                && !directoryText.getText().contentEquals(bundle.getString("jTextDirectorioBusqueda"))) {
            searchButton.setEnabled(true);
        }
    }

    /**
     * Same rule, applied to the ODT box.
     */
    void odtCheckActionPerformed(ActionEvent evt) {
        if (odtCheck.isSelected() && directoryText.getText().length() > 0
                && !directoryText.getText().contentEquals(bundle.getString("jTextDirectorioBusqueda"))) {
            searchButton.setEnabled(true);
        }
    }

    /**
     * Ticking selects the same families enableFileTypes would enable for this searchType and
     * license, following the same branch order, and enables search if a real folder is set.
     * Unticking clears all eight boxes and disables search.
     */
    void selectAllCheckActionPerformed(ActionEvent evt) {
        if (selectAllCheck.isSelected()) {
            // Example: searchType "OO" with a full license takes the second branch and selects
            // only the three ODF boxes, even when formComponentShown has enabled all eight.
            if (searchType.contentEquals("MO") && (MetaCleanMain.license.isFullLicense() || MetaCleanMain.license.allowsMicrosoftOffice())) {
                wordCheck.setSelected(true);
                powerPointCheck.setSelected(true);
                excelCheck.setSelected(true);
                visioCheck.setSelected(true);
            } else if (searchType.contentEquals("OO") && (MetaCleanMain.license.isFullLicense() || MetaCleanMain.license.allowsOpenOffice())) {
                odpCheck.setSelected(true);
                odsCheck.setSelected(true);
                odtCheck.setSelected(true);
            } else if (searchType.contentEquals("PDF") && (MetaCleanMain.license.isFullLicense() || MetaCleanMain.license.allowsPdf())) {
                pdfCheck.setSelected(true);
            } else if (MetaCleanMain.license.isFullLicense() || (MetaCleanMain.license.allowsMicrosoftOffice() && MetaCleanMain.license.allowsOpenOffice() && MetaCleanMain.license.allowsPdf())) {
                // Licencia completa
                wordCheck.setSelected(true);
                powerPointCheck.setSelected(true);
                excelCheck.setSelected(true);
                visioCheck.setSelected(true);
                odpCheck.setSelected(true);
                odsCheck.setSelected(true);
                odtCheck.setSelected(true);
                pdfCheck.setSelected(true);
            } else if (MetaCleanMain.license.allowsMicrosoftOffice() && MetaCleanMain.license.allowsOpenOffice()) {
                wordCheck.setSelected(true);
                powerPointCheck.setSelected(true);
                excelCheck.setSelected(true);
                visioCheck.setSelected(true);
                odpCheck.setSelected(true);
                odsCheck.setSelected(true);
                odtCheck.setSelected(true);
            } else if (MetaCleanMain.license.allowsMicrosoftOffice() && MetaCleanMain.license.allowsPdf()) {
                wordCheck.setSelected(true);
                powerPointCheck.setSelected(true);
                excelCheck.setSelected(true);
                visioCheck.setSelected(true);
                pdfCheck.setSelected(true);
            } else if (MetaCleanMain.license.allowsOpenOffice() && MetaCleanMain.license.allowsPdf()) {
                odpCheck.setSelected(true);
                odsCheck.setSelected(true);
                odtCheck.setSelected(true);
                pdfCheck.setSelected(true);
            } else if (MetaCleanMain.license.allowsMicrosoftOffice()) {
                wordCheck.setSelected(true);
                powerPointCheck.setSelected(true);
                excelCheck.setSelected(true);
                visioCheck.setSelected(true);
            } else if (MetaCleanMain.license.allowsOpenOffice()) {
                odpCheck.setSelected(true);
                odsCheck.setSelected(true);
                odtCheck.setSelected(true);
            } else if (MetaCleanMain.license.allowsPdf()) {
                pdfCheck.setSelected(true);
            }

            // Search is enabled only when the folder field holds a chosen path instead of the
            // placeholder. With no folder yet, the families are ticked but search stays off until
            // folderButtonActionPerformed runs.
            if (directoryText.getText().length() > 0
                    && !directoryText.getText().contentEquals(bundle.getString("jTextDirectorioBusqueda"))) {
                searchButton.setEnabled(true);
            }
        } else {
            // Unticking clears all eight boxes without looking at license or type, and disables
            // search whatever the folder field holds.
            wordCheck.setSelected(false);
            powerPointCheck.setSelected(false);
            excelCheck.setSelected(false);
            visioCheck.setSelected(false);
            odpCheck.setSelected(false);
            odsCheck.setSelected(false);
            odtCheck.setSelected(false);
            pdfCheck.setSelected(false);
            searchButton.setEnabled(false);
        }
    }

    /**
     * Inicia la búsqueda en segundo plano o la cancela si ya está en curso
     */
    void searchButtonActionPerformed(ActionEvent evt) {
        // The button serves as both start and cancel. It acts as cancel when its label currently
        // equals the bundle's batchProcessBotonCancelar text, and starts a search otherwise.
        String text = directoryText.getText();
        String extensions = "";
        // Starts as a 150-slot array and is replaced by the split result when any family is
        // ticked. The thread is started only in that case, so it always receives the split list.
        String[] extensionList = new String[150];

        // Cancel path: interrupts a live search, restores the search label, hides the progress and
        // processing indicators, and re-enables the folder button. enableFileTypes at the end then
        // re-enables the family, selectAll and recursive boxes.
        if (searchButton.getText().contentEquals(bundle.getString("batchProcessBotonCancelar"))) {
            if (searchThread != null && searchThread.isAlive()) {
                searchThread.interrupt();
            }
            searchButton.setText(bundle.getString("jButtonBuscaFicherosExt"));
            progressBar.setVisible(false);
            processingLabel.setVisible(false);
            folderButton.setEnabled(true);
        } else {
            // Each ticked family appends its extensions, each written with a leading dot and
            // followed by a comma. The order of families here sets the order of the list passed to
            // the thread.
            if (wordCheck.isSelected()) {
                extensions = extensions + ".doc,.dot,.docx,.docm,.dotx,.dotm,";
            }
            if (odtCheck.isSelected()) {
                extensions = extensions + ".odt,";
            }
            if (pdfCheck.isSelected()) {
                extensions = extensions + ".pdf,";
            }
            if (excelCheck.isSelected()) {
                extensions = extensions + ".xls,.xlt,.xlsx,.xlsm,.xltx,.xltm,.xlsb,";
            }
            if (odsCheck.isSelected()) {
                extensions = extensions + ".ods,";
            }
            if (powerPointCheck.isSelected()) {
                extensions = extensions + ".ppt,.pot,.pptx,.pptm,.potx,.potm,.ppsx,.ppsm,";
            }
            if (odpCheck.isSelected()) {
                extensions = extensions + ".odp,";
            }
            if (visioCheck.isSelected()) {
                extensions = extensions + ".vsd,";
            }
            // The last comma is cut off before splitting. Example: Word and PDF ticked give
            // ".doc,.dot,.docx,.docm,.dotx,.dotm,.pdf,", which becomes seven entries from ".doc"
            // to ".pdf".
            if (extensions.length() > 0) {
                extensions = extensions.substring(0, extensions.lastIndexOf(","));
                extensionList = extensions.split(",");
            }

            // A search starts only with folder text, at least one extension and at least one
            // ticked metadata filter. Otherwise a warning dialog says what is missing, and nothing
            // is started.
            if (text.length() > 0 && extensions.length() > 0) {
                boolean anyMetadataSelected = false;
                // Any one of the twenty metadata boxes counts, even one that applies to none of
                // the chosen families. passesFilters then skips it for those types, and every file
                // that was read without error passes.
                if (titleCheck.isSelected() || subjectCheck.isSelected() || authorCheck.isSelected() || keywordsCheck.isSelected()
                        || createdCheck.isSelected() || modifiedCheck.isSelected() || applicationCheck.isSelected() || customPropsCheck.isSelected()
                        || producerToolCheck.isSelected() || modifiedByCheck.isSelected() || revisionCheck.isSelected() || editTimeCheck.isSelected()
                        || printedByCheck.isSelected() || printDateCheck.isSelected() || commentsCheck.isSelected() || managerCheck.isSelected()
                        || companyCheck.isSelected() || categoryCheck.isSelected() || templateCheck.isSelected() || contentTypeCheck.isSelected()) {
                    anyMetadataSelected = true;
                }

                if (anyMetadataSelected) {
                    // Family, selectAll and recursive boxes are locked while the search runs. The
                    // early return skips enableFileTypes below, so they stay locked until the
                    // cancel path or formComponentShown enables them again.
                    wordCheck.setEnabled(false);
                    powerPointCheck.setEnabled(false);
                    excelCheck.setEnabled(false);
                    visioCheck.setEnabled(false);
                    odpCheck.setEnabled(false);
                    odsCheck.setEnabled(false);
                    odtCheck.setEnabled(false);
                    pdfCheck.setEnabled(false);
                    selectAllCheck.setEnabled(false);
                    recursiveCheck.setEnabled(false);
                    // The thread is kept in searchThread so that cancel and window closing can
                    // interrupt it.
                    searchThread = new MetadataSearchThread(this, text, extensionList);
                    searchThread.start();
                    return;
                }

                // Folder and families are set but no metadata box is ticked, so a warning is shown
                // and no thread starts.
                JOptionPane.showMessageDialog(this, bundle.getString("seleccionaMinimoUnMeta"),
                        bundle.getString("busquedaMetadatos"), JOptionPane.WARNING_MESSAGE);
                return;
            }

            // Reached when the folder text is empty or no family produced an extension. The
            // empty-folder case is reported first, and both dialogs use the same title key.
            if (text.length() <= 0) {
                JOptionPane.showMessageDialog(this, bundle.getString("seleccionaUnDirectorioMsg"),
                        bundle.getString("seleccionaUnDirectorioMsg"), JOptionPane.WARNING_MESSAGE);
            } else {
                JOptionPane.showMessageDialog(this, bundle.getString("seleccionaExtensionesMsg"),
                        bundle.getString("seleccionaUnDirectorioMsg"), JOptionPane.WARNING_MESSAGE);
            }
        }

        // Runs after cancel and after each warning. It re-enables the families allowed by
        // searchType and license along with selectAll and recursive, undoing any lock left from a
        // previous start.
        enableFileTypes();
    }

    /**
     * Each metadata check box handler copies its box's selection onto the field it guards, so the
     * field is editable exactly while its filter is active.
     */
    void titleCheckActionPerformed(ActionEvent evt) {
        titleText.setEnabled(titleCheck.isSelected());
    }

    void subjectCheckActionPerformed(ActionEvent evt) {
        subjectText.setEnabled(subjectCheck.isSelected());
    }

    void authorCheckActionPerformed(ActionEvent evt) {
        authorText.setEnabled(authorCheck.isSelected());
    }

    void keywordsCheckActionPerformed(ActionEvent evt) {
        keywordsText.setEnabled(keywordsCheck.isSelected());
    }

    void createdCheckActionPerformed(ActionEvent evt) {
        createdText.setEnabled(createdCheck.isSelected());
    }

    void modifiedCheckActionPerformed(ActionEvent evt) {
        modifiedText.setEnabled(modifiedCheck.isSelected());
    }

    void managerCheckActionPerformed(ActionEvent evt) {
        managerText.setEnabled(managerCheck.isSelected());
    }

    void companyCheckActionPerformed(ActionEvent evt) {
        companyText.setEnabled(companyCheck.isSelected());
    }

    /**
     * The table and the add button follow the box. Edit and delete follow it only when rows exist,
     * so ticking the box with an empty table leaves them disabled.
     */
    void customPropsCheckActionPerformed(ActionEvent evt) {
        propertiesTable.setEnabled(customPropsCheck.isSelected());
        addPropertyButton.setEnabled(customPropsCheck.isSelected());
        if (propertiesTable.getRowCount() > 0) {
            editButton.setEnabled(customPropsCheck.isSelected());
            deleteButton.setEnabled(customPropsCheck.isSelected());
        }
        // A cell still being edited is committed with stopCellEditing, so its text reaches the
        // model before the table is disabled and before passesFilters reads the cells.
        if (propertiesTable.isEditing()) {
            int editingRow = propertiesTable.getEditingRow();
            int editingColumn = propertiesTable.getEditingColumn();
            propertiesTable.getCellEditor(editingRow, editingColumn).stopCellEditing();
        }
    }

    /**
     * Opens CustomPropertyFrame for the creation-date field only while the field is enabled, that
     * is while createdCheck is ticked. This frame is disabled first so the user works only in the
     * dialog; this method does not enable it again.
     */
    void createdTextMouseClicked(MouseEvent evt) {
        if (createdText.isEnabled()) {
            setEnabled(false);
            CustomPropertyFrame dialog = new CustomPropertyFrame(createdText, "checkboxCreado", null, getName());
            dialog.pack();
            dialog.setLocationRelativeTo(this);
            dialog.setVisible(true);
        }
    }

    /**
     * Same as the creation-date click, for the modification-date field under the
     * checkboxModificado key.
     */
    void modifiedTextMouseClicked(MouseEvent evt) {
        if (modifiedText.isEnabled()) {
            setEnabled(false);
            CustomPropertyFrame dialog = new CustomPropertyFrame(modifiedText, "checkboxModificado", null, getName());
            dialog.pack();
            dialog.setLocationRelativeTo(this);
            dialog.setVisible(true);
        }
    }

    /**
     * Commits any cell edit in progress, disables this frame, and opens CustomPropertyFrame on the
     * table model with no selected rows and the type "MO".
     */
    void addPropertyButtonActionPerformed(ActionEvent evt) {
        DefaultTableModel model = (DefaultTableModel) propertiesTable.getModel();
        // The editor is stopped only when rows exist, because getCellEditor is looked up by the
        // editing row and column reported by the table.
        if (propertiesTable.isEditing()) {
            int editingRow = propertiesTable.getEditingRow();
            int editingColumn = propertiesTable.getEditingColumn();
            if (propertiesTable.getRowCount() > 0) {
                propertiesTable.getCellEditor(editingRow, editingColumn).stopCellEditing();
            }
        }
        setEnabled(false);
        CustomPropertyFrame dialog = new CustomPropertyFrame(model, null, "MO", getName());
        dialog.pack();
        dialog.setLocationRelativeTo(this);
        dialog.setVisible(true);
    }

    /**
     * Editing needs exactly one selected row. With none or several selected, a message is shown
     * and no dialog opens. Otherwise the selected-index array is passed to the dialog along with
     * the model.
     */
    void editButtonActionPerformed(ActionEvent evt) {
        if (propertiesTable.getSelectedRows().length == 1) {
            DefaultTableModel model = (DefaultTableModel) propertiesTable.getModel();
            setEnabled(false);
            CustomPropertyFrame dialog = new CustomPropertyFrame(model, propertiesTable.getSelectedRows(), "MO", getName());
            dialog.pack();
            dialog.setLocationRelativeTo(this);
            dialog.setVisible(true);
            return;
        }
        JOptionPane.showMessageDialog(this, bundle.getString("seleccionaUnaPropiedadEditarMsg"),
                bundle.getString("msgFicherosSeleccionados"), JOptionPane.QUESTION_MESSAGE);
    }

    /**
     * Deletes every selected row. With nothing selected a message is shown instead, and the table
     * is left unchanged.
     */
    void deleteButtonActionPerformed(ActionEvent evt) {
        int[] selectedRows = propertiesTable.getSelectedRows();
        if (selectedRows.length > 0) {
            DefaultTableModel model = (DefaultTableModel) propertiesTable.getModel();
            // Rows are removed from the highest selected index down, because getSelectedRows
            // returns indexes in ascending order and each removal shifts later rows up. Example:
            // selection {1, 3} removes 3 and then 1. Removing 1 first would move the old row 3 to
            // index 2, and the wrong row would be deleted.
            for (int length = selectedRows.length; length > 0; length--) {
                model.removeRow(selectedRows[length - 1]);
            }
            // Edit and delete are turned off once the table is empty, matching
            // customPropsCheckActionPerformed, which enables them only when rows exist.
            if (model.getRowCount() == 0) {
                deleteButton.setEnabled(false);
                editButton.setEnabled(false);
            }
            return;
        }
        JOptionPane.showMessageDialog(this, bundle.getString("seleccionaUnaPropiedadBorrarMsg"),
                bundle.getString("msgFicherosSeleccionados"), JOptionPane.QUESTION_MESSAGE);
    }

    /**
     * Category field follows its box. The filter is tested only for MO files.
     */
    void categoryCheckActionPerformed(ActionEvent evt) {
        categoryText.setEnabled(categoryCheck.isSelected());
    }

    /**
     * Producer field follows its box. The filter is tested only for PDF files.
     */
    void producerToolCheckActionPerformed(ActionEvent evt) {
        producerToolText.setEnabled(producerToolCheck.isSelected());
    }

    /**
     * Modified-by field follows its box. The filter is tested for MO and OO files.
     */
    void modifiedByCheckActionPerformed(ActionEvent evt) {
        modifiedByText.setEnabled(modifiedByCheck.isSelected());
    }

    /**
     * The revision spinner follows its box, and its value is compared in passesFilters only while
     * the box is ticked.
     */
    void revisionCheckActionPerformed(ActionEvent evt) {
        revisionSpinner.setEnabled(revisionCheck.isSelected());
    }

    /**
     * Template field follows its box. The filter is tested only for MO files.
     */
    void templateCheckActionPerformed(ActionEvent evt) {
        templateText.setEnabled(templateCheck.isSelected());
    }

    /**
     * Application field follows its box. The filter is tested for every document type.
     */
    void applicationCheckActionPerformed(ActionEvent evt) {
        applicationText.setEnabled(applicationCheck.isSelected());
    }

    /**
     * Content-type field follows its box. The filter is tested only for MO files.
     */
    void contentTypeCheckActionPerformed(ActionEvent evt) {
        contentTypeText.setEnabled(contentTypeCheck.isSelected());
    }

    /**
     * The edit-time spinner follows its box, and its Long value is compared in passesFilters only
     * while the box is ticked.
     */
    void editTimeCheckActionPerformed(ActionEvent evt) {
        editTimeSpinner.setEnabled(editTimeCheck.isSelected());
    }

    /**
     * Enabling the print-date field also lets a click on it open the date dialog, since
     * printDateTextMouseClicked acts only on an enabled field.
     */
    void printDateCheckActionPerformed(ActionEvent evt) {
        printDateText.setEnabled(printDateCheck.isSelected());
    }

    /**
     * Opens the date dialog for the print-date field under the same enabled condition as the other
     * date fields, keyed by jCheckFechaImpresion. This frame stays disabled while the dialog is
     * open.
     */
    void printDateTextMouseClicked(MouseEvent evt) {
        if (printDateText.isEnabled()) {
            setEnabled(false);
            CustomPropertyFrame dialog = new CustomPropertyFrame(printDateText, "jCheckFechaImpresion", null, getName());
            dialog.pack();
            dialog.setLocationRelativeTo(this);
            dialog.setVisible(true);
        }
    }

    /**
     * The comments field follows its box. The field has no listener of its own, so its text is
     * read only when passesFilters runs.
     */
    void commentsCheckActionPerformed(ActionEvent evt) {
        commentsText.setEnabled(commentsCheck.isSelected());
    }

    /**
     * The printed-by field follows its box. The filter is tested only for OpenOffice documents.
     */
    void printedByCheckActionPerformed(ActionEvent evt) {
        printedByText.setEnabled(printedByCheck.isSelected());
    }

}
