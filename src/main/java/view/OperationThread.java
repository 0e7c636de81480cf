package view;

import java.awt.Component;
import java.io.File;

import controler.edit.DocumentMetadata;
import controler.read.Office2007;

/**
 * Runs one task of the batch frame off the event thread while the loading dialog is shown:
 * "load" reads one file of the list into the template panel, "freeSpace" checks that the output
 * folder has room for the files of the list.
 */
final class OperationThread extends Thread {

    private BatchProcessFrame frame;
    private String task;
    /**
     * For "load" this is the file to read; for "freeSpace" it is the output folder to measure.
     */
    private String path;
    /**
     * Re-enabled in the finally block whatever the task or its outcome.
     */
    private Component parent;

    OperationThread(BatchProcessFrame frame, String task, String path, Component parent) {
        this.frame = frame;
        this.task = task;
        this.path = path;
        this.parent = parent;
    }

    public final void run() {
        try {
            if (task.equals("load")) {
                // The reader is picked by lowercase extension, as in `FileTask`.
                String extension = path.substring(path.lastIndexOf(".") + 1).toLowerCase();
                // Stays null for an extension outside the lists below; the isFailed call then
                // throws and the catch shows the read-error warning.
                DocumentMetadata dm = null;
                if (extension.equals("docx") || extension.equals("docm")
                        || extension.equals("dotx") || extension.equals("dotm")
                        || extension.equals("pptx") || extension.equals("pptm")
                        || extension.equals("potx") || extension.equals("potm")
                        || extension.equals("xlsx") || extension.equals("xlsm")
                        || extension.equals("xltx") || extension.equals("xltm")
                        || extension.equals("xlsb") || extension.equals("ppsm")
                        || extension.equals("ppsx")) {
                    dm = Office2007.readOfficeProperties(path);
                } else if (extension.equals("doc") || extension.equals("dot")
                        || extension.equals("ppt") || extension.equals("pot")
                        || extension.equals("xls") || extension.equals("xlt")
                        || extension.equals("vsd")) {
                    dm = DocumentMetadata.readOle(path);
                } else if (extension.equals("odt") || extension.equals("ods")
                        || extension.equals("odp")) {
                    dm = DocumentMetadata.readOdf(path);
                } else if (extension.equals("pdf")) {
                    dm = DocumentMetadata.readPdf(path);
                }
                boolean filled = false;
                if (!dm.isFailed()) {
                    // The presentation format is set as `FileTask` does; the Office filler reads
                    // it.
                    if (extension.equals("pdf")) {
                        dm.setPresentationFormat("pdf");
                    } else if (extension.startsWith("od")) {
                        // Only odt, ods and odp reach this branch, since other "od" extensions
                        // leave dm null.
                        dm.setPresentationFormat("odf");
                    } else if (extension.equals("doc") || extension.equals("dot")
                            || extension.equals("ppt") || extension.equals("pot")
                            || extension.equals("xls") || extension.equals("xlt")
                            || extension.equals("vsd")) {
                        dm.setPresentationFormat("office97");
                    } else {
                        dm.setPresentationFormat("office2007");
                    }
                    // A templateType other than PDF, MO or OO leaves filled false, so the warning
                    // below appears.
                    if (frame.templateType.equals("PDF")) {
                        filled = BatchProcessFrame.fillPdfTemplate(frame, dm);
                    } else if (frame.templateType.equals("MO")) {
                        filled = frame.fillOfficeFields(dm);
                    } else if (frame.templateType.equals("OO")) {
                        filled = frame.fillOdfFields(dm);
                    }
                }
                // A successful read that the template filler rejects gets the same warning as a
                // failed read.
                if (dm.isFailed() || !filled) {
                    BatchProcessFrame.showWarningMessage(frame,
                            frame.messages.getString("errorLecturaMsg"),
                            frame.messages.getString("msgFicherosSeleccionados"), 2);
                }
            } else if (task.equals("freeSpace")) {
                // Processing in new-files mode is enabled only here, once the folder can hold a
                // copy of every file in the list.
                long needed = 0;
                // An empty list needs 0 bytes, so the button is then always enabled.
                for (int i = 0; i < BatchProcessFrame.fileList.getModel().getSize(); i++) {
                    // Sizes add up: files of 2, 3 and 5 MB need 10 MB usable; a missing file
                    // counts as 0 bytes.
                    needed += new File(BatchProcessFrame.fileList.getModel().getElementAt(i)
                            .toString()).length();
                }
                // getUsableSpace returns 0 for a path naming no partition, so any positive total
                // then warns.
                if (new File(path).getUsableSpace() >= needed) {
                    frame.processButton.setEnabled(true);
                } else {
                    BatchProcessFrame.showWarningMessage(frame,
                            frame.messages.getString("batchProcessSinEspacio"),
                            frame.messages.getString("batchProcessFreeSpaceMsgVentana"), 2);
                }
            }
        } catch (Exception e) {
            BatchProcessFrame.showWarningMessage(frame, frame.messages.getString("errorLecturaMsg"),
                    frame.messages.getString("msgFicherosSeleccionados"), 2);
        } finally {
            // Runs on every outcome, so the frame is usable again and the loading dialog is
            // hidden even after an error.
            parent.setEnabled(true);
            MetaCleanMain.loadingDialog.setVisible(false);
        }
    }
}
