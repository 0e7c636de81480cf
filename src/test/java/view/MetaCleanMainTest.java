/*
 * Drives the one main window that Gui.main starts for this class, as a user would. The file list
 * is the static MetaCleanMain.fileList and gets an empty model before each test. Files reach it
 * through the add-files chooser, a synthetic drop, or direct edits to its model. Helpers build the
 * drop, open the chooser from addFilesItem and collect a container's buttons. Tests then read
 * messages through Gui.message and the list through listed(). Tests that swap the static licence
 * or change the language restore the old state in finally, because the frame and those static
 * fields are shared by every test here.
 */
package view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static view.Gui.edt;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import app.util.LicenseManager;
import controler.edit.Docs;

/**
 * The main window's list, menus, language and activation, driven as a user drives them.
 */
class MetaCleanMainTest {

    /**
     * Shared by all tests and created once in start. Each test must therefore leave it enabled and
     * in the state it found it.
     */
    static MetaCleanMain frame;

    /**
     * The field is static, so JUnit creates this folder once for the whole class and files from
     * earlier tests stay in it; each test therefore uses its own file names.
     */
    @TempDir
    static Path dir;

    @BeforeAll
    static void start() throws Exception {
        frame = Gui.main();
    }

    @BeforeEach
    void emptyList() throws Exception {
        // fileList is static on MetaCleanMain, so without a fresh model the files one test adds
        // would still be listed in the next.
        edt(() -> MetaCleanMain.fileList.setModel(new DefaultListModel()));
    }

    static List<Object> listed() throws Exception {
        return Gui.items(MetaCleanMain.fileList);
    }

    /**
     * A drop of files on the list, as the system would deliver it.
     */
    static void drop(File... files) throws Exception {
        // Offers only the Java file-list flavour. getTransferData ignores the flavour it is asked
        // for and always returns the given files as a list.
        Transferable data = new Transferable() {
            public DataFlavor[] getTransferDataFlavors() {
                return new DataFlavor[]{DataFlavor.javaFileListFlavor};
            }

            public boolean isDataFlavorSupported(DataFlavor flavor) {
                return DataFlavor.javaFileListFlavor.equals(flavor);
            }

            public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
                return Arrays.asList(files);
            }
        };
        // A DropTargetDropEvent built outside a real drag has no transfer behind its context, so
        // the subclass answers getTransferable and isDataFlavorSupported from data itself. Point
        // (5, 5) lies inside the list and the action is a copy. The drop is issued through
        // Gui.later, and callers read any message it shows afterwards with Gui.message.
        Gui.later(() -> MetaCleanMain.fileList.getDropTarget().drop(new DropTargetDropEvent(
                MetaCleanMain.fileList.getDropTarget().getDropTargetContext(), new Point(5, 5),
                DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY) {
            public Transferable getTransferable() {
                return data;
            }

            public boolean isDataFlavorSupported(DataFlavor flavor) {
                return data.isDataFlavorSupported(flavor);
            }
        }));
    }

    static JFileChooser openChooser() throws Exception {
        Gui.later(() -> frame.addFilesItem.doClick());
        // The chooser is reached as the JDialog that holds a JFileChooser, and it is returned so
        // the caller can drive it on the event thread.
        return Gui.find(Gui.window(JDialog.class, d -> Gui.find(d, JFileChooser.class) != null), JFileChooser.class);
    }

    /**
     * Walks the tree depth first in component order. An AbstractButton is itself a Container, so
     * its own children are searched too.
     */
    static List<AbstractButton> buttons(Container root) {
        List<AbstractButton> found = new ArrayList<>();
        for (Component c : root.getComponents()) {
            if (c instanceof AbstractButton) {
                found.add((AbstractButton) c);
            }
            if (c instanceof Container) {
                found.addAll(buttons((Container) c));
            }
        }
        return found;
    }

    @Test
    void startShowsTheWindowWithItsMenusAndList() throws Exception {
        assertTrue(edt(() -> frame.isShowing() && MetaCleanMain.fileList.isShowing()));
        assertEquals("MetaCleanMain", frame.getName());
        assertEquals(MetaCleanMain.messages.getString("ventanaPrincipal"), frame.getTitle());
        // The bar holds six menus. Index 0 is the files menu and index 5 the language menu, each
        // checked by its resource text.
        assertEquals(6, frame.getJMenuBar().getMenuCount());
        assertEquals(MetaCleanMain.messages.getString("jMenuFicheros"), frame.getJMenuBar().getMenu(0).getText());
        assertEquals(MetaCleanMain.messages.getString("jMenuIdioma"), frame.getJMenuBar().getMenu(5).getText());
        // The tests start under a trial licence, and the filter counts below depend on it.
        assertTrue(MetaCleanMain.license.isTrial());
    }

    @Test
    void addFilesThroughTheChooserWithoutDuplicates() throws Exception {
        File word = Docs.make(dir.toFile(), "a.docx");
        File pdf = Docs.make(dir.toFile(), "b.pdf");
        // The PDF is listed first, by its canonical path, so choosing it again in the chooser must
        // not add a second copy.
        String listedPdf = pdf.getCanonicalPath();
        edt(() -> ((DefaultListModel) MetaCleanMain.fileList.getModel()).addElement(listedPdf));
        JFileChooser chooser = openChooser();
        edt(() -> {
            assertTrue(chooser.getFileFilter() instanceof AllDocumentFilter);
            // the chooser cannot go to the home folder or make a folder
            for (AbstractButton button : buttons(chooser)) {
                // A button counts as the home-folder button when its icon is the very object
                // UIManager returns for FileChooser.homeFolderIcon; any such button must be
                // disabled.
                assertFalse(button.isEnabled() && button.getIcon() != null
                        && button.getIcon() == UIManager.getIcon("FileChooser.homeFolderIcon"));
            }
            // the trial allows the three families: all documents, 5 Office, 4 OpenDocument, PDF
            assertEquals(11, chooser.getChoosableFileFilters().length);
            chooser.setSelectedFiles(new File[]{word, pdf});
            // approveSelection closes the chooser as OK would. The list fills after that, so its
            // size is awaited rather than read at once.
            chooser.approveSelection();
        });
        Gui.await(() -> MetaCleanMain.fileList.getModel().getSize() == 2);
        // The expected order is the PDF that was already listed, then the new Word file. The
        // second b.pdf was skipped, which keeps the size at 2.
        assertEquals(Arrays.asList(pdf.getCanonicalPath(), word.getCanonicalPath()), listed());
    }

    @Test
    void theChooserOffersOnlyWhatTheLicenceAllows() throws Exception {
        // The licence is a static field, so the trial one is kept and put back in finally for the
        // tests that follow.
        LicenseManager trial = MetaCleanMain.license;
        MetaCleanMain.license = Gui.withoutPdf();
        try {
            JFileChooser chooser = openChooser();
            edt(() -> {
                for (FileFilter filter : chooser.getChoosableFileFilters()) {
                    assertFalse(filter instanceof PdfFileFilter);
                }
                // The trial's 11 filters less the PDF one.
                assertEquals(10, chooser.getChoosableFileFilters().length);
                // The default all-documents filter now refuses a .pdf while still taking an .odt.
                assertFalse(chooser.getFileFilter().accept(new File(dir.toFile(), "x.pdf")));
                assertTrue(chooser.getFileFilter().accept(new File(dir.toFile(), "x.odt")));
                // Cancelled so the chooser dialog is closed before the drop below.
                chooser.cancelSelection();
            });
            // a dropped PDF is refused too
            drop(Docs.make(dir.toFile(), "c.pdf"));
            // The refusal message names the pdf extension, and nothing is added.
            assertTrue(Gui.message().contains("pdf"));
            assertTrue(listed().isEmpty());
        } finally {
            MetaCleanMain.license = trial;
        }
    }

    @Test
    void droppedFilesJoinTheListFoldersAndOtherTypesAreReported() throws Exception {
        File word = Docs.make(dir.toFile(), "d.docx");
        File odt = Docs.make(dir.toFile(), "e.odt");
        File folder = dir.resolve("folder").toFile();
        // A folder is dropped together with two documents; it must be reported by its canonical
        // path and not listed.
        folder.mkdir();
        drop(word, odt, folder);
        assertTrue(Gui.message().contains(folder.getCanonicalPath()));
        assertEquals(Arrays.asList(word.getCanonicalPath(), odt.getCanonicalPath()), listed());
        // In this second drop d.docx is already listed and notes.txt has an extension the list
        // does not take. The expected message is extensionesNoPermitidas with its XXX replaced by
        // txt, and the list keeps its two files.
        drop(word, Docs.text(dir.toFile(), "notes.txt"));
        assertEquals(MetaCleanMain.messages.getString("extensionesNoPermitidas").replace("XXX", "txt"), Gui.message());
        assertEquals(2, listed().size());
    }

    @Test
    void removeWithThePopupItemAndWithTheDeleteKey() throws Exception {
        edt(() -> {
            DefaultListModel model = (DefaultListModel) MetaCleanMain.fileList.getModel();
            for (String name : new String[]{"/f/a.doc", "/f/b.doc", "/f/c.doc"}) {
                model.addElement(name);
            }
            MetaCleanMain.fileList.setSelectedIndex(1);
            // A right-button press at (5, 5) with the popupTrigger flag set, so the list's mouse
            // handling treats it as a popup request.
            MetaCleanMain.fileList.dispatchEvent(new MouseEvent(MetaCleanMain.fileList, MouseEvent.MOUSE_PRESSED,
                    System.currentTimeMillis(), MouseEvent.BUTTON3_DOWN_MASK, 5, 5, 1, true, MouseEvent.BUTTON3));
            assertTrue(frame.popupMenu.isVisible());
            // With an entry selected the popup enables showMetadataItem. deleteItem then removes
            // the selected /f/b.doc.
            assertTrue(frame.showMetadataItem.isEnabled());
            frame.deleteItem.doClick();
        });
        assertEquals(Arrays.asList("/f/a.doc", "/f/c.doc"), listed());
        edt(() -> {
            // After the first removal the list holds a and c. Index 0 is a, so Delete leaves only
            // c.
            MetaCleanMain.fileList.setSelectedIndex(0);
            MetaCleanMain.fileList.dispatchEvent(new KeyEvent(MetaCleanMain.fileList, KeyEvent.KEY_PRESSED,
                    System.currentTimeMillis(), 0, KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED));
        });
        assertEquals(Arrays.asList("/f/c.doc"), listed());
    }

    @Test
    void switchingLanguageChangesTheTexts() throws Exception {
        // Both bundles are loaded here, apart from the window, to supply the expected text for
        // each language.
        ResourceBundle spanish = ResourceBundle.getBundle("properties.MyResources", new Locale("es"));
        ResourceBundle english = ResourceBundle.getBundle("properties.MyResources", Locale.ROOT);
        try {
            edt(() -> frame.spanishItem.doClick());
            assertEquals(spanish.getString("ventanaPrincipal"), frame.getTitle());
            assertEquals(spanish.getString("jMenuFicheros"), frame.getJMenuBar().getMenu(0).getText());
            assertEquals(spanish.getString("checkAutor"), frame.officeAuthorCheck.getText());
            edt(() -> frame.englishItem.doClick());
            assertEquals(english.getString("jMenuFicheros"), frame.getJMenuBar().getMenu(0).getText());
            assertEquals(english.getString("checkAutor"), frame.officeAuthorCheck.getText());
            // Checks the test's own premise: if both bundles gave the same text, the checks above
            // could not tell the languages apart.
            assertFalse(spanish.getString("jMenuFicheros").equals(english.getString("jMenuFicheros")));
        } finally {
            // English is restored even on failure, so the shared frame is in English for the tests
            // that follow.
            edt(() -> frame.englishItem.doClick());
        }
    }

    @Test
    void activationShowsTheCodeAndRefusesAMadeUpOne() throws Exception {
        // Issued through Gui.later, because the activation window is then waited for on this
        // thread.
        Gui.later(() -> frame.activateItem.doClick());
        ActivationFrame activation = Gui.window(ActivationFrame.class);
        // While the activation window is open, the main frame is disabled.
        assertFalse(edt(() -> frame.isEnabled()));
        // verificationField already holds a generated code, and only its length, over 10, is
        // checked.
        assertTrue(edt(() -> activation.verificationField.getText().length() > 10));
        // A made-up code. Either refusal message below is accepted, so the test does not depend on
        // which check rejects it.
        edt(() -> activation.activationCodeField.setText("00112233445566778899aabbccddeeff00112233445566778899aabbccddeeff"));
        Gui.later(() -> activation.activateButton.doClick());
        String refusal = Gui.message();
        assertTrue(refusal.equals(MetaCleanMain.messages.getString("cadenaActivacionIncorrecta"))
                || refusal.equals(MetaCleanMain.messages.getString("cadenaActivacionDeOtroEquipo")), refusal);
        // After a refusal the window stays open and its button stays usable for another try.
        assertTrue(edt(() -> activation.isShowing() && activation.activateButton.isEnabled()));
        edt(() -> activation.dispose());
        // Disposing the activation window gives the main frame back, and the licence is still the
        // trial.
        Gui.await(() -> frame.isEnabled());
        assertTrue(MetaCleanMain.license.isTrial());
    }
}
