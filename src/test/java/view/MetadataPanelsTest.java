/*
 * Loads one document at a time into the shared main window and checks the panel for its family:
 * Office, OpenDocument or PDF. Each test writes a document with document(). load() then puts it
 * alone in fileList, clicks showMetadataItem and waits in idle() until the frame is enabled and
 * loadingDialog is hidden. Edits go through the panel fields, the CustomPropertyFrame dialogs that
 * property() and click() drive, and the menu that menu() opens. Results are checked by reading the
 * file back with the controler readers, or by loading it again. Clicks that open a window go
 * through Gui.later, and that window is then found and driven from the test thread.
 */
package view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static view.Gui.edt;

import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.GregorianCalendar;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import controler.edit.DocumentMetadata;
import controler.edit.Docs;
import controler.read.Office2007;

/**
 * Showing, editing and saving one file's metadata in the main window.
 */
class MetadataPanelsTest {

    static MetaCleanMain frame;

    @TempDir
    static Path dir;

    @BeforeAll
    static void start() throws Exception {
        frame = Gui.main();
    }

    /**
     * A document of the extension's family with a title, an author, a creation date and a custom
     * property.
     */
    static File document(String name) throws Exception {
        File file = new File(dir.toFile(), name);
        DocumentMetadata dm = Docs.unticked();
        dm.setTitle("Title of " + name);
        dm.setAuthor("Ann");
        dm.setKeywords("k1,k2");
        dm.setCreationDate("Tue Mar 05 10:20:30 CET 2019");
        dm.setRevision("2");
        // Only names ending in x, such as b.docx, get the Draft status. a.doc, c.odt and d.pdf get
        // an empty one, since the OLE2 panel shows no status.
        dm.setContentStatus(name.endsWith("x") ? "Draft" : "");
        dm.getCustomProperties().put("client", "ACME");
        // Docs.write reports success with the string correcto; any other answer fails the setup at
        // once.
        assertEquals("correcto", Docs.write(file, dm));
        return file;
    }

    /**
     * Selects the file in the list and shows its metadata with the popup item, then waits until
     * the window is usable again.
     */
    static void load(File file) throws Exception {
        show(file);
        idle();
    }

    static void show(File file) throws Exception {
        edt(() -> {
            // A fresh model holding only this file, selected at index 0, so showMetadataItem acts
            // on it and not on whatever an earlier test left.
            DefaultListModel model = new DefaultListModel();
            model.addElement(file.getPath());
            MetaCleanMain.fileList.setModel(model);
            MetaCleanMain.fileList.setSelectedIndex(0);
        });
        // Not awaited here. load adds idle afterwards, while a test that expects an error message
        // reads the message first.
        Gui.later(() -> frame.showMetadataItem.doClick());
    }

    static void idle() throws Exception {
        // The load counts as finished once the frame is enabled again and loadingDialog is hidden.
        Gui.await(() -> frame.isEnabled() && !MetaCleanMain.loadingDialog.isVisible());
    }

    /**
     * Opens the menu as the mouse does, then clicks its item.
     */
    static void menu(int index, int item) throws Exception {
        // MOUSE_ENTERED is sent before the click, as a pointer over the menu would send it. In
        // these tests menu 1 item 0 saves and item 1 saves as.
        Gui.later(() -> {
            JMenu menu = frame.getJMenuBar().getMenu(index);
            menu.dispatchEvent(new MouseEvent(menu, MouseEvent.MOUSE_ENTERED, System.currentTimeMillis(), 0, 1, 1, 0, false));
            menu.getItem(item).doClick();
        });
    }

    static void click(JComponent c) {
        // A single click at (2, 2). On officeCreatedText it opens the date picker that editAndSave
        // drives.
        Gui.later(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 2, 2, 1, false)));
    }

    /**
     * Fills the open property dialog and presses OK.
     */
    static void property(String name, String value) throws Exception {
        // Waits for the dialog and fills both fields on the event thread. OK is then pressed
        // through Gui.later, because OK may show a message, as it does for a duplicate key.
        CustomPropertyFrame dialog = Gui.window(CustomPropertyFrame.class);
        edt(() -> {
            dialog.keyField.setText(name);
            dialog.valueField.setText(value);
        });
        Gui.later(() -> ok(dialog).doClick());
    }

    static JButton ok(CustomPropertyFrame dialog) {
        // Found by its text in MetaCleanMain.messages, so the lookup follows whichever language is
        // set.
        return Gui.button(dialog, MetaCleanMain.messages.getString("CustomPropertyBotonOK"));
    }

    @Test
    void eachFormatShowsItsOwnValuesInItsPanel() throws Exception {
        load(document("a.doc"));
        edt(() -> {
            assertTrue(frame.officeTitleText.isShowing());
            assertEquals("Title of a.doc", frame.officeTitleText.getText());
            assertEquals("Ann", frame.officeAuthorText.getText());
            // Only the year is checked; the rest of the shown date format is not tested here.
            assertTrue(frame.officeCreatedText.getText().contains("2019"));
            // Row 0, column 1 holds the value of the single custom property, client.
            assertEquals("ACME", frame.officePropsTable.getValueAt(0, 1));
            // OLE2 documents have no status or content type
            assertFalse(frame.officeStatusCheck.isSelected());
            assertEquals(MetaCleanMain.messages.getString("checkToolTipDeshabilitados97"), frame.officeStatusCheck.getToolTipText());
        });
        load(document("b.docx"));
        edt(() -> {
            assertEquals("Title of b.docx", frame.officeTitleText.getText());
            // For b.docx the status box is ticked and carries the ordinary tooltip, not the OLE2
            // one.
            assertTrue(frame.officeStatusCheck.isSelected());
            assertEquals("Draft", frame.officeStatusText.getText());
            assertEquals(MetaCleanMain.messages.getString("checkToolTip"), frame.officeStatusCheck.getToolTipText());
        });
        load(document("c.odt"));
        edt(() -> {
            // Loading an OpenDocument file swaps the panels: the OpenDocument fields are showing
            // and the Office ones no longer are.
            assertTrue(frame.odfTitleText.isShowing());
            assertFalse(frame.officeTitleText.isShowing());
            assertEquals("Title of c.odt", frame.odfTitleText.getText());
            assertEquals("Ann", frame.odfAuthorText.getText());
            assertEquals("k1,k2", frame.odfKeywordsText.getText());
            assertEquals("ACME", frame.odfPropsTable.getValueAt(0, 1));
        });
        load(document("d.pdf"));
        edt(() -> {
            assertTrue(frame.pdfTitleText.isShowing());
            assertEquals("Title of d.pdf", frame.pdfTitleText.getText());
            assertEquals("Ann", frame.pdfAuthorText.getText());
            assertTrue(frame.pdfCreatedText.getText().contains("2019"));
            assertEquals("ACME", frame.pdfPropsTable.getValueAt(0, 1));
        });
    }

    @Test
    void editAndSaveThenLoadAgain() throws Exception {
        File file = document("e.docx");
        load(file);
        edt(() -> {
            frame.officeTitleText.setText("Changed");
            // The click unticks the author box, which disables its field. After saving and loading
            // again, the author comes back empty.
            frame.officeAuthorCheck.doClick();
            assertFalse(frame.officeAuthorText.isEnabled());
            frame.officeCustomPropsCheck.setSelected(true);
        });
        // Issued through Gui.later, because property() then drives the dialog this click opens.
        Gui.later(() -> frame.officeAddPropButton.doClick());
        property("project", "Apollo");
        // client plus the new project property make 2 rows.
        Gui.await(() -> frame.officePropsTable.getRowCount() == 2);
        click(frame.officeCreatedText);
        CustomPropertyFrame picker = Gui.window(CustomPropertyFrame.class);
        edt(() -> {
            // GregorianCalendar months start at 0, so 5 is June and the date is 7 June 2021,
            // 08:09:10. After the reload it is checked by its 07 and 2021.
            picker.dateSpinner.setValue(new GregorianCalendar(2021, 5, 7, 8, 9, 10).getTime());
            ok(picker).doClick();
        });
        Gui.await(() -> frame.officeCreatedText.getText().contains("2021"));
        // Saves from menu 1, then waits until the window is idle before the file is read.
        menu(1, 0);
        idle();
        // Read straight from the file, so the check proves the save reached the disk and not just
        // the panel.
        DocumentMetadata saved = Office2007.readOfficeProperties(file.getPath());
        assertEquals("Changed", saved.getTitle());
        load(file);
        edt(() -> {
            assertEquals("Changed", frame.officeTitleText.getText());
            assertFalse(frame.officeAuthorCheck.isSelected());
            assertEquals("", frame.officeAuthorText.getText());
            assertEquals(2, frame.officePropsTable.getRowCount());
            assertTrue(frame.officeCreatedText.getText().contains("07 ") && frame.officeCreatedText.getText().contains("2021"));
            // The reloaded application field contains Trial, as the file was saved under the trial
            // licence.
            assertTrue(frame.officeApplicationText.getText().contains("Trial"));
        });
        // the copy written beside the file has replaced it
        assertTrue(Files.list(dir).noneMatch(p -> p.getFileName().toString().startsWith("e_")));
    }

    @Test
    void saveAsLeavesTheOriginalUnchanged() throws Exception {
        File file = document("f.odt");
        File copy = new File(dir.toFile(), "copy.odt");
        load(file);
        edt(() -> frame.odfTitleText.setText("Copied"));
        menu(1, 1);
        // The Save As chooser is found as the JDialog that holds a JFileChooser.
        JFileChooser chooser = Gui.find(Gui.window(JDialog.class, d -> Gui.find(d, JFileChooser.class) != null), JFileChooser.class);
        edt(() -> {
            // The chooser first proposes the loaded file's own name.
            assertEquals(file.getName(), chooser.getSelectedFile().getName());
            chooser.setSelectedFile(copy);
            chooser.approveSelection();
        });
        // The copy is written after the chooser closes, so its existence is awaited first and idle
        // after it.
        Gui.await(() -> copy.exists());
        idle();
        assertEquals("Copied", DocumentMetadata.readOdf(copy.getPath()).getTitle());
        // The original keeps the title document() gave it.
        assertEquals("Title of f.odt", DocumentMetadata.readOdf(file.getPath()).getTitle());
    }

    @Test
    void aMislabelledFileShowsTheErrorAndTheWindowStaysUsable() throws Exception {
        // A text file with a .docx name. Only show is called, so the error message is read before
        // idle is awaited.
        show(Docs.text(dir.toFile(), "letter.docx"));
        assertEquals(MetaCleanMain.messages.getString("ficheroCorrupto"), Gui.message());
        idle();
        // After the failed load, the window and addFilesItem must still accept input.
        assertTrue(edt(() -> frame.isEnabled() && frame.addFilesItem.isEnabled()));
    }

    @Test
    void anExpiredTrialOpensTheTrialDialogInsteadOfSaving() throws Exception {
        File file = document("g.pdf");
        load(file);
        edt(() -> frame.pdfTitleText.setText("Not saved"));
        // Marks the usage as exceeded; finally clears it so later tests can save.
        MetaCleanMain.license.setUsageExceeded(true);
        try {
            // Save now opens TrialDialog and keeps the main frame disabled until that dialog is
            // disposed.
            menu(1, 0);
            TrialDialog trial = Gui.window(TrialDialog.class);
            assertFalse(edt(() -> frame.isEnabled()));
            edt(() -> trial.dispose());
            Gui.await(() -> frame.isEnabled());
        } finally {
            MetaCleanMain.license.setUsageExceeded(false);
        }
        // The edited title was never written, so the file still has its first title.
        assertEquals("Title of g.pdf", DocumentMetadata.readPdf(file.getPath()).getTitle());
    }

    @Test
    void customPropertiesAreEditedAndRemoved() throws Exception {
        load(document("h.odt"));
        // Row 0 is the client property that document() wrote.
        edt(() -> frame.odfPropsTable.setRowSelectionInterval(0, 0));
        // odfEditPropButton is static on MetaCleanMain. The editor opens filled with the selected
        // row.
        Gui.later(() -> MetaCleanMain.odfEditPropButton.doClick());
        CustomPropertyFrame editor = Gui.window(CustomPropertyFrame.class);
        edt(() -> {
            assertEquals("client", editor.keyField.getText());
            editor.valueField.setText("Initech");
            ok(editor).doClick();
        });
        // The table is updated after the dialog closes, so the new value is awaited.
        Gui.await(() -> "Initech".equals(frame.odfPropsTable.getValueAt(0, 1)));
        // a second property under the same name is refused
        Gui.later(() -> frame.odfAddPropButton.doClick());
        // CLIENT differs from client only in case, and the test expects it to be refused as the
        // same key.
        property("CLIENT", "Other");
        assertEquals(MetaCleanMain.messages.getString("CustomPropertyErrorClaveDuplicada"), Gui.message());
        // After the refusal the dialog is still open and has to be disposed here.
        CustomPropertyFrame refused = Gui.window(CustomPropertyFrame.class);
        edt(() -> refused.dispose());
        edt(() -> {
            frame.odfPropsTable.setRowSelectionInterval(0, 0);
            MetaCleanMain.odfRemovePropButton.doClick();
            // Removing the only row leaves none, and both edit and remove become disabled.
            assertEquals(0, frame.odfPropsTable.getRowCount());
            assertFalse(MetaCleanMain.odfRemovePropButton.isEnabled());
            assertFalse(MetaCleanMain.odfEditPropButton.isEnabled());
        });
        // removing with nothing selected asks for a selection
        Gui.later(() -> MetaCleanMain.odfRemovePropButtonActionPerformed(frame, null));
        assertEquals(MetaCleanMain.messages.getString("seleccionaUnaPropiedadBorrarMsg"), Gui.message());
        // removing the loaded file from the list empties the panel
        edt(() -> {
            // Index 0 is the loaded h.odt. Deleting it clears currentPath and hides the
            // OpenDocument panel.
            MetaCleanMain.fileList.setSelectedIndex(0);
            frame.deleteItem.doClick();
            assertNull(frame.currentPath);
            assertFalse(frame.odfTitleText.isShowing());
        });
    }
}
