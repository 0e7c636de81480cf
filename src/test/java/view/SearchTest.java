/*
 * Drives the two windows of menu 2 against a folder tree built once in start. The tree holds six
 * documents, two in each family, split between the top folder and sub, plus two text files. Each
 * search window disables the main frame while it is open: open() checks this, and closeWindows()
 * disposes any window still showing after a test, then waits for the frame to be enabled. A
 * metadata search replaces the main list with its matches, while the file search adds to the list
 * without duplicates. listed() returns entries relative to the folder and sorted, so tests compare
 * plain names whatever order the search produced.
 */
package view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static view.Gui.edt;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JSpinner;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import app.util.CryptoUtils;
import app.util.LicenseManager;
import controler.edit.DocumentMetadata;
import controler.edit.Docs;

/**
 * The file search and the metadata search, opened from the main window's Search menu.
 */
class SearchTest {

    static MetaCleanMain frame;

    @TempDir
    static Path dir;

    /**
     * The searched folder: documents and a text file on top and in "sub".
     */
    static Path top;

    /**
     * MARCH is also parsed with CryptoUtils.parseDateEnglish by the date test. a.docx and
     * sub/e.pdf share MARCH, b.odt and sub/f.odt JUNE, and c.pdf and sub/d.docx JANUARY.
     */
    static final String MARCH = "Tue Mar 05 10:20:30 CET 2019";
    static final String JUNE = "Mon Jun 01 09:00:00 CEST 2020";
    static final String JANUARY = "Sun Jan 10 12:00:00 CET 2021";

    /**
     * What a test sets in the metadata search window before Search is pressed.
     */
    private interface Criteria {
        /**
         * found() calls it after the folder, every type and recursion are set, and before Search
         * is pressed.
         */
        void set(SearchMetadataFrame ms) throws Exception;
    }

    @BeforeAll
    static void start() throws Exception {
        frame = Gui.main();
        // listed() relativizes list entries against top, and chooseFolder compares the shown
        // folder text with top.toString(). top is therefore taken from the real path, with links
        // resolved.
        top = dir.toRealPath().resolve("tree");
        top.resolve("sub").toFile().mkdirs();
        // Ann is the author of a.docx, c.pdf and sub/f.odt. Client ACME is on a.docx and
        // sub/f.odt, and Other is on b.odt.
        document("a.docx", "Ann", MARCH, "ACME", dm -> {
            dm.setTitle("Alpha");
            dm.setCompany("Initech");
            dm.setEditingTime(3);
        });
        document("b.odt", "Bob", JUNE, "Other", dm -> {
            dm.setRevision("2");
            dm.setPrintedBy("Ann Printer");
        });
        document("c.pdf", "Ann", JANUARY, null, dm -> { });
        // Only b.odt and sub/d.docx get revision 2; every other file keeps the 1 that document()
        // sets.
        document("sub/d.docx", "Carl", JANUARY, null, dm -> dm.setRevision("2"));
        document("sub/e.pdf", "Bob", MARCH, null, dm -> { });
        document("sub/f.odt", "Ann", JUNE, "ACME", dm -> { });
        // Text files on both levels, which no search should list.
        Docs.text(top.toFile(), "notes.txt");
        Docs.text(top.resolve("sub").toFile(), "g.txt");
    }

    @AfterEach
    void closeWindows() throws Exception {
        // a property dialog first: closing it shows the search window again
        for (Class<?> type : new Class<?>[]{CustomPropertyFrame.class, FileSearchFrame.class, SearchMetadataFrame.class}) {
            edt(() -> {
                for (Window w : Window.getWindows()) {
                    if (type.isInstance(w) && w.isShowing()) {
                        w.dispose();
                    }
                }
            });
        }
        // The next test may open a window only once the main frame is enabled again.
        Gui.await(() -> frame.isEnabled());
    }

    private static void document(String name, String author, String created, String client, Consumer<DocumentMetadata> more) throws Exception {
        DocumentMetadata dm = Docs.unticked();
        dm.setAuthor(author);
        dm.setCreationDate(created);
        dm.setRevision("1");
        // With a null client the file gets no custom property at all.
        if (client != null) {
            dm.getCustomProperties().put("client", client);
        }
        // more runs after the common fields, so it can override them, as revision 2 does.
        more.accept(dm);
        assertEquals("correcto", Docs.write(top.resolve(name).toFile(), dm));
    }

    /**
     * Opens the Search menu as the mouse does and clicks its item.
     */
    private static <W extends Window> W open(int item, Class<W> type) throws Exception {
        // Clicked through Gui.later. The window of the given type is then awaited, and by that
        // point the main frame must be disabled.
        Gui.later(() -> {
            JMenu menu = frame.getJMenuBar().getMenu(2);
            menu.dispatchEvent(new MouseEvent(menu, MouseEvent.MOUSE_ENTERED, System.currentTimeMillis(), 0, 1, 1, 0, false));
            menu.getItem(item).doClick();
        });
        W window = Gui.window(type);
        assertFalse(edt(() -> frame.isEnabled()));
        return window;
    }

    /**
     * Picks the searched folder in the chooser the folder button opens.
     */
    private static void chooseFolder(JButton button, JTextField shown) throws Exception {
        Gui.later(button::doClick);
        // The folder is selected in the chooser as a file and approved.
        JFileChooser chooser = Gui.find(Gui.window(JDialog.class, d -> Gui.find(d, JFileChooser.class) != null), JFileChooser.class);
        edt(() -> {
            chooser.setSelectedFile(top.toFile());
            chooser.approveSelection();
        });
        // The window shows the chosen folder in its text field as top.toString().
        Gui.await(() -> shown.getText().equals(top.toString()));
    }

    /**
     * Presses the file search's Search button, wherever the focus is: a search that finds files
     * must close the window all the same.
     */
    private static void search(FileSearchFrame fs) throws Exception {
        edt(() -> fs.searchButton.doClick());
    }

    private static void list(String... names) throws Exception {
        edt(() -> {
            DefaultListModel model = new DefaultListModel();
            for (String name : names) {
                // Entries are absolute paths under top, matching what listed() relativizes.
                model.addElement(top.resolve(name).toString());
            }
            MetaCleanMain.fileList.setModel(model);
        });
    }

    /**
     * The main list's files, relative to the searched folder and sorted.
     */
    private static List<String> listed() throws Exception {
        return edt(() -> {
            List<String> names = new ArrayList<>();
            for (int i = 0; i < MetaCleanMain.fileList.getModel().getSize(); i++) {
                // Each entry is made relative to top, so a.docx under top becomes a.docx.
                names.add(top.relativize(Paths.get(MetaCleanMain.fileList.getModel().getElementAt(i).toString())).toString());
            }
            // Sorted, because the order of the search's results is not checked.
            Collections.sort(names);
            return names;
        });
    }

    /**
     * A metadata search window with the folder chosen and every type and subfolder included.
     */
    private static SearchMetadataFrame metadataSearch() throws Exception {
        SearchMetadataFrame ms = open(1, SearchMetadataFrame.class);
        chooseFolder(ms.folderButton, ms.directoryText);
        edt(() -> {
            // doClick toggles each box, and the searches below rely on select-all and recursion
            // both being ticked afterwards.
            ms.selectAllCheck.doClick();
            ms.recursiveCheck.doClick();
        });
        return ms;
    }

    /**
     * Searches with the criteria and returns what the main list then holds.
     */
    private static List<String> found(Criteria criteria) throws Exception {
        SearchMetadataFrame ms = metadataSearch();
        criteria.set(ms);
        edt(() -> ms.searchButton.doClick());
        // A search that finds files closes the window, and the main frame is enabled again.
        Gui.await(() -> !ms.isShowing() && frame.isEnabled());
        return listed();
    }

    private static void step(JSpinner spinner, int times) {
        for (int i = 0; i < times; i++) {
            // Each step sets the spinner to its next value, as its up arrow would.
            spinner.setValue(spinner.getNextValue());
        }
    }

    private static JButton ok(CustomPropertyFrame dialog) {
        return Gui.button(dialog, MetaCleanMain.messages.getString("CustomPropertyBotonOK"));
    }

    private static void close(Window w) throws Exception {
        // Sends WINDOW_CLOSING, as a title-bar close does, instead of calling dispose, so the
        // window's own close handling has to give the main frame back.
        edt(() -> w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING)));
        Gui.await(() -> !w.isShowing() && frame.isEnabled() && frame.isShowing());
    }

    @Test
    void fileSearchAddsTheTickedTypesFromSubfoldersOnlyWhenRecursive() throws Exception {
        list();
        FileSearchFrame fs = open(0, FileSearchFrame.class);
        edt(() -> {
            // Word and PDF are ticked, and Search stays disabled until a folder is chosen.
            fs.wordCheckBox.doClick();
            fs.pdfCheckBox.doClick();
            // no folder yet
            assertFalse(fs.searchButton.isEnabled());
        });
        chooseFolder(fs.browseButton, fs.directoryField);
        // With recursion on the search also enters sub, so d.docx and e.pdf are found as well as
        // a.docx and c.pdf.
        edt(() -> fs.recursiveCheckBox.doClick());
        search(fs);
        Gui.await(() -> !fs.isShowing() && frame.isEnabled());
        assertEquals(Arrays.asList("a.docx", "c.pdf", "sub/d.docx", "sub/e.pdf"), listed());

        // without subfolders; a file already listed is not added twice
        list("c.pdf");
        // c.pdf was listed just before, so a top-level search adds only a.docx and keeps a single
        // c.pdf.
        FileSearchFrame again = open(0, FileSearchFrame.class);
        edt(() -> {
            // A new window starts with no type ticked and recursion off.
            assertFalse(again.recursiveCheckBox.isSelected() || again.wordCheckBox.isSelected());
            again.wordCheckBox.doClick();
            again.pdfCheckBox.doClick();
        });
        chooseFolder(again.browseButton, again.directoryField);
        search(again);
        Gui.await(() -> !again.isShowing() && frame.isEnabled());
        assertEquals(Arrays.asList("a.docx", "c.pdf"), listed());
    }

    @Test
    void theTypeBoxesOfferOnlyWhatTheLicenceAllows() throws Exception {
        LicenseManager trial = MetaCleanMain.license;
        MetaCleanMain.license = Gui.withoutPdf();
        try {
            FileSearchFrame fs = open(0, FileSearchFrame.class);
            edt(() -> {
                // Select-all ticks wordCheckBox, visioCheckBox and odpCheckBox, but leaves
                // pdfCheckBox disabled and unticked.
                fs.selectAllCheckBox.doClick();
                assertTrue(fs.wordCheckBox.isSelected() && fs.visioCheckBox.isSelected() && fs.odpCheckBox.isSelected());
                assertFalse(fs.pdfCheckBox.isEnabled() || fs.pdfCheckBox.isSelected());
            });
            close(fs);
            SearchMetadataFrame ms = open(1, SearchMetadataFrame.class);
            edt(() -> {
                ms.selectAllCheck.doClick();
                assertTrue(ms.excelCheck.isSelected() && ms.powerPointCheck.isSelected() && ms.odtCheck.isSelected());
                assertFalse(ms.pdfCheck.isEnabled() || ms.pdfCheck.isSelected());
            });
            close(ms);
        } finally {
            MetaCleanMain.license = trial;
        }
    }

    @Test
    void metadataSearchByAuthorThenDateThenCustomPropertyReplacesTheList() throws Exception {
        // notes.txt is listed first, to show that the metadata search replaces the list rather
        // than adding to it.
        list("notes.txt");
        // ann in lower case matches author Ann in a.docx, c.pdf and sub/f.odt. b.odt's Ann Printer
        // is its printer, not its author.
        assertEquals(Arrays.asList("a.docx", "c.pdf", "sub/f.odt"), found(ms -> edt(() -> {
            ms.authorCheck.doClick();
            ms.authorText.setText("ann");
        })));
        // the date is picked in the dialog a click on the field opens
        assertEquals(Arrays.asList("a.docx", "sub/e.pdf"), found(ms -> {
            // doClick ticks the date criterion, and the MouseEvent on the date field opens the
            // picker dialog that is driven below.
            edt(() -> ms.createdCheck.doClick());
            Gui.later(() -> ms.createdText.dispatchEvent(
                    new MouseEvent(ms.createdText, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 2, 2, 1, false)));
            CustomPropertyFrame picker = Gui.window(CustomPropertyFrame.class);
            // The picker is set to the same instant as MARCH, so only a.docx and sub/e.pdf match.
            Date march = CryptoUtils.parseDateEnglish(MARCH).getTime();
            edt(() -> {
                picker.dateSpinner.setValue(march);
                ok(picker).doClick();
            });
            // The search window is disabled while the picker is open. It becomes usable again with
            // the 2019 date filled in.
            Gui.await(() -> ms.isEnabled() && ms.createdText.getText().contains("2019"));
        }));
        // every row must match: b.odt has a client, but not ACME
        assertEquals(Arrays.asList("a.docx", "sub/f.odt"), found(ms -> {
            edt(() -> ms.customPropsCheck.doClick());
            // Two client rows, ACME and an empty value. a.docx and sub/f.odt hold ACME, and c.pdf
            // and the rest have no client.
            for (String value : new String[]{"ACME", ""}) {
                Gui.later(() -> ms.addPropertyButton.doClick());
                CustomPropertyFrame property = Gui.window(CustomPropertyFrame.class);
                edt(() -> {
                    property.keyField.setText("client");
                    property.valueField.setText(value);
                    ok(property).doClick();
                });
                Gui.await(() -> ms.isEnabled());
            }
            assertEquals(2, edt(() -> ms.propertiesTable.getRowCount()));
        }));
    }

    @Test
    void eachCriterionReadsOnlyTheFamiliesThatHoldIt() throws Exception {
        // all families, any case
        assertEquals(Arrays.asList("a.docx"), found(ms -> edt(() -> {
            // ALP matches a.docx's title Alpha whatever the case; no other file has a title.
            ms.titleCheck.doClick();
            ms.titleText.setText("ALP");
        })));
        // Office only
        assertEquals(Arrays.asList("a.docx"), found(ms -> edt(() -> {
            ms.companyCheck.doClick();
            ms.companyText.setText("init");
        })));
        // PDF only; the PDF writer leaves its own producer
        assertEquals(Arrays.asList("c.pdf", "sub/e.pdf"), found(ms -> edt(() -> {
            // Both PDFs match, one in each folder, because recursion is on.
            ms.producerToolCheck.doClick();
            ms.producerToolText.setText("itext");
        })));
        // OpenDocument only
        assertEquals(Arrays.asList("b.odt"), found(ms -> edt(() -> {
            // printer matches b.odt's Ann Printer; only OpenDocument files are read for this
            // field.
            ms.printedByCheck.doClick();
            ms.printedByText.setText("printer");
        })));
        // Office and OpenDocument, set with the spinners' arrows
        assertEquals(Arrays.asList("b.odt", "sub/d.docx"), found(ms -> edt(() -> {
            // Two steps are expected to reach revision 2, which only b.odt and sub/d.docx carry.
            ms.revisionCheck.doClick();
            step(ms.revisionSpinner, 2);
        })));
        assertEquals(Arrays.asList("a.docx"), found(ms -> edt(() -> {
            // Three steps are expected to reach editing time 3, which is set only on a.docx.
            ms.editTimeCheck.doClick();
            step(ms.editTimeSpinner, 3);
        })));
    }

    @Test
    void aSearchThatMatchesNothingSaysSoAndLeavesTheList() throws Exception {
        list("notes.txt");
        // Search is pressed in the same edt call that sets the criteria, and the no-match message
        // is then read on this thread.
        SearchMetadataFrame ms = metadataSearch();
        edt(() -> {
            ms.authorCheck.doClick();
            ms.authorText.setText("Zed");
            ms.searchButton.doClick();
        });
        assertEquals(MetaCleanMain.messages.getString("jLabelFicherosNoEncontrados"), Gui.message());
        // With no match the window stays open, and its button shows the jButtonBuscaFicherosExt
        // text again.
        Gui.await(() -> ms.isShowing() && ms.searchButton.getText().equals(MetaCleanMain.messages.getString("jButtonBuscaFicherosExt")));
        // The main list is left as it was.
        assertEquals(Arrays.asList("notes.txt"), listed());
        close(ms);
        // the file search tells it in its window
        FileSearchFrame fs = open(0, FileSearchFrame.class);
        chooseFolder(fs.browseButton, fs.directoryField);
        edt(() -> {
            // The tree holds no Excel files, so nothing is found.
            fs.excelCheckBox.doClick();
            fs.recursiveCheckBox.doClick();
            fs.searchButton.doClick();
        });
        // The file search reports in statusLabel inside its own window and stays open.
        Gui.await(() -> fs.statusLabel.isShowing() && fs.searchButton.isEnabled());
        assertEquals(MetaCleanMain.messages.getString("jLabelFicherosNoEncontrados"), edt(() -> fs.statusLabel.getText()));
        assertTrue(edt(() -> fs.isShowing()));
        assertEquals(Arrays.asList("notes.txt"), listed());
    }

    @Test
    void closingEitherWindowGivesTheMainWindowBack() throws Exception {
        // open checks that the frame is disabled, and close waits until it is enabled and showing
        // again.
        close(open(0, FileSearchFrame.class));
        close(open(1, SearchMetadataFrame.class));
        // Both Search items remain enabled after each window has closed.
        assertTrue(edt(() -> frame.fileSearchItem.isEnabled() && frame.metadataSearchItem.isEnabled()));
    }
}
