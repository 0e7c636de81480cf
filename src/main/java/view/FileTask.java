/*
 * Runs one load or save of a document's metadata on its own thread and picks a reader or writer by
 * extension. A load fills the document field and, on success, tags it with a presentation format
 * and hands it to the matching fill method of the owning MetaCleanMain. A save stores the status
 * string returned by that window's save method. Failures of either kind become warning messages,
 * and the finally block always re-enables the window and hides the shared loading dialog.
 */
package view;

import controler.edit.DocumentMetadata;
import controler.read.Office2007;

import java.awt.Component;

final class FileTask extends Thread
{
    /**
     * Lower-case extension without the dot; it selects both the reader or writer and the
     * presentation format.
     */
    private String                extension;
    /**
     * Checked by substring: any text containing "load" reads and anything else writes, but save
     * errors are reported only when it contains "save".
     */
    private String                action;
    private String                filePath;
    private String                savePath;
    private java.awt.Component    window;
    /**
     * Set only by a load; stays null when the extension matches none of the families.
     */
    private DocumentMetadata      document = null;
    /**
     * Starts as "error", so a save for an extension that no branch handles reports the generic
     * save error.
     */
    private String                status   = "error";
    private MetaCleanMain         main;
    
    FileTask( final MetaCleanMain main, final String extension, final String action, final String filePath, final String savePath, final Component window )
    {
        this.main = main;
        this.extension = extension;
        this.action = action;
        this.filePath = filePath;
        this.savePath = savePath;
        this.window = window;
    }
    
    public final void run()
    {
        try
        {
            // Office Open XML formats are read with Office2007 and written in the "Office2007"
            // mode.
            if ( extension.equals( "docx" ) || extension.equals( "docm" ) || extension.equals( "dotx" ) || extension.equals( "dotm" ) || extension.equals( "pptx" )
                 || extension.equals( "pptm" ) || extension.equals( "potx" ) || extension.equals( "potm" ) || extension.equals( "xlsx" ) || extension.equals( "xlsm" )
                 || extension.equals( "xltx" ) || extension.equals( "xltm" ) || extension.equals( "xlsb" ) || extension.equals( "ppsm" ) || extension.equals( "ppsx" ) )
            {
                if ( this.action.contains( "load" ) )
                {
                    this.document = Office2007.readOfficeProperties( this.filePath );
                }
                else
                {
                    this.status = this.main.saveOOXMLFields( this.filePath, this.savePath, "Office2007" );
                }
            }
            else if ( extension.equals( "doc" ) || extension.equals( "dot" ) || extension.equals( "ppt" ) || extension.equals( "pot" ) || extension.equals( "xls" )
                      || extension.equals( "xlt" ) || extension.equals( "vsd" ) )
            {
                if ( this.action.contains( "load" ) )
                {
                    this.document = DocumentMetadata.readOle( this.filePath );
                }
                else
                {
                    this.status = this.main.saveOOXMLFields( this.filePath, this.savePath, "Office97" );
                }
            }
            else if ( extension.equals( "odt" ) || extension.equals( "ods" ) || extension.equals( "odp" ) )
            {
                if ( this.action.contains( "load" ) )
                {
                    this.document = DocumentMetadata.readOdf( this.filePath );
                }
                else
                {
                    this.status = this.main.saveOdfFields( this.filePath, this.savePath, "ODF" );
                }
            }
            else if ( extension.equals( "pdf" ) )
            {
                if ( this.action.contains( "load" ) )
                {
                    this.document = DocumentMetadata.readPdf( this.filePath );
                }
                else
                {
                    this.status = this.main.savePdfFields( this.filePath, this.savePath );
                }
            }
            // Load results are checked only after the reader returns, so a reader that throws is
            // reported by the catch block instead.
            if ( this.action.contains( "load" ) )
            {
                if ( this.document.isFailed() )
                {
                    if ( this.document.getErrorMessage().contains( "formatoFicheroIncorrecto" ) )
                    {
                        // The placeholders take the extension and that extension plus x, e.g.
                        // "doc" gives XXX=doc and YYY=docx.
                        this.main.showMessage( MetaCleanMain.messages.getString( "formatoFicheroIncorrecto" ).replace( "XXX", extension ).replace( "YYY", extension + "x" ), MetaCleanMain.messages.getString( "tituloVentanaCargando" ), 2 );
                    }
                    else
                    {
                        // The document's error text is used as a resource key, so it has to name
                        // an entry in the messages bundle.
                        this.main.showMessage( MetaCleanMain.messages.getString( this.document.getErrorMessage() ), MetaCleanMain.messages.getString( "tituloVentanaCargando" ), 2 );
                    }
                }
                else if ( extension.equals( "pdf" ) )
                {
                    // Each branch sets the presentation format before passing the document to its
                    // fill method; a false return from the fill gives a read-error warning.
                    this.document.setPresentationFormat( "pdf" );
                    if ( !this.main.fillPdfFields( this.document) )
                    {
                        this.main.showMessage( MetaCleanMain.messages.getString( "errorLecturaMsg" ), MetaCleanMain.messages.getString( "msgFicherosSeleccionados" ), 2 );
                    }
                }
                else if ( extension.startsWith( "od" ) )
                {
                    this.document.setPresentationFormat( "odf" );
                    if ( !this.main.fillOdfFields( this.document ) )
                    {
                        this.main.showMessage( MetaCleanMain.messages.getString( "errorLecturaMsg" ), MetaCleanMain.messages.getString( "msgFicherosSeleccionados" ), 2 );
                    }
                }
                else
                {
                    // The remaining loads are Office formats: the binary list gives office97 and
                    // anything else gives office2007.
                    if ( extension.equals( "doc" ) || extension.equals( "dot" ) || extension.equals( "ppt" ) || extension.equals( "pot" ) || extension.equals( "xls" ) || extension.equals( "xlt" ) || extension.equals( "vsd" ) )
                    {
                        this.document.setPresentationFormat("office97");
                    }
                    else
                    {
                        this.document.setPresentationFormat("office2007");
                    }
                    if ( !this.main.fillOfficeFields( this.document) )
                    {
                        this.main.showMessage( MetaCleanMain.messages.getString( "errorLecturaMsg" ), MetaCleanMain.messages.getString( "msgFicherosSeleccionados" ), 2 );
                    }
                }
            }
            else if ( this.action.contains( "save" ) && !this.status.contentEquals( "correcto" ) )
            {
                if ( this.status.contentEquals( "error" ) )
                {
                    this.main.showMessage( MetaCleanMain.messages.getString( "errorGuardarFichero" ), MetaCleanMain.messages.getString( "tituloVentanaGuardando" ), 2 );
                }
                else if ( this.status.contentEquals( "ficheroVacio" ) )
                {
                    this.main.showMessage( MetaCleanMain.messages.getString( "ficheroVacio" ), MetaCleanMain.messages.getString( "tituloVentanaGuardando" ), 2 );
                }
                else if ( this.status.contentEquals( "PermisosLectura" ) )
                {
                    this.main.showMessage( MetaCleanMain.messages.getString( "PermisosLectura" ), MetaCleanMain.messages.getString( "tituloVentanaGuardando" ), 2 );
                }
                else if ( this.status.contentEquals( "PermisosEscritura" ) )
                {
                    this.main.showMessage( MetaCleanMain.messages.getString( "PermisosEscritura" ), MetaCleanMain.messages.getString( "tituloVentanaGuardando" ), 2 );
                }
                else if ( this.status.contentEquals( "ficheroNoExiste" ) )
                {
                    this.main.showMessage( MetaCleanMain.messages.getString( "ficheroNoExiste" ), MetaCleanMain.messages.getString( "tituloVentanaGuardando" ), 2 );
                }
                else if ( this.status.contentEquals( "formatoFicheroIncorrecto" ) )
                {
                    this.main.showMessage( MetaCleanMain.messages.getString( "formatoFicheroIncorrecto" ).replace( "XXX", extension ).replace( "YYY", extension + "x" ), MetaCleanMain.messages.getString( "tituloVentanaGuardando" ), 2 );
                }
                else if ( this.status.contentEquals( "ficheroCorrupto" ) )
                {
                    this.main.showMessage( MetaCleanMain.messages.getString( "ficheroCorrupto" ), MetaCleanMain.messages.getString( "tituloVentanaGuardando" ), 2 );
                }
                else if ( this.status.contentEquals( "ficheroProtegido" ) )
                {
                    this.main.showMessage( MetaCleanMain.messages.getString( "ficheroProtegido" ), MetaCleanMain.messages.getString( "tituloVentanaGuardando" ), 2 );
                }
                else
                {
                    // An unknown status is shown as raw text instead of being looked up.
                    this.main.showMessage( this.status, MetaCleanMain.messages.getString( "tituloVentanaGuardando" ), 2 );
                }
            }
        }
        catch ( Exception exc )
        {
            // Any exception, during a load or a save, is shown with its own message under the
            // loading title.
            this.main.showMessage(exc.getMessage(), MetaCleanMain.messages.getString( "tituloVentanaCargando" ), 2);
        }
        finally
        {
            // Runs on every path so the caller's window and the loading dialog are restored even
            // after a failure.
            if ( !this.window.isEnabled() )
            {
                this.window.setEnabled( true );
                this.window.setVisible( true );
            }
            MetaCleanMain.loadingDialog.setVisible( false );
            if ( this.isAlive())
            {
                this.interrupt();
            }
        }
    }
}
