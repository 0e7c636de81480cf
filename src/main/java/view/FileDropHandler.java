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

/**
 * Sorts dropped files into accepted paths, directories and rejected extensions, then merges the
 * accepted ones into the list.
 */
final class FileDropHandler implements FileCallback
{
    private boolean isLoading;
    private JList   fileList;
    
    FileDropHandler( final boolean isLoading, final JList fileList )
    {
        this.isLoading = isLoading; this.fileList = fileList;
    }
    
    public final void onFiles( final File[] files )
    {
        final DefaultListModel temp2 = new DefaultListModel();
        
        // Holds the comma-separated extensions that are allowed: set by the app title when
        // loading, otherwise by the license.
        String status = "";
        String extensionesRechazadas = "";
        
        // Collects the dropped directories, which are reported rather than added.
        final List repeated = new ArrayList();

        if ( this.isLoading )
        {
        	if (MetaCleanMain.appTitle.contentEquals("MO"))
        	{
        		status = ".doc, .dot, .docx, .docm, .dotx, .dotm, .xls, .xlt, .xlsx, .xlsm, .xltx, .xltm, .xlsb, .ppt, .pot, .pptx, .pptm, .potx, .potm, .ppsx, .ppsm, .vsd";
        	}
        	else if (MetaCleanMain.appTitle.contentEquals("OO"))
        	{
        		status = ".odt, .ods, .odp";
        	}
        	else if (MetaCleanMain.appTitle.contentEquals("PDF"))
        	{
        		status = ".pdf";
        	}
        }
        else if ( MetaCleanMain.license.isFullLicense() )
        {
            status = ".doc, .dot, .docx, .docm, .dotx, .dotm, .xls, .xlt, .xlsx, .xlsm, .xltx, .xltm, .xlsb, .ppt, .pot, .pptx, .pptm, .potx, .potm, .ppsx, .ppsm, .vsd, .odt, .ods, .odp, .pdf";
        }
        else
        {
            if ( MetaCleanMain.license.allowsMicrosoftOffice() )
            {
                status = ".doc, .dot, .docx, .docm, .dotx, .dotm, .xls, .xlt, .xlsx, .xlsm, .xltx, .xltm, .xlsb, .ppt, .pot, .pptx, .pptm, .potx, .potm, .ppsx, .ppsm, .vsd";
            }
            if ( MetaCleanMain.license.allowsOpenOffice() )
            {
                if ( status.isEmpty() )
                {
                    status = ".odt, .ods, .odp";
                }
                else
                {
                    status += ", .odt, .ods, .odp";
                }
            }
            if ( MetaCleanMain.license.allowsPdf() )
            {
                if ( status.isEmpty() )
                {
                    status = ".pdf";
                }
                else
                {
                    status += ", .pdf";
                }
            }
        }
        for ( int i = 0; i < files.length; ++i )
        {
            try
            {
                final String absolutePath = files[i].getCanonicalPath();
                final String extension = absolutePath.substring( absolutePath.lastIndexOf( "." ) + 1 ).toLowerCase();
                // Accepts files whose whole 3- or 4-character extension is in the allowed list;
                // "docx" passes, "ocx" and a folder named "x.docx" do not.
                if ( StringUtils.contains( status + ",", "." + extension + "," ) && extension.length() > 2 && extension.length() < 5 && !files[i].isDirectory() )
                {
                    temp2.addElement( absolutePath );
                }
                else if ( new File( absolutePath ).isDirectory() )
                {
                    repeated.add( absolutePath );
                }
                else if ( !StringUtils.contains( extensionesRechazadas, extension ) )
                {
                    // Each rejected extension is listed once with a trailing ", " that is trimmed
                    // before display.
                    extensionesRechazadas = extensionesRechazadas + extension + ", ";
                }
            }
            catch (IOException ex ) {}
        }
        // Paths already in the list are blanked so a file is never listed twice; new ones keep
        // drop order after existing entries.
        if ( !temp2.isEmpty() )
        {
            final DefaultListModel temp3 = new DefaultListModel();
            for ( int j = 0; j < this.fileList.getModel().getSize(); ++j )
            {
                temp3.addElement( this.fileList.getModel().getElementAt( j ) );
            }
            for ( int j = 0; j < temp2.getSize(); ++j )
            {
                for ( int p = 0; p < temp3.getSize(); ++p )
                {
                    if ( temp2.getElementAt( j ).toString().contentEquals( temp3.getElementAt( p ).toString() ) )
                    {
                        temp2.setElementAt( "", j );
                    }
                }
            }
            for ( int j = 0; j < temp2.getSize(); ++j )
            {
                if ( !temp2.getElementAt( j ).toString().contentEquals( "" ) )
                {
                    temp3.addElement( temp2.getElementAt( j ).toString() );
                }
            }
            // The list gets a new model, so a listener on the old model will not see the change.
            this.fileList.setModel( temp3 );
        }
        if ( extensionesRechazadas.length() > 0 )
        {
            extensionesRechazadas = extensionesRechazadas.substring( 0, extensionesRechazadas.lastIndexOf( "," ) );
            // Three parents up from the list is the component the dialog is centred on.
            JOptionPane.showMessageDialog( this.fileList.getParent().getParent().getParent(), MetaCleanMain.messages.getString( "extensionesNoPermitidas" ).replace( "XXX", extensionesRechazadas ), MetaCleanMain.messages.getString( "tituloDragDropDirectorios" ), 2 );
        }
        // Directories are refused outright when loading; otherwise each path becomes an HTML
        // paragraph in the message.
        if ( this.isLoading && repeated.size() > 0 )
        {
            JOptionPane.showMessageDialog( this.fileList.getParent().getParent().getParent(), MetaCleanMain.messages.getString( "NosePermitenDirectorios" ), MetaCleanMain.messages.getString( "tituloDragDropDirectorios" ), 2 );
        }
        else if ( repeated.size() > 0 )
        {
            // The first paragraph gets a top margin and the last a bottom margin; a single path
            // gets both.
            String mensajeDirectorios = "<p style=\"margin-top:5px;margin-left:15px;\">" + repeated.get( 0 ) + "</p>";
            if ( repeated.size() > 1 )
            {
                for ( int k = 1; k < repeated.size() - 1; ++k )
                {
                    mensajeDirectorios = mensajeDirectorios + "<p style=\"margin-left:15px;\">" + repeated.get( k ) + "</p>";
                }
                mensajeDirectorios = mensajeDirectorios + "<p style=\"margin-bottom:5px;margin-left:15px;\">" + repeated.get( repeated.size() - 1 ) + "</p>";
            }
            else
            {
                mensajeDirectorios = "<p style=\"margin-top:5px;margin-left:15px;margin-bottom:5px;\">" + repeated.get( 0 ) + "</p>";
            }
            JOptionPane.showMessageDialog( this.fileList.getParent().getParent().getParent(), MetaCleanMain.messages.getString( "msgDragDropDirectorios" ).replace( "XXX", mensajeDirectorios ), MetaCleanMain.messages.getString( "tituloDragDropDirectorios" ), 2 );
        }
    }
}
