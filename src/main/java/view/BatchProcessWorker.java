package view;

import java.awt.EventQueue;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.List;

import javax.swing.SwingWorker;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;

import controler.edit.DocumentMetadata;

/**
 * Runs the batch off the event thread; per-file messages go through publish() and process(), and
 * doInBackground returns the count of files that failed or were skipped.
 */
final class BatchProcessWorker extends SwingWorker {

    private String outputDir;
    private boolean outputIsEmpty;
    private BatchProcessFrame dialog;
    private controler.edit.DocumentMetadata converter;

    // Number of marker occurrences found in text files
    private int count = 0;

    public BatchProcessWorker(BatchProcessFrame dialog, controler.edit.DocumentMetadata converter) {        

        this.dialog = dialog;
        // Output directory
        outputDir = dialog.outputFileText.getText();
        // Captured once at construction, so later edits to the output field don't affect a running
        // batch; the writers receive this flag.
        outputIsEmpty = dialog.outputFileText.getText().isEmpty();
        this.converter = converter;
    }

    /**
     * Returns how many files were not processed successfully; on cancellation, files already
     * handled keep their results and the count so far is returned.
     */
    private Integer convertFiles() throws IOException, InvocationTargetException {

        String filePath;
        int error = 0;
        // Reset for each file, so an extension none of the branches handle reports "error".
        String resultado = "error";        

        try {
            // Before we start the process, see if we have been canceled
            if (Thread.currentThread().isInterrupted()) {
                // Checking the interrupt flag only between files means a cancel takes effect after
                // the current file finishes.
                throw new InterruptedException(dialog.messages.getString("batchProcessCanceled"));
            }
            // Get the number of selected files
            int size = BatchProcessFrame.fileList.getModel().getSize();
            // For each file in the list
            for (int file = 0; file < size; file++) {
                // Before we start processing a file, see if we have been canceled
                if (Thread.currentThread().isInterrupted()) {
                    throw new InterruptedException(dialog.messages.getString("batchProcessCanceled"));
                }
                // Get the name of the file to convert
                filePath = BatchProcessFrame.fileList.getModel().getElementAt(file).toString();
                // The bar is set on the event thread; a cancel while the worker waits for it
                // interrupts the wait.
                final int done = file + 1;
                // A path with no dot yields the whole path here, which no branch below handles.
                String formato = filePath.substring(filePath.lastIndexOf(".") + 1).toLowerCase();
                File fichero = new File(filePath);
                long longitudFichero = fichero.length();
                // The message must start with the "processing" text, because process() routes
                // messages by that prefix to the progress area rather than the error area.
                publish(dialog.messages.getString("batchProcessProcessingFile") + " " + filePath + "    Size: " +
                        FileUtils.byteCountToDisplaySize(longitudFichero));
                // Example: with no output folder, "report.pdf" becomes something like
                // "report_4821.pdf", using a suffix from 0 to 9999.
                String outputPath;
                // If there is no output directory
                if (outputDir.isEmpty()) {
                    // Create output file name, with _ and a random integer added to the input file name
                    outputPath = StringUtils.substringBeforeLast(filePath, ".") +
                            "_" + dialog.randomGen.nextInt(10000) + "." + formato;  
                }
                else {
                    // Create output file name with the same input file name in the output folder
                    outputPath = outputDir + File.separator + fichero.getName();
                    // Existing files are never overwritten; the file counts as an error and the
                    // progress bar still advances.
                    File outputFile = new File(outputPath);
                    if ( outputFile.exists() ) {
                        error++;
                        publish( dialog.messages.getString("batchProcessFicheroExiste").replace("XXX", fichero.getName()));
                        EventQueue.invokeAndWait(() -> dialog.progressBar.setValue(done));
                        continue; // we continue with the next file to process
                    }
                }
                resultado = "error";
                // Zero-length files and files that don't exist (length() gives 0) are reported as
                // empty without calling any writer.
                if ( longitudFichero > 0 ) { 

                    if (formato.equals("pdf")) {
                        resultado = DocumentMetadata.writePdf(filePath, outputPath, converter, outputIsEmpty);
                    }                                                    
                    else if (formato.equals("docx") || formato.equals("docm") ||
                        formato.equals("dotx") || formato.equals("dotm") || 
                        formato.equals("pptx") || formato.equals("pptm") ||
                        formato.equals("potx") || formato.equals("potm") ||
                        formato.equals("xlsx") || formato.equals("xlsm") ||
                        formato.equals("xltx") || formato.equals("xltm") || formato.equals("xlsb") ||
                        formato.equals("ppsx") || formato.equals("ppsm") ) {
                                                
                        resultado = DocumentMetadata.writeOoxml(filePath, outputPath, converter, outputIsEmpty);
                    }
                    else if (formato.equals("doc") || formato.equals("dot") || 
                        formato.equals("ppt") || formato.equals("pot") ||
                        formato.equals("xls") || formato.equals("xlt") ||
                        formato.equals("vsd")) {
                        
                        resultado = DocumentMetadata.writeOle(filePath, outputPath, converter, outputIsEmpty);
                    }
                    else if (formato.equals("odt") || formato.equals("ods") || formato.equals("odp") ) {
                        
                        resultado = DocumentMetadata.writeOdf(filePath, outputPath, converter, outputIsEmpty);
                    }
                    else if (formato.equals("txt") ) {

                        // Read the file as a string and count the occurrences of the marker text
                        String docTxt = FileUtils.readFileToString(fichero);
                        // Only counts matches in the field; nothing is written for text files.
                        count = count + StringUtils.countMatches(docTxt, "dfdfdsf");
                        resultado = "correcto";
                    }

                } // if (longitudFichero > 0 )
                else {
                    resultado = "FicheroVacio";
                }
                // Every result other than "correcto" counts as an error; unknown codes fall
                // through to the corrupt-file message.
                if ( !resultado.contentEquals("correcto") ) { // in case of error when processing the file
                    error++;
                    if ( resultado.contentEquals("FicheroVacio") ) {
                        publish(fichero.getAbsolutePath() + "  --->  " + dialog.messages.getString("ficheroVacio"));
                    }
                    else if ( resultado.contentEquals("error") ) {
                        publish(fichero.getAbsolutePath() + "  --->  " + dialog.messages.getString("errorGuardarFichero"));
                    }
                    else if ( resultado.contentEquals("PermisosLectura") ) {
                        publish(fichero.getAbsolutePath() + "  --->  " + dialog.messages.getString("PermisosLectura"));
                    }
                    else if ( resultado.contentEquals("PermisosEscritura") ) {
                        publish(fichero.getAbsolutePath() + "  --->  " + dialog.messages.getString("PermisosEscritura"));
                    }
                    else if ( resultado.contentEquals("ficheroNoExiste") ) {
                        publish(fichero.getAbsolutePath() + "  --->  " + dialog.messages.getString("ficheroNoExiste"));
                    }
                    else if ( resultado.contentEquals("ficheroProtegido") ) {
                        publish(fichero.getAbsolutePath() + "  --->  " + dialog.messages.getString("ficheroProtegido"));
                    }
                    else if ( resultado.contentEquals("formatoFicheroIncorrecto") ) {
                        // Example: for format "doc" the message substitutes "doc" and "docx".
                        publish(fichero.getAbsolutePath() + "  --->  " + dialog.messages.getString("formatoFicheroIncorrecto").
                                replace("XXX",formato).replace("YYY",formato+"x"));
                    }
                    else 
                        publish(fichero.getAbsolutePath() + "  --->  " + dialog.messages.getString("ficheroCorrupto"));
                }
                // Set the value of the progress bar
                EventQueue.invokeAndWait(() -> dialog.progressBar.setValue(done));
            }
        } catch (InterruptedException e) {
            // Log the canceled process, also when the cancel came while waiting for the bar
            EventQueue.invokeLater(() -> dialog.progressText.append(dialog.messages.getString("batchProcessCanceled") + "\n"));
        } 
                
        return error;
    }

    // The process method shows progress messages and errors
    @Override
    protected final void process(List chunks) {

        String msg;

        // Runs on the event thread, so appending to the text areas here is allowed.
        for (Iterator it = chunks.iterator(); it.hasNext();) {

            msg = (String) it.next();
            if (msg.startsWith(dialog.messages.getString("batchProcessProcessingFile"))) {
                dialog.progressText.append(msg + "\n");
            } else {
                dialog.errorText.append(msg + "\n");
            }
        }
    }

    // When we're done, reset the Process button
    @Override
    protected final void done() {
        // Reset Process button text
        dialog.processButton.setText(dialog.messages.getString("batchProcessBotonProcesar"));
        
    }

    @Override
    protected final Object doInBackground() throws Exception {
        // An IOException from reading a text file ends the whole batch; the exception is rethrown
        // from get().
        return convertFiles();
    }
            
}
