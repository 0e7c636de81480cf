/*
 * Scans a directory on its own thread for files whose names end in any of the given extensions,
 * ignoring case, and appends the paths not yet listed to the dialog's file list. The run method
 * puts the dialog into a busy state, drains the file iterator into a model, blanks found paths
 * that are already listed, then replaces the list model. An interrupt seen before the scan or
 * after the merge leaves the list unchanged. The finally block hides the progress bar and
 * re-enables the buttons on every exit.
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

import app.util.CryptoUtils;

/**
 * <p>
 * Disables the dialog's controls while it searches the selected directory (and
 * its subdirectories, if the check box is selected) for files with the given
 * extensions, and adds the files not yet listed to the dialog's list
 * </p>
 */
final class FileSearchThread extends Thread
{
	/**
	 * Set in run before it is drained.
	 */
	private Iterator iterator;
	private FileSearchFrame dialog;
	private String directory;
	private String[] extensions;

	public FileSearchThread(FileSearchFrame frame,String dir,String[] ext) {
		this.dialog=frame;
		this.directory=dir;
		this.extensions=ext;
	}
	
    public final void run() {
		dialog.browseButton.setEnabled(false);
		dialog.progressBar.setIndeterminate(true);
		dialog.progressBar.setVisible(true);
		dialog.searchButton.setText(dialog.bundle.getString("batchProcessBotonCancelar"));
		try{
		     // Matches on the end of the file name, so a suffix of "pdf" accepts "report.PDF".
		     SuffixFileFilter fif=new SuffixFileFilter(extensions,IOCase.INSENSITIVE);
		     // The third filter chooses which subdirectories are entered: TrueFileFilter walks all
		     // of them, FalseFileFilter stays in the top level.
		     if (dialog.recursiveCheckBox.isSelected()) {
                this.iterator=FileUtils.iterateFiles(
						new File(this.directory),
						fif,
						TrueFileFilter.INSTANCE);
		     } else {
                this.iterator=FileUtils.iterateFiles(
						new File(this.directory),
						fif,
						FalseFileFilter.INSTANCE);
		     }
		     if (!this.isInterrupted()) {
				 DefaultListModel jListTemp = new DefaultListModel();
			     DefaultListModel locatedFiles = new DefaultListModel();
					// Holds the last match; if it is still null, nothing matched, and this picks
					// between closing the dialog and showing the not-found message.
					File file=null;
					while (this.iterator.hasNext()) {
                        file=(File) this.iterator.next();
                        locatedFiles.addElement(file.getAbsolutePath());
					}
					// Starts from the current entries so that new paths are added after them.
					for (int i = 0; i < dialog.fileList.getModel().getSize(); i++) {
						jListTemp.addElement(dialog.fileList.getModel().getElementAt(i));
                    }					
					// Windows paths are compared ignoring case, other systems exactly. Duplicates
					// are set to "" rather than removed, so indices stay valid. Example: found [A,
					// B] with B listed gives [A, ""], and the list becomes [B, A].
					if (CryptoUtils.isWindows()) {
						for (int indexFound = 0; indexFound < locatedFiles.getSize(); indexFound++) {
							for (int indexExist = 0; indexExist < jListTemp.getSize(); indexExist++) {
								if (((locatedFiles.getElementAt(indexFound).toString()).equalsIgnoreCase(jListTemp.getElementAt(indexExist).toString()))) {
									locatedFiles.setElementAt("",indexFound);
								}
							}
						}
					} else {
						for (int indexFound = 0; indexFound < locatedFiles.getSize(); indexFound++) {
							for (int indexExist = 0; indexExist < jListTemp.getSize(); indexExist++) {
								if (((locatedFiles.getElementAt(indexFound).toString()).contentEquals(jListTemp.getElementAt(indexExist).toString()))) {
									locatedFiles.setElementAt("",indexFound);
								}
							}
						}
					}
					for (int i = 0; i < locatedFiles.getSize(); i++) {
						if (!locatedFiles.getElementAt(i).toString().contentEquals("")) {
 					      jListTemp.addElement(locatedFiles.getElementAt(i).toString());
						}
                    }
					// A cancel pressed during the scan or the merge discards the results.
					if (this.isInterrupted()) {
						return;
					}
					dialog.fileList.setModel(jListTemp);
                    // Closes even when every match was already listed.
                    if (file!=null) {
					   dialog.dispose();
                    } else {
					   dialog.statusLabel.setText(dialog.bundle.getString("jLabelFicherosNoEncontrados"));
					   dialog.statusLabel.setVisible(true);
					   dialog.searchButton.setText(dialog.bundle.getString("jButtonBuscaFicherosExt"));
					   dialog.updateEnabledStates();
                    }
			 }
	    }catch(Exception err) {
             // A failure during the scan or merge is shown as a warning dialog with the
             // exception's message.
             JOptionPane.showMessageDialog(dialog, err.getMessage(),dialog.bundle.getString("seleccionaUnDirectorioMsg"),JOptionPane.WARNING_MESSAGE);
	    } finally {
	    	if (this.isAlive()) {
        	   this.interrupt();  
	    	}
    		dialog.progressBar.setVisible(false);
            dialog.searchButton.setEnabled(true);
		    dialog.browseButton.setEnabled(true);
	    }
    }
}
