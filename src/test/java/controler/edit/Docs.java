package controler.edit;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.odftoolkit.simple.TextDocument;

/**
 * Makes small documents of each family for the tests.
 */
public final class Docs {

    public static File make(File dir, String name) throws Exception {
        File f = new File(dir, name);
        // A name without a dot gives index 0 here, so the whole name is taken as the extension.
        String ext = name.substring(name.lastIndexOf('.') + 1);
        try (OutputStream os = new FileOutputStream(f)) {
            if (ext.equals("xls") || ext.equals("doc")) {
                // any OLE2 file carries the summary streams; an empty workbook is one
                new HSSFWorkbook().write(os);
            } else if (ext.equals("xlsx")) {
                new XSSFWorkbook().write(os);
            } else if (ext.equals("docx")) {
                new XWPFDocument().write(os);
            } else if (ext.equals("ppsx")) {
                new XMLSlideShow().write(os);
            } else if (ext.equals("odt")) {
                TextDocument.newTextDocument().save(os);
            } else if (ext.equals("pdf")) {
                // The writer must be attached before open() so the paragraph goes to os; close()
                // finishes the PDF.
                Document d = new Document();
                PdfWriter.getInstance(d, os);
                d.open();
                d.add(new Paragraph("text"));
                d.close();
            } else {
                // This returns from inside the try, so the stream above is closed first; text()
                // then writes the same file again.
                return text(dir, name);
            }
        }
        return f;
    }

    /**
     * Metadata as the windows build it with every text box unticked: "" for each text field.
     */
    public static DocumentMetadata unticked() {
        DocumentMetadata dm = new DocumentMetadata();
        dm.setTitle("");
        dm.setSubject("");
        dm.setAuthor("");
        dm.setKeywords("");
        dm.setRevision("0");
        dm.setApplication("");
        dm.setProducer("");
        dm.setLastModifiedBy("");
        dm.setPrintedBy("");
        dm.setDescription("");
        dm.setTemplate("");
        dm.setCategory("");
        dm.setCompany("");
        dm.setManager("");
        dm.setContentStatus("");
        dm.setContentType("");
        return dm;
    }

    /**
     * Writes `dm` into `out`, a new document of its extension's family, with that family's writer;
     * returns the writer's status.
     */
    public static String write(File out, DocumentMetadata dm) throws Exception {
        String name = out.getName();
        // The blank input sits beside out under a "blank_" prefix and is deleted once the writer
        // returns.
        File blank = make(out.getParentFile(), "blank_" + name);
        // The suffix picks the writer: .pdf, .odt, any name ending in x as OOXML, and everything
        // else as OLE2. False keeps the blank as a separate input.
        String status = name.endsWith(".pdf") ? DocumentMetadata.writePdf(blank.getPath(), out.getPath(), dm, false)
                : name.endsWith(".odt") ? DocumentMetadata.writeOdf(blank.getPath(), out.getPath(), dm, false)
                : name.endsWith("x") ? DocumentMetadata.writeOoxml(blank.getPath(), out.getPath(), dm, false)
                : DocumentMetadata.writeOle(blank.getPath(), out.getPath(), dm, false);
        blank.delete();
        return status;
    }

    /**
     * A text file under any name, such as one mislabelled as a document.
     */
    public static File text(File dir, String name) throws Exception {
        File f = new File(dir, name);
        try (OutputStream os = new FileOutputStream(f)) {
            // This gives 100 lines of 16 ASCII bytes, which is 1,600 bytes with no document
            // signature.
            for (int i = 0; i < 100; i++) {
                os.write("plain text line\n".getBytes("UTF-8"));
            }
        }
        return f;
    }
}
