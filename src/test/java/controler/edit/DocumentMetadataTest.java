/*
 * Round-trips a metadata template through each document family's writer and reader in a temp
 * folder, and checks the status strings that readers and writers return for bad input. Each write
 * goes through Docs.write, which builds a blank document of the target's family and hands it to
 * the matching writer. assertCommon then compares the fields that every family keeps. The tests
 * assume a trial licence, under which the application field reads back as the fixed stamp rather
 * than the value written.
 */
package controler.edit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import controler.read.Office2007;
import view.MetaCleanMain;

class DocumentMetadataTest {

    /**
     * The application value that the writers leave under a trial licence; assertCommon expects it
     * in place of the template's "Writer".
     */
    static final String STAMP = "Developed by MetaClean (www.adarsus.com) -Trial License-";
    static final String DATE = "Tue Mar 05 10:20:30 CET 2019";

    @TempDir
    Path dir;

    /**
     * The expected stamp holds only while the licence is a trial, so the class fails here once
     * rather than in every assertion.
     */
    @BeforeAll
    static void trial() {
        // no activation key exists: the program runs as a trial
        assertTrue(MetaCleanMain.license.isTrial());
    }

    /**
     * Starts from the unticked blanks, so author stays "". The custom "client" entry checks that
     * the user-defined map survives each family.
     */
    private static DocumentMetadata template() {
        DocumentMetadata dm = Docs.unticked();
        dm.setTitle("New title");
        dm.setSubject("New subject");
        dm.setKeywords("one,two");
        dm.setCreationDate(DATE);
        dm.setRevision("3");
        dm.setApplication("Writer");
        dm.setCompany("ACME");
        dm.getCustomProperties().put("client", "Ann");
        return dm;
    }

    /**
     * "correcto" is the writers' success status, so any other status fails here and is shown as
     * the actual value.
     */
    private File written(String out, DocumentMetadata dm) throws Exception {
        File target = new File(dir.toFile(), out);
        assertEquals("correcto", Docs.write(target, dm));
        return target;
    }

    private static void assertCommon(DocumentMetadata back) {
        assertFalse(back.isFailed(), back.getErrorMessage());
        assertEquals("New title", back.getTitle());
        assertEquals("New subject", back.getSubject());
        // The template leaves author as "", which a family may read back as either null or empty.
        assertTrue(back.getAuthor() == null || back.getAuthor().isEmpty(), back.getAuthor());
        assertEquals("one,two", back.getKeywords());
        assertEquals("Ann", back.getCustomProperties().get("client"));
        assertEquals(STAMP, back.getApplication());
    }

    @Test
    void oleRoundTrip() throws Exception {
        DocumentMetadata back = DocumentMetadata.readOle(written("b.xls", template()).getPath());
        assertCommon(back);
        assertEquals("ACME", back.getCompany());
        assertEquals("3", back.getRevision());
        // Only part of the date is checked, so the test holds whatever form the reader gives the
        // date.
        assertTrue(back.getCreationDate().contains("2019"));
    }

    @Test
    void ooxmlRoundTrip() throws Exception {
        DocumentMetadata back = Office2007.readOfficeProperties(written("b.docx", template()).getPath());
        assertCommon(back);
        assertEquals("ACME", back.getCompany());
        assertTrue(back.getCreationDate().contains("2019"));
    }

    @Test
    void odfRoundTripClearsNullDates() throws Exception {
        DocumentMetadata dm = template();
        File first = written("b.odt", dm);
        assertTrue(DocumentMetadata.readOdf(first.getPath()).getCreationDate().contains("2019"));
        // A null creation date on rewrite must remove the date the first file carries, not keep
        // it.
        dm.setCreationDate(null);
        String out = new File(dir.toFile(), "c.odt").getPath();
        // Writes from the first output rather than from a blank, so there is an old date to clear.
        assertEquals("correcto", DocumentMetadata.writeOdf(first.getPath(), out, dm, false));
        DocumentMetadata back = DocumentMetadata.readOdf(out);
        assertCommon(back);
        assertNull(back.getCreationDate());
        assertEquals("3", back.getRevision());
    }

    @Test
    void odfWithoutKeywordsOrEditingCyclesIsReadAndWrittenBack() throws Exception {
        // An ODF file written without keywords or revision must read back with both null, and that
        // metadata must itself be writable again.
        DocumentMetadata dm = template();
        dm.setKeywords(null);
        dm.setRevision(null);
        DocumentMetadata back = DocumentMetadata.readOdf(written("b.odt", dm).getPath());
        assertNull(back.getKeywords());
        assertNull(back.getRevision());
        back.setTitle("Again");
        assertEquals("Again", DocumentMetadata.readOdf(written("c.odt", back).getPath()).getTitle());
    }

    @Test
    void pdfRoundTrip() throws Exception {
        DocumentMetadata back = DocumentMetadata.readPdf(written("b.pdf", template()).getPath());
        assertCommon(back);
        // PDF stores dates in its own "D:"-prefixed form, and the reader returns that string.
        assertTrue(back.getCreationDate().startsWith("D:2019"));
    }

    @Test
    void overwriteReplacesInput() throws Exception {
        File in = Docs.make(dir.toFile(), "a.xls");
        String copy = new File(dir.toFile(), "a_17.xls").getPath();
        // With overwrite true, the output named copy replaces the input: the copy path no longer
        // exists and the input holds the new title.
        assertEquals("correcto", DocumentMetadata.writeOle(in.getPath(), copy, template(), true));
        assertFalse(new File(copy).exists());
        assertEquals("New title", DocumentMetadata.readOle(in.getPath()).getTitle());
    }

    @Test
    void readErrorsGiveTheirStatus() throws Exception {
        // One case per status: a text file named .doc, an OOXML file given to the OLE reader, a
        // zero-byte PDF, and a path that does not exist.
        File text = Docs.text(dir.toFile(), "text.doc");
        File empty = new File(dir.toFile(), "empty.pdf");
        empty.createNewFile();
        String missing = new File(dir.toFile(), "none.odt").getPath();
        assertEquals("ficheroCorrupto", DocumentMetadata.readOle(text.getPath()).getErrorMessage());
        assertEquals("formatoFicheroIncorrecto",
                DocumentMetadata.readOle(Docs.make(dir.toFile(), "x.docx").getPath()).getErrorMessage());
        assertEquals("ficheroVacio", DocumentMetadata.readPdf(empty.getPath()).getErrorMessage());
        assertEquals("ficheroNoExiste", DocumentMetadata.readOdf(missing).getErrorMessage());
        // The OOXML reader also marks a text file with an OOXML name as failed.
        DocumentMetadata renamed = Office2007.readOfficeProperties(Docs.text(dir.toFile(), "text.docx").getPath());
        assertTrue(renamed.isFailed());
        assertEquals("ficheroCorrupto", renamed.getErrorMessage());
    }

    @Test
    void writeErrorsGiveTheirStatus() throws Exception {
        File text = Docs.text(dir.toFile(), "text.pdf");
        String out = new File(dir.toFile(), "out").getPath();
        // Writers give the same statuses as readers for a wrong family or a missing input.
        assertEquals("formatoFicheroIncorrecto",
                DocumentMetadata.writeOle(Docs.make(dir.toFile(), "x.docx").getPath(), out, template(), false));
        assertEquals("ficheroNoExiste", DocumentMetadata.writeOoxml(dir + "/none.docx", out, template(), false));
        DocumentMetadata badRevision = template();
        badRevision.setRevision("x");
        // revision must be a number: the parse failure comes back as its message
        assertFalse(DocumentMetadata.writeOdf(Docs.make(dir.toFile(), "r.odt").getPath(), out, badRevision, false)
                .equals("correcto"));
        // Only the absence of the success status is checked for a text file named .pdf.
        assertFalse(DocumentMetadata.writePdf(text.getPath(), out, template(), false).equals("correcto"));
    }
}
