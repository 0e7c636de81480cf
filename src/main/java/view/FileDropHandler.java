/*
 * Filters files dropped onto a list and appends the accepted ones to that list's model. The
 * allowed extensions come from the batch type when the list is for batch work, and from the
 * license otherwise. Each dropped path is then accepted, set aside as a directory, or has its
 * extension recorded as rejected. New paths go after the list's current entries, and warnings
 * follow for rejected extensions and for any directories.
 */
package view;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JOptionPane;

import org.apache.commons.lang3.StringUtils;

import app.util.FileCallback;

final class FileDropHandler implements FileCallback
{
    /**
     * Chooses the rules: true takes extensions from MetaCleanMain.batchType and answers
     * directories with a generic warning; false takes them from the license and names each
     * directory in the warning.
     */
    private boolean forBatch;
    /**
     * List whose model is replaced when paths are accepted; its third ancestor is the parent of
     * every warning dialog.
     */
    private JList   fileList;
    
    FileDropHandler( final boolean forBatch, final JList fileList )
    {
        this.forBatch = forBatch; this.fileList = fileList;
    }
    
    public final void onFiles( final File[] files )
    {
        // Canonical paths that passed the extension check, in drop order; any that are already in
        // the list are blanked here later.
        final DefaultListModel acceptedPaths = new DefaultListModel();
        
        // Holds the comma-separated extensions that are allowed: set by the batch type for a
        // batch list, otherwise by the license.
        String allowedExtensions = "";
        // Rejected extensions, each followed by a comma and a space, e.g. "txt, ".
        String extensionesRechazadas = "";
        
        final List directories = new ArrayList();

        // A batch type other than the three shown leaves the list empty, so no file is accepted.
        if ( this.forBatch )
        {
        	if (MetaCleanMain.batchType.contentEquals("MO"))
        	{
        		allowedExtensions = ".doc, .dot, .docx, .docm, .dotx, .dotm, .xls, .xlt, .xlsx, .xlsm, .xltx, .xltm, .xlsb, .ppt, .pot, .pptx, .pptm, .potx, .potm, .ppsx, .ppsm, .vsd";
        	}
        	else if (MetaCleanMain.batchType.contentEquals("OO"))
        	{
        		allowedExtensions = ".odt, .ods, .odp";
        	}
        	else if (MetaCleanMain.batchType.contentEquals("PDF"))
        	{
        		allowedExtensions = ".pdf";
        	}
        }
        else if ( MetaCleanMain.license.isFullLicense() )
        {
            allowedExtensions = ".doc, .dot, .docx, .docm, .dotx, .dotm, .xls, .xlt, .xlsx, .xlsm, .xltx, .xltm, .xlsb, .ppt, .pot, .pptx, .pptm, .potx, .potm, .ppsx, .ppsm, .vsd, .odt, .ods, .odp, .pdf";
        }
        else
        {
            if ( MetaCleanMain.license.allowsMicrosoftOffice() )
            {
                allowedExtensions = ".doc, .dot, .docx, .docm, .dotx, .dotm, .xls, .xlt, .xlsx, .xlsm, .xltx, .xltm, .xlsb, .ppt, .pot, .pptx, .pptm, .potx, .potm, .ppsx, .ppsm, .vsd";
            }
            if ( MetaCleanMain.license.allowsOpenOffice() )
            {
                // Joins the groups with a comma and a space so the list has the same form as the
                // full-license one, which the lookup relies on.
                if ( allowedExtensions.isEmpty() )
                {
                    allowedExtensions = ".odt, .ods, .odp";
                }
                else
                {
                    allowedExtensions += ", .odt, .ods, .odp";
                }
            }
            if ( MetaCleanMain.license.allowsPdf() )
            {
                if ( allowedExtensions.isEmpty() )
                {
                    allowedExtensions = ".pdf";
                }
                else
                {
                    allowedExtensions += ", .pdf";
                }
            }
        }
        for ( int i = 0; i < files.length; ++i )
        {
            try
            {
                // If resolving the canonical path throws, the file is skipped with no warning.
                final String absolutePath = files[i].getCanonicalPath();
                // Lower-cased text after the last dot, e.g. "/tmp/Report.DOCX" gives "docx"; a
                // path with no dot yields the whole path, which matches no allowed extension.
                final String extension = absolutePath.substring( absolutePath.lastIndexOf( "." ) + 1 ).toLowerCase();
                // Accepts files whose whole 3- or 4-character extension is in the allowed list;
                // "docx" passes, "ocx" and a folder named "x.docx" do not.
                if ( StringUtils.contains( allowedExtensions + ",", "." + extension + "," ) && extension.length() > 2 && extension.length() < 5 && !files[i].isDirectory() )
                {
                    acceptedPaths.addElement( absolutePath );
                }
                else if ( new File( absolutePath ).isDirectory() )
                {
                    directories.add( absolutePath );
                }
                else if ( !StringUtils.contains( extensionesRechazadas, extension ) )
                {
                    extensionesRechazadas = extensionesRechazadas + extension + ", ";
                }
            }
            catch (IOException ex ) {}
        }
        if ( !acceptedPaths.isEmpty() )
        {
            // Builds a fresh model with the list's current entries first and the new paths after
            // them, so the existing order is kept.
            final DefaultListModel mergedModel = new DefaultListModel();
            for ( int j = 0; j < this.fileList.getModel().getSize(); ++j )
            {
                mergedModel.addElement( this.fileList.getModel().getElementAt( j ) );
            }
            // Blanks each new path that the list already shows; the empty string marks it to be
            // skipped below.
            for ( int j = 0; j < acceptedPaths.getSize(); ++j )
            {
                for ( int p = 0; p < mergedModel.getSize(); ++p )
                {
                    if ( acceptedPaths.getElementAt( j ).toString().contentEquals( mergedModel.getElementAt( p ).toString() ) )
                    {
                        acceptedPaths.setElementAt( "", j );
                    }
                }
            }
            for ( int j = 0; j < acceptedPaths.getSize(); ++j )
            {
                if ( !acceptedPaths.getElementAt( j ).toString().contentEquals( "" ) )
                {
                    mergedModel.addElement( acceptedPaths.getElementAt( j ).toString() );
                }
            }
            this.fileList.setModel( mergedModel );
        }
        if ( extensionesRechazadas.length() > 0 )
        {
            // Cuts the trailing comma and space, e.g. "pdf, txt, " becomes "pdf, txt", before it
            // replaces XXX in the message.
            extensionesRechazadas = extensionesRechazadas.substring( 0, extensionesRechazadas.lastIndexOf( "," ) );
            JOptionPane.showMessageDialog( this.fileList.getParent().getParent().getParent(), MetaCleanMain.messages.getString( "extensionesNoPermitidas" ).replace( "XXX", extensionesRechazadas ), MetaCleanMain.messages.getString( "tituloDragDropDirectorios" ), JOptionPane.WARNING_MESSAGE );
        }
        if ( this.forBatch && directories.size() > 0 )
        {
            JOptionPane.showMessageDialog( this.fileList.getParent().getParent().getParent(), MetaCleanMain.messages.getString( "NosePermitenDirectorios" ), MetaCleanMain.messages.getString( "tituloDragDropDirectorios" ), JOptionPane.WARNING_MESSAGE );
        }
        else if ( directories.size() > 0 )
        {
            // Builds HTML paragraphs: the first path gets a top margin and the last a bottom
            // margin, so folders A, B, C give A with a top margin, B plain and C with a bottom
            // margin.
            String mensajeDirectorios = "<p style=\"margin-top:5px;margin-left:15px;\">" + directories.get( 0 ) + "</p>";
            if ( directories.size() > 1 )
            {
                for ( int k = 1; k < directories.size() - 1; ++k )
                {
                    mensajeDirectorios = mensajeDirectorios + "<p style=\"margin-left:15px;\">" + directories.get( k ) + "</p>";
                }
                mensajeDirectorios = mensajeDirectorios + "<p style=\"margin-bottom:5px;margin-left:15px;\">" + directories.get( directories.size() - 1 ) + "</p>";
            }
            else
            {
                // A single directory replaces the first paragraph with one that carries both
                // margins.
                mensajeDirectorios = "<p style=\"margin-top:5px;margin-left:15px;margin-bottom:5px;\">" + directories.get( 0 ) + "</p>";
            }
            JOptionPane.showMessageDialog( this.fileList.getParent().getParent().getParent(), MetaCleanMain.messages.getString( "msgDragDropDirectorios" ).replace( "XXX", mensajeDirectorios ), MetaCleanMain.messages.getString( "tituloDragDropDirectorios" ), JOptionPane.WARNING_MESSAGE );
        }
    }
}
