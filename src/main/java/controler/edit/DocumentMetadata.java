/*
 * Holds one document's metadata as plain fields and moves it between those fields and four file
 * formats: ODF, OOXML, OLE2 and PDF. Each read method opens a file with its format's library and
 * fills a new instance. On any exception it marks that instance failed with a short status code
 * instead of throwing. Each write method takes an instance, typically one a read method returned
 * and the caller then edited, replaces the file's metadata with its values, saves to the output
 * path and returns a status string, correcto on success. Dates pass between read and write as text
 * that the write methods parse again with CryptoUtils.parseDateEnglish, editing time as whole
 * minutes, and custom properties as a name-to-value map.
 */
package controler.edit;

import com.lowagie.text.pdf.PdfDate;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;
import com.lowagie.text.pdf.RandomAccessFileOrArray;
import com.lowagie.text.xml.xmp.XmpWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.datatype.DatatypeFactory;

import org.apache.commons.io.FileUtils;
import org.apache.poi.POIXMLProperties;
import org.apache.poi.hpsf.CustomProperties;
import org.apache.poi.hpsf.DocumentSummaryInformation;
import org.apache.poi.hpsf.PropertySet;
import org.apache.poi.hpsf.PropertySetFactory;
import org.apache.poi.hpsf.SummaryInformation;
import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.openxml4j.opc.PackageAccess;
import org.apache.poi.openxml4j.util.Nullable;
import org.apache.poi.poifs.filesystem.DirectoryEntry;
import org.apache.poi.poifs.filesystem.DocumentEntry;
import org.apache.poi.poifs.filesystem.DocumentInputStream;
import org.apache.poi.poifs.filesystem.NPOIFSFileSystem;
import org.apache.poi.poifs.filesystem.OfficeXmlFileException;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.odftoolkit.odfdom.doc.OdfDocument;
import org.odftoolkit.odfdom.dom.OdfMetaDom;
import org.odftoolkit.odfdom.dom.element.dc.DcDateElement;
import org.odftoolkit.odfdom.dom.element.meta.MetaCreationDateElement;
import org.odftoolkit.odfdom.dom.element.meta.MetaEditingCyclesElement;
import org.odftoolkit.odfdom.dom.element.meta.MetaPrintDateElement;
import org.odftoolkit.odfdom.pkg.OdfElement;
import org.odftoolkit.odfdom.type.Duration;
import org.odftoolkit.simple.meta.Meta;
import org.openxmlformats.schemas.officeDocument.x2006.customProperties.CTProperties;
import org.openxmlformats.schemas.officeDocument.x2006.customProperties.CTProperty;

import app.util.CryptoUtils;
import view.MetaCleanMain;

/**
 * Instances carry no validation of their own; the static read and write methods create and consume
 * them, and the failed flag together with errorMessage tells a caller whether the other fields can
 * be used.
 */
public class DocumentMetadata {

    private String title;
    private String subject;
    private String author;
    private String keywords;
    private String creationDate;
    private String modifiedDate;
    private String revision;
    private String contentType;
    /**
     * Editing time in whole minutes: readOdf folds the ODF duration into minutes and readOle
     * divides the OLE value by 600,000,000, while writeOdf, writeOoxml and writeOle convert it
     * back to their own units.
     */
    private long editingTime;
    private String application;
    private String producer;
    private String lastModifiedBy;
    private String lastPrinted;
    private String printedBy;
    private String description;
    private String template;
    private String category;
    private String company;
    private String manager;
    private String contentStatus;
    private String presentationFormat;
    /**
     * Custom property names mapped to values. The read methods fill this same map in place. Each
     * write method removes the file's existing custom properties before adding these, so an empty
     * map clears them from the file.
     */
    private Map customProperties = new HashMap();
    /**
     * The read methods set this to true when opening or parsing throws; fields filled before the
     * failure keep their values.
     */
    private boolean failed = false;
    /**
     * Short status code naming the kind of failure, such as ficheroNoExiste or ficheroCorrupto;
     * the read methods set it together with failed.
     */
    private String errorMessage = null;

    //Constructor
    public DocumentMetadata() {
    }

    //ODF File Format
    public static String writeOdf(String inputFileName, String outputFileName, DocumentMetadata dm, boolean deleteInputFile) {
        // Status returned to the caller: correcto on success, the result of CryptoUtils.renameFile
        // when the input is to be replaced, or one of the codes chosen in the catch and finally
        // blocks.
        String returnValue = "correcto";
        // Declared outside the try so the finally block can close the document even when loading
        // or saving fails.
        OdfDocument outputDoc = null;
        try {
            //Load odf document from the file system
            outputDoc = OdfDocument.loadDocument(new File(inputFileName));

            //Modify the DOM of meta.xml in memory
            outputDoc.getOfficeMetadata().setAutomaticUpdate(false);
            OdfMetaDom dom = outputDoc.getMetaDom();
            // Meta wraps the meta.xml DOM loaded above. Automatic metadata update was switched off
            // just before, so the values set here are the ones saved rather than ones the library
            // refreshes on save.
            Meta metadata = new Meta(dom);

            metadata.setTitle(dm.getTitle());
            metadata.setSubject(dm.getSubject());
            // ODF keeps two people: the creator element receives the last editor and the
            // initial-creator element receives the author, the same mapping readOdf uses in
            // reverse.
            metadata.setCreator(dm.getLastModifiedBy());
            metadata.setInitialCreator(dm.getAuthor());
            metadata.setDescription(dm.getDescription());

            // A null date removes the field instead of keeping the old value.
            if (dm.getCreationDate() != null) {
                metadata.setCreationDate(CryptoUtils.parseDateEnglish(dm.getCreationDate()));
            } else {
                clearOdf(metadata, MetaCreationDateElement.class);
            }

            if (dm.getModifiedDate() != null) {
                metadata.setDcdate(CryptoUtils.parseDateEnglish(dm.getModifiedDate()));
            } else {
                clearOdf(metadata, DcDateElement.class);
            }

            if (dm.getLastPrinted() != null) {
                metadata.setPrintDate(CryptoUtils.parseDateEnglish(dm.getLastPrinted()));
            } else {
                clearOdf(metadata, MetaPrintDateElement.class);
            }

            metadata.setPrintedBy(dm.getPrintedBy());
            // Revision must be a decimal integer string; a non-numeric value makes parseInt throw,
            // and the catch block turns that into a status string. A null revision, as readOdf
            // gives for a file without editing cycles, removes the field, as a null date does.
            if (dm.getRevision() != null) {
                metadata.setEditingCycles(Integer.parseInt(dm.getRevision()));
            } else {
                clearOdf(metadata, MetaEditingCyclesElement.class);
            }

            // Only the minutes field of the day-time duration is used; days and hours stay zero,
            // so the whole editing time is expressed in minutes.
            DatatypeFactory dataTypeFactory = DatatypeFactory.newInstance();
            if (dm.getEditingTime() > 0) {
                int totalMins = (int) dm.getEditingTime();
                // Example: an editing time of 90 gives a duration of 0 days, 0 hours, 90 minutes
                // and 0 seconds. The cast to int keeps the value only while it fits in an int.
                metadata.setEditingDuration(new Duration(dataTypeFactory.newDurationDayTime(true, 0, 0, totalMins, 0)));
            } else {
                // Zero or negative editing time is written as a zero-length duration instead of
                // removing the element.
                metadata.setEditingDuration(new Duration(dataTypeFactory.newDurationDayTime(true, 0, 0, 0, 0)));
            }


            // With a trial license the generator is overwritten by a fixed trial notice instead of
            // the caller's application value; each write method makes the same check.
            if (MetaCleanMain.license.isTrial()) {
                metadata.setGenerator("Developed by MetaClean (www.adarsus.com) -Trial License-");
            } else {
                metadata.setGenerator(dm.getApplication());
            }

            // Keywords are stored as one comma-separated string and split into separate ODF
            // keywords. For example, "a,b" becomes ["a","b"]. Null keywords, as readOdf gives for
            // a file without any, remove them all.
            metadata.setKeywords(dm.getKeywords() == null ? Arrays.<String>asList() : Arrays.asList(dm.getKeywords().split(",")));

            //Delete all UserDefineData values
            List names = metadata.getUserDefinedDataNames();
            // Every existing user-defined entry is removed by name, so after the next step only
            // the entries from the custom property map remain.
            if (names != null) {
                for (Iterator name = names.iterator(); name.hasNext();) {
                    String udn = (String) name.next();
                    metadata.removeUserDefinedDataByName(udn);
                }
            }

            //Reset User UserDefinedData properties
            if (!dm.getCustomProperties().isEmpty()) {
                Iterator<Map.Entry<String, String>> iter = dm.getCustomProperties().entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<String, String> entry = iter.next();
                    // Each custom property is written with the ODF value type String, whatever its
                    // text looks like.
                    metadata.setUserDefinedData(entry.getKey(), "String", entry.getValue());
                }
            }

            //Save to a new document with the updated meta-data
            outputDoc.save(outputFileName);

            // renameFile receives the output path first and the input path second, and its result
            // becomes the returned status.
            if (deleteInputFile) {
                returnValue = CryptoUtils.renameFile(outputFileName, inputFileName);
            }

        } catch (Exception exception) {
            // The input file is checked in a fixed order: missing, empty, unreadable, unwritable.
            // Only when all of those pass does the exception itself decide the code, with a
            // NullPointerException reported as a corrupt file.
            File f = new File(inputFileName);
            if (!f.exists()) {
                returnValue = "ficheroNoExiste";
            } else if (f.length() == 0L) {
                returnValue = "ficheroVacio";
            } else if (!f.canRead()) {
                returnValue = "PermisosLectura";
            } else if (!f.canWrite()) {
                returnValue = "PermisosEscritura";
            } else if (exception.toString().contains("NullPointerException")) {
                returnValue = "ficheroCorrupto";
            } else if (exception.getMessage() != null) {
                returnValue = exception.getMessage();
            } else {
                returnValue = "error";
            }
        } finally {
            // Closing runs after success and failure alike; a failure while closing replaces
            // whatever status was set before, including correcto.
            try {
                if (outputDoc != null) {
                    outputDoc.close();
                }
            } catch (Exception exception) {
                if (exception.getMessage() != null) {
                    returnValue = exception.getMessage();
                } else {
                    returnValue = "error";
                }
            }
        }
        return returnValue;
    }

    /**
     * Removes the first child of the office meta element with the given element type, so one call
     * clears a single date or counter; if no such child exists nothing changes.
     */
    private static <T extends OdfElement> void clearOdf(Meta m, Class<T> c) {
        T e = OdfElement.findFirstChildNode(c, m.getOfficeMetaElement());
        if (e != null) {
            m.getOfficeMetaElement().removeChild(e);
        }
    }

    //XL / DOCX / PPTX File Format
    public static String writeOoxml(String inputFileName, String outputFileName, DocumentMetadata dm, boolean deleteInputFile) {
        // Same status convention and error codes as writeOdf.
        String returnValue = "correcto";
        OPCPackage opcPackage = null;
        try {
            File inputFile = new File(inputFileName);
            File outputFile = new File(outputFileName);
            // The input is copied and the copy is opened read-write, so all package edits and the
            // save land in the output file while the input stays unchanged until the optional
            // rename.
            FileUtils.copyFile(inputFile, outputFile);
            opcPackage = OPCPackage.open(outputFile, PackageAccess.READ_WRITE);
            POIXMLProperties xmlProps = new POIXMLProperties(opcPackage);

            //CoreProperties
            POIXMLProperties.CoreProperties coreProps = xmlProps.getCoreProperties();
            // Core properties map one to one onto the instance's fields, and a null field is
            // handed to the setter as it is.
            coreProps.setTitle(dm.getTitle());
            coreProps.setSubjectProperty(dm.getSubject());
            coreProps.setCreator(dm.getAuthor());
            coreProps.setCategory(dm.getCategory());
            coreProps.setKeywords(dm.getKeywords());
            coreProps.setDescription(dm.getDescription());
            coreProps.setRevision(dm.getRevision());
            coreProps.setContentStatus(dm.getContentStatus());
            // Last-modified-by is set through the underlying core properties part rather than
            // through the CoreProperties wrapper.
            coreProps.getUnderlyingProperties().setLastModifiedByProperty(dm.getLastModifiedBy());
            coreProps.setContentType(dm.getContentType());

            //Las fechas...
            if (dm.getCreationDate() != null) {
                // parseDateEnglish yields a Calendar whose getTime gives the Date that Nullable
                // wraps. Unlike writeOdf, a missing creation date is replaced by the current time
                // rather than removed.
                coreProps.setCreated(new Nullable(CryptoUtils.parseDateEnglish(dm.getCreationDate()).getTime()));
            } else {
                coreProps.setCreated(new Nullable(new Date()));
            }

            if (dm.getLastPrinted() != null) {
                coreProps.setLastPrinted(new Nullable(CryptoUtils.parseDateEnglish(dm.getLastPrinted()).getTime()));
            } else {
                // A missing print date is passed as an empty string through the String overload of
                // setLastPrinted.
                coreProps.setLastPrinted("");
            }

            if (dm.getModifiedDate() != null) {
                coreProps.setModified(new Nullable(CryptoUtils.parseDateEnglish(dm.getModifiedDate()).getTime()));
            } else {
                // As with the creation date, a missing modified date becomes the time of this
                // call.
                coreProps.setModified(new Nullable(new Date()));
            }


            //ExtendedProperties
            POIXMLProperties.ExtendedProperties extendedProps = xmlProps.getExtendedProperties();
            extendedProps.getUnderlyingProperties().setCompany(dm.getCompany());
            extendedProps.getUnderlyingProperties().setTemplate(dm.getTemplate());
            extendedProps.getUnderlyingProperties().setManager(dm.getManager());
            // Editing minutes are stored as the extended TotalTime value, narrowed to int.
            extendedProps.getUnderlyingProperties().setTotalTime((int) dm.getEditingTime());

            if (MetaCleanMain.license.isTrial()) {
                extendedProps.getUnderlyingProperties().setApplication("Developed by MetaClean (www.adarsus.com) -Trial License-");
            } else {
                extendedProps.getUnderlyingProperties().setApplication(dm.getApplication());
            }

            //Custom Properties
            POIXMLProperties.CustomProperties customProps = xmlProps.getCustomProperties();
            CTProperties props = customProps.getUnderlyingProperties();
            // Clearing this live list of the underlying custom properties removes every existing
            // custom property before the map's entries are added.
            List<CTProperty> propertyList = props.getPropertyList();
            //Borro todos los CustomProperties
            propertyList.clear();

            //Reseteo las propiedades del Usuario
            if (!dm.getCustomProperties().isEmpty()) {
                Iterator<Map.Entry<String, String>> iter = dm.getCustomProperties().entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<String, String> entry = iter.next();
                    // addProperty stores each value as a string property under the given name.
                    customProps.addProperty(entry.getKey(), entry.getValue());
                }
            }

            // commit writes the changed property parts into the package and close then saves it to
            // the output file; both must finish before the rename replaces the input with that
            // file.
            xmlProps.commit();
            if (opcPackage != null) {
                opcPackage.close();
            }

            if (deleteInputFile) {
                returnValue = CryptoUtils.renameFile(outputFileName, inputFileName);
            }
        } catch (Exception exception) {
            // A package left open by the failure is closed without saving.
            if (opcPackage != null) {
                opcPackage.revert();
            }
            File f = new File(inputFileName);
            if (!f.exists()) {
                returnValue = "ficheroNoExiste";
            } else if (f.length() == 0L) {
                returnValue = "ficheroVacio";
            } else if (!f.canRead()) {
                returnValue = "PermisosLectura";
            } else if (!f.canWrite()) {
                returnValue = "PermisosEscritura";
            } else if (exception.toString().contains("NullPointerException")) {
                returnValue = "ficheroCorrupto";
            } else if (exception.getMessage() != null) {
                returnValue = exception.getMessage();
            } else {
                returnValue = "error";
            }
        }
        return returnValue;
    }

    //XLS / DOC / PPT Format
    public static String writeOle(String inputFileName, String outputFileName, DocumentMetadata dm, boolean deleteInputFile) {
        // Same status convention as the other write methods.
        String returnValue = "correcto";
        InputStream fileInputStream = null;
        DocumentInputStream documentInputStream = null;
        OutputStream fileOutputStream = null;

        try {
            fileInputStream = new FileInputStream(new File(inputFileName));
            // The whole OLE2 file system is read into memory, so the input stream can be closed at
            // once and the output later written from memory alone.
            POIFSFileSystem poifs = new POIFSFileSystem(fileInputStream);
            fileInputStream.close();
            DirectoryEntry de = poifs.getRoot();
            SummaryInformation si;

            try {
                // getEntry throws FileNotFoundException when the stream is absent. The inner catch
                // turns that into a new empty property set, so the outer FileNotFoundException
                // handler sees only failures to open the input or output file.
                DocumentEntry siEntry = (DocumentEntry) de.getEntry(SummaryInformation.DEFAULT_STREAM_NAME);
                documentInputStream = new DocumentInputStream(siEntry);
                PropertySet ps = new PropertySet(documentInputStream);
                documentInputStream.close();
                si = new SummaryInformation(ps);
            } catch (FileNotFoundException ef) {
                //Not found SummaryInformation
                si = PropertySetFactory.newSummaryInformation();
            }

            //Set Scalar Properties
            si.setAuthor(dm.getAuthor());
            si.setKeywords(dm.getKeywords());
            si.setSubject(dm.getSubject());
            si.setTitle(dm.getTitle());

            //Set Last Author
            si.setLastAuthor(dm.getModifiedDate());
            //Set Comments
            si.setComments(dm.getDescription());
            //Set Last Author
            si.setLastAuthor(dm.getLastModifiedBy());
            //Set Revision Number
            si.setRevNumber(dm.getRevision());
            //Set Editing Time
            si.setEditTime(dm.getEditingTime() * 10 * 60000000L);
            //Set Template
            si.setTemplate(dm.getTemplate());

            //Las fechas...
            if (dm.getCreationDate() != null) {
                // Dates given as text are parsed back to a Date; a missing creation or last-save
                // date becomes the current time, while a missing print date removes that property.
                si.setCreateDateTime(CryptoUtils.parseDateEnglish(dm.getCreationDate()).getTime());
            } else {
                si.setCreateDateTime(new Date());
            }

            if (dm.getModifiedDate() != null) {
                si.setLastSaveDateTime(CryptoUtils.parseDateEnglish(dm.getModifiedDate()).getTime());
            } else {
                si.setLastSaveDateTime(new Date());
            }

            if (dm.getLastPrinted() != null) {
                si.setLastPrinted(CryptoUtils.parseDateEnglish(dm.getLastPrinted()).getTime());
            } else {
                // removeLastPrinted deletes the property from the set instead of writing an empty
                // date.
                si.removeLastPrinted();
            }


            if (MetaCleanMain.license.isTrial()) {
                si.setApplicationName("Developed by MetaClean (www.adarsus.com) -Trial License-");
            } else {
                si.setApplicationName(dm.getApplication());
            }


            //Delete User Custom Properties
            //Obtengo la siguiente información de DocumentSummaryInformation
            DocumentSummaryInformation dsi;
            try {
                // Read the same way as SummaryInformation: the existing stream if there is one,
                // otherwise a fresh empty set.
                DocumentEntry dsiEntry = (DocumentEntry) de.getEntry(DocumentSummaryInformation.DEFAULT_STREAM_NAME);
                documentInputStream = new DocumentInputStream(dsiEntry);
                PropertySet ps = new PropertySet(documentInputStream);
                documentInputStream.close();
                dsi = new DocumentSummaryInformation(ps);
            } catch (FileNotFoundException ef) {
                //Not found DocumentSummaryInformation
                dsi = PropertySetFactory.newDocumentSummaryInformation();
            }
            dsi.setCategory(dm.getCategory());
            dsi.setCompany(dm.getCompany());
            dsi.setManager(dm.getManager());

            // A set without a custom section gives null here, so an empty CustomProperties is
            // created; clear then empties an existing one so only the map's entries are written.
            CustomProperties customProperties = dsi.getCustomProperties();
            if (customProperties == null) {
                customProperties = new CustomProperties();
            }
            customProperties.clear();

            if (!dm.getCustomProperties().isEmpty()) {
                Iterator<Map.Entry<String, String>> iter = dm.getCustomProperties().entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<String, String> entry = iter.next();
                    // Each value is put as a String, so the written property has string type
                    // whatever type the file held before.
                    customProperties.put(entry.getKey(), entry.getValue());
                }
            }

            dsi.setCustomProperties(customProperties);

            // Both property streams are written back into the in-memory root under their standard
            // names, replacing any stream of that name, before the whole file system is serialized
            // to the output file.
            dsi.write(de, DocumentSummaryInformation.DEFAULT_STREAM_NAME);
            si.write(de, SummaryInformation.DEFAULT_STREAM_NAME);
            fileOutputStream = new FileOutputStream(outputFileName);
            poifs.writeFilesystem(fileOutputStream);
            fileOutputStream.close();

            if (deleteInputFile) {
                returnValue = CryptoUtils.renameFile(outputFileName, inputFileName);
            }

        } catch (OfficeXmlFileException e) {
            // POI throws OfficeXmlFileException when the file is an OOXML package rather than an
            // OLE2 file, which is reported as a wrong format.
            returnValue = "formatoFicheroIncorrecto";

        } catch (FileNotFoundException exception) {
            // This branch skips the empty-file and message checks; an existing, readable and
            // writable input yields ficheroNoEncontrado, for example when the output path cannot
            // be opened.
            File f = new File(inputFileName);
            if (!f.exists()) {
                returnValue = "ficheroNoExiste";
            } else if (!f.canRead()) {
                returnValue = "PermisosLectura";
            } else if (!f.canWrite()) {
                returnValue = "PermisosEscritura";
            } else {
                returnValue = "ficheroNoEncontrado";
            }
        } catch (Exception exception) {
            // Same check order and codes as in writeOdf.
            File f = new File(inputFileName);
            if (!f.exists()) {
                returnValue = "ficheroNoExiste";
            } else if (f.length() == 0L) {
                returnValue = "ficheroVacio";
            } else if (!f.canRead()) {
                returnValue = "PermisosLectura";
            } else if (!f.canWrite()) {
                returnValue = "PermisosEscritura";
            } else if (exception.toString().contains("NullPointerException")) {
                returnValue = "ficheroCorrupto";
            } else if (exception.getMessage() != null) {
                returnValue = exception.getMessage();
            } else {
                returnValue = "error";
            }
        } finally {
            // Streams already closed in the try are closed again here when non-null; a failure at
            // this point overwrites the status.
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (documentInputStream != null) {
                    documentInputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (Exception exception) {
                if (exception.getMessage() != null) {
                    returnValue = exception.getMessage();
                } else {
                    returnValue = "error";
                }
            }
        }
        return returnValue;
    }

    //PDF File Format
    public static String writePdf(String inputFileName, String outputFileName, DocumentMetadata dm, boolean deleteInputFile) {
        // Declared outside the try so the finally block can close whichever of them was opened.
        PdfReader pdfReader = null;
        PdfStamper pdfStamper = null;
        OutputStream pdfOutput = null;
        String returnValue = "correcto";
        try {
            //Read input file
            pdfReader = new PdfReader(inputFileName);
            pdfOutput = new FileOutputStream(outputFileName);
            // The stamper writes the complete PDF, with the changed info dictionary, to the output
            // stream when it is closed.
            pdfStamper = new PdfStamper(pdfReader, pdfOutput);

            //Obtengo la siguiente información
            HashMap info = pdfReader.getInfo();

            //Delete user custom Properties
            Iterator<Map.Entry<String, String>> iter = info.entrySet().iterator();
            // Only values of existing keys are replaced, which is not a structural change to the
            // HashMap, so putting while iterating is allowed. setMoreInfo removes keys whose value
            // is null, so this marks every existing entry, standard or custom, for deletion.
            while (iter.hasNext()) {
                Map.Entry entry = iter.next();
                info.put(entry.getKey(), null);
            }

            //Reset document properties
            info.put("Title", dm.getTitle());
            // The standard keys then receive the caller's values; any of them left null stays
            // marked for removal.
            info.put("Subject", dm.getSubject());
            info.put("Keywords", dm.getKeywords());
            info.put("Producer", dm.getProducer());
            info.put("Author", dm.getAuthor());

            if (MetaCleanMain.license.isTrial()) {
                info.put("Creator", "Developed by MetaClean (www.adarsus.com) -Trial License-");
            } else {
                info.put("Creator", dm.getApplication());
            }

            // A missing creation or modified date is not put, so the null set above removes it
            // from the file; a present one is parsed and rewritten in PDF date syntax by PdfDate.
            if (dm.getCreationDate() != null) {
                info.put("CreationDate", new PdfDate(CryptoUtils.parseDateEnglish(dm.getCreationDate())).toString());
            }

            if (dm.getModifiedDate() != null) {
                info.put("ModDate", new PdfDate(CryptoUtils.parseDateEnglish(dm.getModifiedDate())).toString());
            }


            //Reset User custom properties
            if (!dm.getCustomProperties().isEmpty()) {
                Iterator<Map.Entry<String, String>> iter2 = dm.getCustomProperties().entrySet().iterator();
                while (iter2.hasNext()) {
                    Map.Entry entry = iter2.next();
                    // Custom entries go into the same info dictionary as the standard keys, so one
                    // named like a standard key, such as Title, overwrites that value.
                    info.put(entry.getKey(), entry.getValue());
                }
            }

            pdfStamper.setMoreInfo(info);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The XMP packet is built from the same map after all edits, so XMP and info
            // dictionary carry the same values; closing the writer finishes the packet in baos
            // before its bytes go to the stamper.
            XmpWriter xmp = new XmpWriter(baos, info);
            xmp.close();
            pdfStamper.setXmpMetadata(baos.toByteArray());
            // close
            pdfStamper.close();
            // Closing the stamper completes the output file, which has to exist before the
            // optional rename.
            pdfReader.close();

            if (deleteInputFile) {
                returnValue = CryptoUtils.renameFile(outputFileName, inputFileName);
            }
        } catch (Exception exception) {
            File f = new File(inputFileName);
            if (!f.exists()) {
                returnValue = "ficheroNoExiste";
            } else if (f.length() == 0L) {
                returnValue = "ficheroVacio";
            } else if (!f.canRead()) {
                returnValue = "PermisosLectura";
            } else if (!f.canWrite()) {
                returnValue = "PermisosEscritura";
            } else if (exception.getMessage() != null) {
                // Unlike the other write methods, an exception message takes precedence here, so a
                // NullPointerException becomes ficheroCorrupto only when its message is null.
                returnValue = exception.getMessage();
            } else if (exception.toString().contains("NullPointerException")) {
                returnValue = "ficheroCorrupto";
            } else {
                returnValue = "error";
            }
        } finally {
            try {
                // If the stamper was created it owns the output stream and closes it; otherwise
                // the bare stream is closed so the output file handle is released.
                if (pdfStamper != null) {
                    pdfStamper.close();
                } else if (pdfOutput != null) {
                    pdfOutput.close();
                }
                if (pdfReader != null) {
                    pdfReader.close();
                } else if (returnValue.contentEquals("correcto")) {
                    returnValue = "ficheroProtegido";
                }
            } catch (Exception exception) {
                if (exception.getMessage() != null) {
                    returnValue = exception.getMessage();
                } else {
                    returnValue = "error";
                }
            }
        }
        return returnValue;
    }
    /*
     * **************************************************************************************************************************************************************************
     * FORMATOS DE LECTURA DE DOCUMENTOS
     * *************************************************************************************************************************************************************************
     */

    //Leo un documento del tipo odf
    public static DocumentMetadata readOdf(String inputFileName) {
        // Failures do not propagate: the caller checks isFailed and getErrorMessage on the
        // returned instance.
        DocumentMetadata dm = new DocumentMetadata();
        OdfDocument docOdf = null;
        // Same layout as Date.toString in English, so these strings match the date text readOle
        // produces, and the write methods parse this text again with parseDateEnglish.
        SimpleDateFormat df = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH);
        try {
            //Cargo el documento
            docOdf = OdfDocument.loadDocument(new File(inputFileName));
            //Obtengo el meta-data del documento
            OdfMetaDom dom = docOdf.getMetaDom();
            Meta metadata = new Meta(dom);

            //Asig documento
            dm.setSubject(metadata.getSubject());
            if (metadata.getCreationDate() != null) {
                // The Calendar is formatted in the formatter's default time zone; a missing
                // element gives null, which writeOdf turns into removing that element.
                dm.setCreationDate(df.format(metadata.getCreationDate().getTime()));
            } else {
                dm.setCreationDate(null);
            }
            if (metadata.getDcdate() != null) {
                dm.setModifiedDate(df.format(metadata.getDcdate().getTime()));
            } else {
                dm.setModifiedDate(null);
            }
            // Inverse of writeOdf: the ODF creator is taken as the last editor and the initial
            // creator as the author.
            dm.setLastModifiedBy(metadata.getCreator());
            dm.setDescription(metadata.getDescription());
            if (metadata.getEditingDuration() != null) {
                // The duration is folded into whole minutes with years counted as 365 days and
                // months as 30 days, and leftover seconds truncated. Example: 1 day, 2 hours, 30
                // minutes and 45 seconds gives 1440 + 120 + 30 + 0 = 1590.
                int totalMins = (((metadata.getEditingDuration().getValue().getYears() * 365) * 24) * 60) + ((metadata.getEditingDuration().getValue().getMonths() * 30) * 24) * 60 + (metadata.getEditingDuration().getValue().getDays() * 24) * 60 + metadata.getEditingDuration().getValue().getHours() * 60 + metadata.getEditingDuration().getValue().getMinutes() + metadata.getEditingDuration().getValue().getSeconds() / 60;
                dm.setEditingTime(totalMins);
            } else {
                dm.setEditingTime(0L);
            }

            dm.setApplication(metadata.getGenerator());

            dm.setAuthor(metadata.getInitialCreator());

            // Keywords are joined with commas, the form writeOdf splits again. The loop leaves a
            // final comma that is cut at its last position; for example the list a, b builds a,b,
            // with a trailing comma and ends as a,b.
            String keywords;
            if (metadata.getKeywords() != null) {
                keywords = "";
                for (Iterator name = metadata.getKeywords().iterator(); name.hasNext();) {
                    String keyword = (String) name.next();
                    keywords = keywords + keyword + ",";
                }
                int pos = keywords.lastIndexOf(",");
                keywords = keywords.substring(0, pos);
            } else {
                // No keyword list gives null keywords, which writeOdf writes as an empty list.
                keywords = null;
            }

            dm.setKeywords(keywords);

            if (metadata.getPrintDate() != null) {
                dm.setLastPrinted(df.format(metadata.getPrintDate().getTime()));
            } else {
                dm.setLastPrinted(null);
            }
            dm.setPrintedBy(metadata.getPrintedBy());
            dm.setTitle(metadata.getTitle());
            // A missing editing-cycles value leaves the revision null.
            dm.setRevision(metadata.getEditingCycles() == null ? null : String.valueOf(metadata.getEditingCycles()));

            //Obtengo los datos de usuario
            List userDefinedDataNames = metadata.getUserDefinedDataNames();
            if (userDefinedDataNames != null) {
                Map customData = dm.getCustomProperties();
                for (Iterator name = userDefinedDataNames.iterator(); name.hasNext();) {
                    String userDefinedDataName = (String) name.next();
                    // Values are copied into the instance's own map, which is then set back as the
                    // same object.
                    customData.put(userDefinedDataName, metadata.getUserDefinedDataValue(userDefinedDataName));
                }
                dm.setCustomProperties(customData);
            }
        } catch (Exception e) {
            // Error codes are chosen in order: missing, empty, NullPointerException, a Bad user
            // password message, unreadable; anything else is reported as corrupt.
            dm.setFailed(true);
            File f = new File(inputFileName);
            if (!f.exists()) {
                dm.setErrorMessage("ficheroNoExiste");

            } else if (f.length() == 0) {
                dm.setErrorMessage("ficheroVacio");
            } else if (e.toString().contains("NullPointerException")) {
                dm.setErrorMessage("ficheroCorrupto");
            } else if (e.getMessage() != null && e.getMessage().contains("Bad user password")) {
                dm.setErrorMessage("ficheroProtegido");
            } else if (!f.canRead()) {
                dm.setErrorMessage("PermisosLectura");
            } else {
                dm.setErrorMessage("ficheroCorrupto");
            }
        }
        // Runs after the try whether or not reading failed, as long as loading returned a
        // document.
        if (docOdf != null) {
            docOdf.close();
        }
        return dm;
    }

    //Leo un documento del tipo ole
    public static DocumentMetadata readOle(String inputFileName) {
        // Declared outside the try so finally can close it; it is reused for both property
        // streams.
        DocumentInputStream documentInputStream = null;
        DocumentMetadata dm = new DocumentMetadata();
        NPOIFSFileSystem poifs = null;
        try {
            // NPOIFSFileSystem opens the file directly and is closed in the finally block.
            poifs = new NPOIFSFileSystem(new File(inputFileName));
            DirectoryEntry dir = poifs.getRoot();
            SummaryInformation si;
            try {
                DocumentEntry siEntry = (DocumentEntry) dir.getEntry(SummaryInformation.DEFAULT_STREAM_NAME);
                documentInputStream = new DocumentInputStream(siEntry);
                PropertySet ps = new PropertySet(documentInputStream);
                documentInputStream.close();
                si = new SummaryInformation(ps);
            } catch (FileNotFoundException ef) {
                //Not found SummaryInformation
                si = PropertySetFactory.newSummaryInformation();
            }

            // When the stream was absent these getters read from an empty property set, so the
            // fields come out null, and the edit time zero.
            dm.setApplication(si.getApplicationName());
            dm.setSubject(si.getSubject());
            dm.setAuthor(si.getAuthor());
            dm.setKeywords(si.getKeywords());
            dm.setTitle(si.getTitle());
            dm.setLastModifiedBy(si.getLastAuthor());
            if (si.getLastSaveDateTime() != null) {
                // Dates are stored with Date.toString, the same English layout readOdf uses; an
                // absent date leaves the field null.
                dm.setModifiedDate(si.getLastSaveDateTime().toString());
            }
            if (si.getCreateDateTime() != null) {
                dm.setCreationDate(si.getCreateDateTime().toString());
            }
            if (si.getLastPrinted() != null) {
                dm.setLastPrinted(si.getLastPrinted().toString());
            }
            // The divisor turns the OLE edit time into minutes, one minute being 60 seconds of
            // 100-nanosecond ticks, 600,000,000; division truncates, so 900,000,000 gives 1, and
            // writeOle multiplies by the same factor.
            dm.setEditingTime((si.getEditTime() / 600000000L));
            dm.setRevision(si.getRevNumber());
            dm.setTemplate(si.getTemplate());
            dm.setDescription(si.getComments());
            // Content status is not read from OLE files and is set to null.
            dm.setContentStatus(null);

            DocumentSummaryInformation dsi;
            try {
                DocumentEntry dsiEntry = (DocumentEntry) dir.getEntry(DocumentSummaryInformation.DEFAULT_STREAM_NAME);
                documentInputStream = new DocumentInputStream(dsiEntry);
                PropertySet ps = new PropertySet(documentInputStream);
                documentInputStream.close();
                dsi = new DocumentSummaryInformation(ps);
            } catch (FileNotFoundException ef) {
                //Not found DocumentSummaryInformation
                dsi = PropertySetFactory.newDocumentSummaryInformation();
            }
            dm.setCategory(dsi.getCategory());
            dm.setCompany(dsi.getCompany());
            dm.setPresentationFormat(dsi.getPresentationFormat());
            dm.setManager(dsi.getManager());

            // Custom values can be of any property type; toString turns each into text, so numbers
            // and dates come back as strings and writeOle writes them as strings.
            CustomProperties cp = dsi.getCustomProperties();
            if (cp != null) {
                java.util.Set s = cp.nameSet();
                Map customData = dm.getCustomProperties();

                for (Iterator name = s.iterator(); name.hasNext();) {
                    String property = (String) name.next();
                    customData.put(property, cp.get(property).toString());
                }
                dm.setCustomProperties(customData);
            }
        } catch (OfficeXmlFileException e) {
            // The file is an OOXML package rather than OLE2, so it is reported as a wrong format.
            dm.setFailed(true);
            dm.setErrorMessage("formatoFicheroIncorrecto");
        } catch (FileNotFoundException exception) {
            dm.setFailed(true);
            File f = new File(inputFileName);
            if (!f.exists()) {
                dm.setErrorMessage("ficheroNoExiste");
            } else if (!f.canRead()) {
                dm.setErrorMessage("PermisosLectura");
            } else {
                dm.setErrorMessage("ficheroNoEncontrado");
            }
        } catch (Exception exception) {
            dm.setFailed(true);
            File f = new File(inputFileName);
            if (!f.exists()) {
                dm.setErrorMessage("ficheroNoExiste");
            } else if (f.length() == 0) {
                dm.setErrorMessage("ficheroVacio");
            } else if (exception.toString().contains("NullPointerException")) {
                dm.setErrorMessage("ficheroCorrupto");
            } else if (exception.getMessage() != null && exception.getMessage().contains("Bad user password")) {
                dm.setErrorMessage("ficheroProtegido");
            } else if (!f.canRead()) {
                dm.setErrorMessage("PermisosLectura");
            } else {
                dm.setErrorMessage("ficheroCorrupto");
            }
        } finally {
            // A failure while closing marks the instance failed even when reading succeeded.
            try {
                if (poifs != null) {
                    poifs.close();
                }
                if (documentInputStream != null) {
                    documentInputStream.close();
                }
            } catch (Exception exception) {
                dm.setFailed(true);
                if (exception.getMessage() != null && exception.getMessage().contains("Bad user password")) {
                    dm.setErrorMessage("ficheroProtegido");
                } else {
                    dm.setErrorMessage("ficheroCorrupto");
                }
            }
        }
        return dm;
    }

    //Leo un documento del tipo pdf
    public static DocumentMetadata readPdf(String inputFileName) {
        DocumentMetadata dm = new DocumentMetadata();
        PdfReader reader = null;
        try {
            // The reader opens with a null owner password; when opening throws with a message
            // containing Bad user password, the catch below reports ficheroProtegido.
            reader = new PdfReader(new RandomAccessFileOrArray(inputFileName), null);
            // getInfo gives the PDF info dictionary as string values keyed by entry name.
            HashMap<String, String> info = reader.getInfo();
            //Obtengo los datos de usuario
            Map customData = dm.getCustomProperties();

            // Keys are matched by substring in this order, so the first test a key passes decides
            // its field; a custom key such as MyTitle would be taken as the title, and keys
            // matching none become custom properties.
            Iterator<Map.Entry<String, String>> iter = info.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, String> entry = iter.next();
                String key = entry.getKey();
                String value = entry.getValue();

                if (key.contains("Title")) {
                    dm.setTitle(value.toString());
                } else if (key.contains("Subject")) {
                    dm.setSubject(value.toString());
                } else if (key.contains("Author")) {
                    dm.setAuthor(value.toString());
                } else if (key.contains("Creator")) {
                    dm.setApplication(value.toString());
                } else if (key.contains("Producer")) {
                    dm.setProducer(value.toString());
                } else if (key.contains("Keywords")) {
                    dm.setKeywords(value.toString());
                } else if (key.contains("CreationDate")) {
                    // PDF dates are kept as the raw info string, not reformatted like the OLE and
                    // ODF dates.
                    dm.setCreationDate(value.toString());
                } else if (key.contains("ModDate")) {
                    dm.setModifiedDate(value.toString());
                } else {
                    customData.put(key, value.toString());
                }
            }
            // The map was filled in place, so setting it back only matters when custom entries
            // exist.
            if (!customData.isEmpty()) {
                dm.setCustomProperties(customData);
            }

            reader.close();

        } catch (Exception e) {
            dm.setFailed(true);
            File f = new File(inputFileName);
            if (!f.exists()) {
                dm.setErrorMessage("ficheroNoExiste");
            } else if (f.length() == 0) {
                dm.setErrorMessage("ficheroVacio");
            } else if (e.toString().contains("NullPointerException")) {
                dm.setErrorMessage("ficheroCorrupto");
            } else if (e.getMessage() != null && e.getMessage().contains("Bad user password")) {
                dm.setErrorMessage("ficheroProtegido");
            } else if (!f.canRead()) {
                dm.setErrorMessage("PermisosLectura");
            } else {
                dm.setErrorMessage("ficheroCorrupto");
            }
        }

        // Closes the reader once more after the try; a null reader on an instance not already
        // marked failed is reported as protected.
        if (reader != null) {
            reader.close();
        } else if (!dm.isFailed()) {
            dm.setFailed(true);
            dm.setErrorMessage("ficheroProtegido");
        }

        return dm;
    }

    //get y set
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String Subject) {
        this.subject = Subject;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String Author) {
        this.author = Author;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String Keywords) {
        this.keywords = Keywords;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public String getRevision() {
        return revision;
    }

    public void setRevision(String revision) {
        this.revision = revision;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public long getEditingTime() {
        return editingTime;
    }

    public void setEditingTime(long editingTime) {
        this.editingTime = editingTime;
    }

    public String getApplication() {
        return application;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public String getProducer() {
        return producer;
    }

    public void setProducer(String producer) {
        this.producer = producer;
    }

    public String getLastModifiedBy() {
        return lastModifiedBy;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public String getLastPrinted() {
        return lastPrinted;
    }

    public void setLastPrinted(String lastPrinted) {
        this.lastPrinted = lastPrinted;
    }

    public String getPrintedBy() {
        return printedBy;
    }

    public void setPrintedBy(String printedBy) {
        this.printedBy = printedBy;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getManager() {
        return manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public String getContentStatus() {
        return contentStatus;
    }

    public void setContentStatus(String contentStatus) {
        this.contentStatus = contentStatus;
    }

    public String getPresentationFormat() {
        return presentationFormat;
    }

    public void setPresentationFormat(String presentationFormat) {
        this.presentationFormat = presentationFormat;
    }

    /**
     * Returns the live map, not a copy; the read methods put entries into it directly.
     */
    public Map getCustomProperties() {
        return customProperties;
    }

    /**
     * Replaces the map; the write methods read its entries as String keys with String values.
     */
    public void setCustomProperties(Map customProperties) {
        this.customProperties = customProperties;
    }

    public boolean isFailed() {
        return failed;
    }

    public void setFailed(boolean failed) {
        this.failed = failed;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
