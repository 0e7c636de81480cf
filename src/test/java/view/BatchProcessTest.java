/*
 * Drives the batch window end to end through the real main window. Files are put in the main list,
 * and the batch item is clicked in the fourth menu. A family is then chosen in BatchTypeFrame,
 * fields are ticked, an output folder or overwrite is picked, and Process is confirmed. Steps run
 * on the event thread through Gui; actions that open dialogs are posted with later, so the test
 * thread stays free to find and answer them. After each test the batch windows are disposed and
 * the test waits for the main window to be enabled again.
 */
package view;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static view.Gui.edt;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.SecondaryLoop;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.event.ChangeListener;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import controler.edit.DocumentMetadata;
import controler.edit.Docs;
import controler.read.Office2007;

/**
 * The batch window, opened from the main window's menu and driven as a user drives it.
 */
class BatchProcessTest {

    /**
     * One main window, started once in start and shared by all tests.
     */
    static MetaCleanMain frame;

    @TempDir
    Path dir;

    @BeforeAll
    static void start() throws Exception {
        frame = Gui.main();
    }

    /**
     * Waiting until the main window is enabled again keeps the next test from using the menu while
     * it is still disabled.
     */
    @AfterEach
    void giveTheMainWindowBack() throws Exception {
        edt(() -> {
            for (Window w : Window.getWindows()) {
                if ((w instanceof BatchProcessFrame || w instanceof BatchTypeFrame) && w.isShowing()) {
                    w.dispose();
                }
            }
        });
        Gui.await(() -> frame.isEnabled());
    }

    File folder(String name) {
        File f = dir.resolve(name).toFile();
        f.mkdir();
        return f;
    }

    /**
     * An OOXML document with a title, the author "Olga" and the company "OldCo".
     */
    File office(File folder, String name, String title) throws Exception {
        // Written through Docs.write, so it is a real document of its extension's family. "OldCo"
        // lets tests see whether an unticked company is cleared or kept.
        File file = new File(folder, name);
        DocumentMetadata dm = new DocumentMetadata();
        dm.setTitle(title);
        dm.setAuthor("Olga");
        dm.setCompany("OldCo");
        assertEquals("correcto", Docs.write(file, dm));
        return file;
    }

    /**
     * Puts the files in the main list and opens the batch item from its menu.
     */
    static BatchTypeFrame chooser(File... files) throws Exception {
        // The main list model is replaced on the event thread; the batch window takes its files
        // from this list.
        edt(() -> {
            DefaultListModel model = new DefaultListModel();
            for (File f : files) {
                model.addElement(f.getPath());
            }
            MetaCleanMain.fileList.setModel(model);
        });
        // Posted without waiting, so the test thread is free to wait for BatchTypeFrame. The
        // mouse-entered event reaches the menu before its first item is clicked.
        Gui.later(() -> {
            JMenu menu = frame.getJMenuBar().getMenu(3);
            menu.dispatchEvent(new MouseEvent(menu, MouseEvent.MOUSE_ENTERED, System.currentTimeMillis(), 0, 1, 1, 0, false));
            menu.getItem(0).doClick();
        });
        return Gui.window(BatchTypeFrame.class);
    }

    /**
     * family picks the radio for the family to batch. The accept button must start disabled; then
     * one click on the radio and one on accept open the batch window.
     */
    static BatchProcessFrame open(Function<BatchTypeFrame, JRadioButton> family, File... files) throws Exception {
        BatchTypeFrame type = chooser(files);
        edt(() -> {
            // a choice made earlier is gone
            assertFalse(type.acceptButton.isEnabled());
            family.apply(type).doClick();
            type.acceptButton.doClick();
        });
        return Gui.window(BatchProcessFrame.class);
    }

    static List<Object> batchList() throws Exception {
        return Gui.items(BatchProcessFrame.fileList);
    }

    /**
     * The "overwrite the original files" radio, which the frame keeps private.
     */
    static JRadioButton overwrite(BatchProcessFrame b) {
        return radio(b, b.messages.getString("batchProcessOpcionSobreescribir"));
    }

    /**
     * Depth-first search of the component tree for a radio with exactly this text; returns null if
     * there is none.
     */
    static JRadioButton radio(Container root, String text) {
        for (Component c : root.getComponents()) {
            if (c instanceof JRadioButton && text.equals(((JRadioButton) c).getText())) {
                return (JRadioButton) c;
            }
            JRadioButton inner = c instanceof Container ? radio((Container) c, text) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * Picks the output folder in the chooser and waits for the free-space check to end.
     */
    static void outputFolder(BatchProcessFrame b, File out) throws Exception {
        Gui.later(() -> b.openFolderButton.doClick());
        // The chooser sits inside a JDialog; the first showing dialog that holds one is taken.
        JFileChooser c = Gui.find(Gui.window(JDialog.class, d -> Gui.find(d, JFileChooser.class) != null), JFileChooser.class);
        edt(() -> {
            c.setSelectedFile(out);
            c.approveSelection();
        });
        // After a folder is chosen, a free-space check runs behind the loading dialog. The frame
        // is ready once it is enabled again, the dialog is gone, and Process can be pressed.
        Gui.await(() -> b.isEnabled() && !MetaCleanMain.loadingDialog.isVisible() && b.processButton.isEnabled());
    }

    /**
     * Presses Process and confirms the number of files.
     */
    static void process(BatchProcessFrame b) throws Exception {
        Gui.later(() -> b.processButton.doClick());
        // Process asks for confirmation in an option pane; its button with the Process text starts
        // the batch.
        JDialog ask = Gui.window(JDialog.class, d -> Gui.find(d, JOptionPane.class) != null);
        edt(() -> Gui.button(ask, b.messages.getString("batchProcessBotonProcesar")).doClick());
    }

    static void finished(BatchProcessFrame b) throws Exception {
        // A batch has ended once the worker is cleared, which WorkerProgressListener does on DONE,
        // and the exit button is enabled.
        Gui.await(() -> b.worker == null && Gui.button(b, b.messages.getString("batchProcessBotonSalir")).isEnabled());
    }

    static void back(BatchProcessFrame b) throws Exception {
        edt(() -> Gui.button(b, b.messages.getString("batchProcessBotonSalir")).doClick());
        Gui.await(() -> frame.isEnabled() && !b.isShowing());
    }

    @Test
    void officeFilesGetTheTemplateAsNewFilesInAFolder() throws Exception {
        File in = folder("in");
        File out = folder("out");
        File docx = office(in, "a.docx", "Old");
        File xls = Docs.make(in, "b.xls");
        BatchProcessFrame b = open(t -> t.officeRadio, docx, Docs.make(in, "c.odt"), xls, Docs.make(in, "d.pdf"));
        // Only the OOXML and OLE files are listed for the office family; the odt and pdf are left
        // out.
        assertEquals(Arrays.asList(docx.getPath(), xls.getPath()), batchList());
        edt(() -> {
            b.officeTitleCheck.doClick();
            b.officeTitleText.setText("New title");
            b.officeAuthorCheck.doClick();
            b.officeAuthorText.setText("Ann");
            // Company stays unticked, so each output must read it back as "", even though the docx
            // source had "OldCo".
            assertFalse(b.officeCompanyCheck.isSelected());
        });
        outputFolder(b, out);
        process(b);
        finished(b);
        for (DocumentMetadata m : Arrays.asList(Office2007.readOfficeProperties(new File(out, "a.docx").getPath()),
                DocumentMetadata.readOle(new File(out, "b.xls").getPath()))) {
            assertEquals("New title", m.getTitle());
            assertEquals("Ann", m.getAuthor());
            assertEquals("", m.getCompany());
            assertEquals("Developed by MetaClean (www.adarsus.com) -Trial License-", m.getApplication());
        }
        // Writing to a folder leaves both inputs as they were.
        DocumentMetadata original = Office2007.readOfficeProperties(docx.getPath());
        assertEquals("Old", original.getTitle());
        assertEquals("OldCo", original.getCompany());
        assertNull(DocumentMetadata.readOle(xls.getPath()).getTitle());
        edt(() -> {
            // The bar counts one step per listed file, here 2, and is full at the end. An empty
            // error box means no file failed.
            assertEquals(2, b.progressBar.getMaximum());
            assertEquals(1.0, b.progressBar.getPercentComplete());
            assertEquals("", b.errorText.getText());
        });
    }

    @Test
    void openDocumentIsOverwrittenInPlaceAndPdfSkipsWhatTheFolderHolds() throws Exception {
        File odfs = folder("odf");
        File pdfs = folder("pdf");
        File out = folder("out");
        File odt = Docs.make(odfs, "c.odt");
        // With overwrite chosen, no output folder is needed, so Process is enabled at once.
        BatchProcessFrame b = open(t -> t.openOfficeRadio, odt);
        edt(() -> {
            b.odfTitleCheck.doClick();
            b.odfTitleText.setText("Odf");
            overwrite(b).doClick();
            assertTrue(b.processButton.isEnabled());
        });
        process(b);
        finished(b);
        assertEquals("Odf", DocumentMetadata.readOdf(odt.getPath()).getTitle());
        // the copy written beside the file has replaced it
        assertArrayEquals(new String[]{"c.odt"}, odfs.list());
        back(b);

        File p = Docs.make(pdfs, "p.pdf");
        File q = Docs.make(pdfs, "q.pdf");
        // A file of the same name is placed in the output folder first.
        Files.write(out.toPath().resolve("q.pdf"), "kept".getBytes());
        BatchProcessFrame pdf = open(t -> t.pdfRadio, p, q);
        edt(() -> {
            pdf.pdfAuthorCheck.doClick();
            pdf.pdfAuthorText.setText("Pat");
        });
        outputFolder(pdf, out);
        process(pdf);
        finished(pdf);
        assertEquals("Pat", DocumentMetadata.readPdf(new File(out, "p.pdf").getPath()).getAuthor());
        assertNull(DocumentMetadata.readPdf(p.getPath()).getAuthor());
        // a file of the same name in the folder is never overwritten
        assertEquals("kept", new String(Files.readAllBytes(out.toPath().resolve("q.pdf"))));
        // The error box gets one line per skipped file: the message with XXX replaced by the file
        // name. The bar still reaches full.
        assertEquals(pdf.messages.getString("batchProcessFicheroExiste").replace("XXX", "q.pdf") + "\n", pdf.errorText.getText());
        assertEquals(1.0, edt(() -> pdf.progressBar.getPercentComplete()));
    }

    @Test
    void aTemplateLoadedFromOneFileIsWrittenToTheOthers() throws Exception {
        File in = folder("in");
        File out = folder("out");
        BatchProcessFrame b = open(t -> t.officeRadio, office(in, "s.docx", "Source"), Docs.make(in, "o.xlsx"));
        edt(() -> {
            // A right click on the selected first entry must show the popup with its show-metadata
            // item enabled.
            BatchProcessFrame.fileList.setSelectedIndex(0);
            BatchProcessFrame.fileList.dispatchEvent(new MouseEvent(BatchProcessFrame.fileList, MouseEvent.MOUSE_CLICKED,
                    System.currentTimeMillis(), MouseEvent.BUTTON3_DOWN_MASK, 5, 5, 1, true, MouseEvent.BUTTON3));
            assertTrue(b.popupMenu.isVisible() && b.showMetadataItem.isEnabled());
        });
        Gui.later(() -> b.showMetadataItem.doClick());
        // Loading disables the frame behind the loading dialog; it is done once the title box
        // holds the source's title.
        Gui.await(() -> b.isEnabled() && !MetaCleanMain.loadingDialog.isVisible() && "Source".equals(b.officeTitleText.getText()));
        edt(() -> {
            assertEquals("Olga", b.officeAuthorText.getText());
            // A field the source has is shown with its box ticked, so the company is copied as
            // well.
            assertTrue(b.officeCompanyCheck.isSelected());
        });
        outputFolder(b, out);
        process(b);
        finished(b);
        DocumentMetadata m = Office2007.readOfficeProperties(new File(out, "o.xlsx").getPath());
        assertEquals("Source", m.getTitle());
        assertEquals("Olga", m.getAuthor());
        assertEquals("OldCo", m.getCompany());
    }

    @Test
    void aSecondBatchStartsItsBarAtZeroAndCancelStopsItAfterTheFileInHand() throws Exception {
        File in = folder("in");
        File[] pdfs = {Docs.make(in, "r.pdf"), Docs.make(in, "s.pdf"), Docs.make(in, "t.pdf")};
        BatchProcessFrame b = open(t -> t.pdfRadio, pdfs);
        edt(() -> {
            b.pdfTitleCheck.doClick();
            b.pdfTitleText.setText("one");
            overwrite(b).doClick();
        });
        process(b);
        // The first run writes "one" to all three PDFs and leaves the bar at its end. The second
        // run then shows whether the bar restarts at 0.
        finished(b);
        // the worker waits while the event thread shows each file on the bar; the first of this
        // run is held there, with events still going, until Cancel has been pressed
        List<Integer> shown = new ArrayList<>();
        // A secondary loop blocks this listener on the event thread while events keep being
        // pumped. The worker then stays waiting on the first file while the test presses Cancel.
        SecondaryLoop held = Toolkit.getDefaultToolkit().getSystemEventQueue().createSecondaryLoop();
        ChangeListener hold = e -> {
            assertTrue(EventQueue.isDispatchThread());
            shown.add(b.progressBar.getValue());
            // Value 1 is the bar after the first file; only that step is held.
            if (b.progressBar.getValue() == 1) {
                held.enter();
            }
        };
        edt(() -> {
            b.progressBar.addChangeListener(hold);
            b.pdfTitleText.setText("two");
            overwrite(b).doClick();
        });
        try {
            process(b);
            Gui.await(() -> b.progressBar.getValue() == 1
                    && b.messages.getString("batchProcessBotonCancelar").equals(b.processButton.getText()));
            // Cancel is pressed while the first file is held; exiting the loop afterwards lets the
            // held update return.
            edt(() -> b.processButton.doClick());
            held.exit();
            Gui.await(() -> b.progressText.getText().endsWith(b.messages.getString("batchProcessCanceled") + "\n"));
            finished(b);
        } finally {
            // Called again so a failed wait never leaves the event thread held. exit on a loop
            // that has already been left just returns false.
            held.exit();
            edt(() -> b.progressBar.removeChangeListener(hold));
        }
        // The bar showed 0, then 1, and no more. So the first PDF got "two" and the other two kept
        // "one" from the first run.
        assertEquals(Arrays.asList(0, 1), edt(() -> shown));
        assertEquals("two", DocumentMetadata.readPdf(pdfs[0].getPath()).getTitle());
        assertEquals("one", DocumentMetadata.readPdf(pdfs[1].getPath()).getTitle());
        assertEquals("one", DocumentMetadata.readPdf(pdfs[2].getPath()).getTitle());
        // Process starts a batch again instead of cancelling one
        assertEquals(b.messages.getString("batchProcessBotonProcesar"), edt(() -> b.processButton.getText()));
    }

    @Test
    void eachOfficeFileIsWrittenOrReportedWhateverTheFileBeforeIt() throws Exception {
        File in = folder("in");
        // A ppsx after a docx, then a text file named .pps that no writer accepts.
        File show = Docs.make(in, "s.ppsx");
        File old = Docs.text(in, "t.pps");
        BatchProcessFrame b = open(t -> t.officeRadio, office(in, "a.docx", "Old"), show, old);
        edt(() -> {
            b.officeTitleCheck.doClick();
            b.officeTitleText.setText("New");
            overwrite(b).doClick();
        });
        process(b);
        finished(b);
        // The ppsx is written even though it follows another file. The bad file is the only line
        // in the error box: its absolute path, an arrow and the save-error message.
        assertEquals("New", Office2007.readOfficeProperties(show.getPath()).getTitle());
        // no writer takes the last one: it is reported, not counted as written
        assertEquals(old.getAbsolutePath() + "  --->  " + b.messages.getString("errorGuardarFichero") + "\n",
                edt(() -> b.errorText.getText()));
    }

    @Test
    void backAndCancelGiveTheMainWindowBack() throws Exception {
        File odt = Docs.make(dir.toFile(), "b.odt");
        BatchProcessFrame b = open(t -> t.openOfficeRadio, odt);
        // The main window stays disabled while the batch windows are open.
        assertFalse(edt(() -> frame.isEnabled()));
        back(b);
        // Going back leaves the main list as it was.
        assertEquals(odt.getPath(), edt(() -> MetaCleanMain.fileList.getModel().getElementAt(0)));
        BatchTypeFrame type = chooser(odt);
        assertFalse(edt(() -> frame.isEnabled()));
        edt(() -> type.cancelButton.doClick());
        Gui.await(() -> frame.isEnabled() && !type.isShowing());
    }

    @Test
    void fourFilesAreRefusedWithTheTrialMessage() throws Exception {
        File[] docs = new File[4];
        for (int i = 0; i < docs.length; i++) {
            docs[i] = Docs.make(dir.toFile(), i + ".docx");
        }
        BatchProcessFrame b = open(t -> t.officeRadio, docs);
        edt(() -> {
            b.officeTitleCheck.doClick();
            b.officeTitleText.setText("Refused");
            overwrite(b).doClick();
        });
        process(b);
        // Four files exceed what the trial allows. The trial message is shown instead of a worker
        // starting, and no file gets the title.
        assertEquals(b.messages.getString("LicenciaTrialBatchProcess"), Gui.message());
        assertNull(b.worker);
        for (File f : docs) {
            assertNull(Office2007.readOfficeProperties(f.getPath()).getTitle());
        }
    }

    @Test
    void eachFamilyListsOnlyItsOwnFilesWhateverTheCase() throws Exception {
        File[] files = new File[6];
        // The files are never created, so the list is filtered on names alone. Mixed case and a
        // name with two dots check that each family matches the last extension whatever its case.
        String[] names = {"a.DOCX", "b.odt", "c.final.PDF", "d.xls", "e.ods", "f.pptx"};
        for (int i = 0; i < names.length; i++) {
            files[i] = new File(dir.toFile(), names[i]);
        }
        back(open(t -> t.officeRadio, files));
        assertEquals(Arrays.asList(files[0].getPath(), files[3].getPath(), files[5].getPath()), batchList());
        back(open(t -> t.openOfficeRadio, files));
        assertEquals(Arrays.asList(files[1].getPath(), files[4].getPath()), batchList());
        back(open(t -> t.pdfRadio, files));
        assertEquals(Arrays.asList(files[2].getPath()), batchList());
    }
}
