/*
 * Runs a file search for a SearchMetadataFrame: it locks the folder button, shows a busy progress
 * bar and turns the search button into a cancel button. It then uses the frame's checkboxes to
 * decide which of three reader flags to pass to checkFile, and walks the chosen directory for
 * files ending in one of the given extensions. Each file that checkFile accepts is added as its
 * path to a list model. A non-empty result goes into the frame's resultList, the frame is disposed
 * and the main window returns; an empty or interrupted search restores the controls instead.
 */
package view;

import java.io.File;
import java.util.Iterator;

import javax.swing.DefaultListModel;
import javax.swing.JOptionPane;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOCase;
import org.apache.commons.io.filefilter.FalseFileFilter;
import org.apache.commons.io.filefilter.SuffixFileFilter;
import org.apache.commons.io.filefilter.TrueFileFilter;

final class MetadataSearchThread extends Thread
{
    private SearchMetadataFrame owner;
    private String directory;
    private String[] extensions;
    private Iterator matches;
    /**
     * Each flag is only ever switched on, in run, and is passed to checkFile for every file.
     */
    private boolean readPdf = false;
    private boolean readOdf = false;
    private boolean readOffice = false;
    
    public MetadataSearchThread(SearchMetadataFrame owner, String directory,  String[] extensions)
    {
    	super();
        this.owner = owner;
        this.directory = directory;
        this.extensions = extensions;
    }
    
    @Override
	public final void run()
    {
    	this.owner.folderButton.setEnabled(false);
        this.owner.progressBar.setIndeterminate(true);
        this.owner.progressBar.setVisible(true);
        this.owner.searchButton.setText(this.owner.bundle.getString("batchProcessBotonCancelar"));
        
        // Any of these general properties needs all three readers, so the finer rules in the else
        // branch are skipped.
        if (this.owner.titleCheck.isSelected() || this.owner.subjectCheck.isSelected()
            || this.owner.authorCheck.isSelected() || this.owner.keywordsCheck.isSelected()
            || this.owner.createdCheck.isSelected() || this.owner.modifiedCheck.isSelected()
            || this.owner.applicationCheck.isSelected() || this.owner.customPropsCheck.isSelected())
        {
            readPdf = true;
            readOdf = true;
            readOffice = true;
        }
        else
        {
            // Otherwise each flag follows its own checkboxes: producerTool alone gives only
            // readPdf, manager alone gives only readOffice, and nothing selected leaves all three
            // false.
            if (this.owner.producerToolCheck.isSelected())
            {
                readPdf = true;
            }
            if (this.owner.printedByCheck.isSelected())
            {
                readOdf = true;
            }
            // The readOdf set just above is also set by this group, so printedBy alone only adds
            // readOdf.
            if (this.owner.modifiedByCheck.isSelected() || this.owner.revisionCheck.isSelected()
                || this.owner.editTimeCheck.isSelected() || this.owner.printDateCheck.isSelected()
                || this.owner.commentsCheck.isSelected())
            {
                readOdf = true;
                readOffice = true;
            }
            else
            {
                // Reached only when the group above is unselected; had it been selected,
                // readOffice would already be true.
                if (this.owner.managerCheck.isSelected() || this.owner.companyCheck.isSelected()
                    || this.owner.categoryCheck.isSelected() || this.owner.templateCheck.isSelected()
                    || this.owner.contentTypeCheck.isSelected())
                {
                    readOffice = true;
                }
            }
        }
        
        
        try
        {
            // Matching ignores case, so a suffix given in lower case also matches the same letters
            // in upper case.
            SuffixFileFilter fileFilter = new SuffixFileFilter(extensions, IOCase.INSENSITIVE);
            
            if (this.owner.recursiveCheck.isSelected())
            {
                // TrueFileFilter descends into every subdirectory; FalseFileFilter in the else
                // branch searches the directory itself only. A failure here, such as a path that
                // is not a directory, goes to the catch.
                this.matches = FileUtils.iterateFiles(new File(this.directory), fileFilter, TrueFileFilter.INSTANCE);
            }
            else
            {
                this.matches = FileUtils.iterateFiles(new File(this.directory), fileFilter, FalseFileFilter.INSTANCE);
            }
            
            if (!isInterrupted())
            {
                DefaultListModel model = new DefaultListModel();
                this.owner.processingLabel.setVisible(true);
                // The interrupt flag is checked once per file, so a cancel takes effect after the
                // current checkFile call returns.
                while (this.matches.hasNext() && !isInterrupted())
                {
                    Object next = this.matches.next();
                    if (this.owner.checkFile(next,readPdf,readOdf,readOffice))
                    {
                        model.addElement(next.toString());
                    }
                }
                
                // An interrupt during the walk falls to the else branch, which restores the
                // controls but skips the warning.
                if (!model.isEmpty() && !isInterrupted())
                {
                	// Results are handed over before the frame is disposed; then the main window
                	// is re-enabled, shown, and bindListSelection is called on its fileList with
                	// false.
                	this.owner.resultList.setModel(model);
                	this.owner.dispose();
                	MetaCleanMain.instance.setEnabled(true);
                    MetaCleanMain.instance.setVisible(true);
                    MetaCleanMain.bindListSelection(MetaCleanMain.fileList,false);
                }
                else
                {
                    this.owner.progressBar.setVisible(false);
                    this.owner.processingLabel.setVisible(false);
                    // Puts back the search label replacing the cancel text set at the start of
                    // run.
                    this.owner.searchButton.setText(this.owner.bundle.getString("jButtonBuscaFicherosExt"));
                    this.owner.enableFileTypes();
                    if (!isInterrupted())
                    {
                        JOptionPane.showMessageDialog(this.owner, this.owner.bundle.getString("jLabelFicherosNoEncontrados"),
                        		this.owner.bundle.getString("seleccionaOtroDirectorioMsg"), JOptionPane.WARNING_MESSAGE);
                    }
                }
            }

        }
        catch(Exception e)
        {
            // Any exception from the walk or from checkFile is shown with its message; the finally
            // block still resets the controls.
            JOptionPane.showMessageDialog(this.owner, e.getMessage(), this.owner.bundle.getString("seleccionaUnDirectorioMsg"), JOptionPane.WARNING_MESSAGE);
        }
        finally
        {
            // When the thread was started with start, isAlive is true here, so it sets its own
            // interrupt flag before ending.
            if (isAlive())
            {
                interrupt();
            }
            this.owner.progressBar.setVisible(false);
            this.owner.searchButton.setEnabled(true);
            // Undoes the folder button lock taken at the start of run.
            this.owner.folderButton.setEnabled(true);
            this.owner.processingLabel.setVisible(false);
        }
    }
    
	

}
