/*
 * Builds and drives the dialog where the user picks a directory and the document kinds to look
 * for, then starts or cancels a background search. The constructor creates the widgets, attaches
 * one listener object per control and lays them out. It then narrows the enabled kind boxes
 * through updateEnabledStates, using the caller's file type and MetaCleanMain.license. Fields are
 * package-private because the listener classes in this package read and change them directly.
 * reinitialize resets the same frame for a new caller. searchButtonActionPerformed either starts a
 * FileSearchThread or interrupts it, depending on the button's current label.
 */
package view;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * Ventana con opciones de búsqueda de ficheros metadatados.
 */
public final class FileSearchFrame extends javax.swing.JFrame {
    JList fileList;
    ResourceBundle bundle;
    /**
     * Starts disabled and is enabled by the listeners once a folder and a kind are chosen; its
     * label also tells searchButtonActionPerformed whether to start or cancel.
     */
    JButton searchButton;
    JButton browseButton;
    JCheckBox selectAllCheckBox;
    JCheckBox recursiveCheckBox;
    JCheckBox wordCheckBox;
    JCheckBox odpCheckBox;
    JCheckBox odsCheckBox;
    JCheckBox odtCheckBox;
    JCheckBox pdfCheckBox;
    JCheckBox pptCheckBox;
    JCheckBox visioCheckBox;
    JCheckBox excelCheckBox;
    JLabel statusLabel;
    JProgressBar progressBar;
    /**
     * The user cannot type here. The browse listener fills it, and it is reset to the bundle
     * placeholder text, which the kind-box handlers treat as no directory.
     */
    JTextField directoryField;
    /**
     * Read by FileSearchWindowAdapter on close to choose which window to restore; it recognises
     * "MetaCleanMain" and "BatchProcessFrame".
     */
    String callerName;
    /**
     * Compared with "MO", "OO" and "PDF" by contentEquals, so it must be non-null before
     * updateEnabledStates or select-all runs; any other value falls through to the license-only
     * branches.
     */
    String fileType;
    /**
     * Null until the first search starts; kept so the cancel branch and the window-close handler
     * can interrupt it.
     */
    Thread searchThread = null;

    /**
     * Creates new form FileSearchFrame.
     */
    @SuppressWarnings("OverridableMethodCallInConstructor")
    public FileSearchFrame(String _callerName, JList _fileList, String _fileType) {
        // Caller values are stored before any widget is built because updateEnabledStates, run at
        // the end of the constructor, reads fileType.
        this.fileList = _fileList;
        this.bundle = MetaCleanMain.messages;
        this.callerName = _callerName;
        this.fileType = _fileType;
        this.directoryField = new JTextField();
        this.browseButton = new JButton();
        this.searchButton = new JButton();
        this.pptCheckBox = new JCheckBox();
        this.odtCheckBox = new JCheckBox();
        this.odsCheckBox = new JCheckBox();
        this.wordCheckBox = new JCheckBox();
        this.excelCheckBox = new JCheckBox();
        this.visioCheckBox = new JCheckBox();
        this.odpCheckBox = new JCheckBox();
        this.pdfCheckBox = new JCheckBox();
        this.progressBar = new JProgressBar();
        // Hidden until a search runs; indeterminate, so it animates without needing a known total.
        this.progressBar.setVisible(false);
        this.progressBar.setIndeterminate(true);
        this.statusLabel = new JLabel();
        this.selectAllCheckBox = new JCheckBox();
        this.recursiveCheckBox = new JCheckBox();

        // DISPOSE_ON_CLOSE makes closing dispose the frame and fire windowClosed, which
        // FileSearchWindowAdapter needs in order to interrupt the search and restore the caller
        // window.
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        this.setTitle(this.bundle.getString("ventanaBusquedaFicheros"));
        // getResource returns null when the image is not on the classpath, and the icon then
        // cannot be built; the same holds for the button icons below.
        this.setIconImage(new ImageIcon(getClass().getResource("/img/iconos/16x16/logos_productos.png")).getImage());
        this.setName("VentanaBusquedaFicheros");
        // Because a preferred size is set, pack sizes the frame to 688 by 171 instead of the
        // layout's own need, and with resizing off it keeps that size.
        this.setPreferredSize(new Dimension(688, 171));
        this.setResizable(false);
        this.addWindowListener(new FileSearchWindowAdapter(this));
        this.addComponentListener(new FileSearchComponentAdapter(this));
        this.directoryField.setEditable(false);
        this.directoryField.setFont(new Font("Arial", 0, 12));
        // Starts with the bundle placeholder instead of an empty string, so the kind-box handlers
        // compare against that exact text to know no folder was picked.
        this.directoryField.setText(this.bundle.getString("jTextDirectorioBusqueda"));
        this.directoryField.setMaximumSize(new Dimension(Integer.MAX_VALUE, 23));
        this.directoryField.setMinimumSize(new Dimension(6, 23));
        this.directoryField.setPreferredSize(new Dimension(520, 24));
        this.browseButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/16x16/folder.png")));
        this.browseButton.setMaximumSize(new Dimension(100, 23));
        this.browseButton.setMinimumSize(new Dimension(100, 23));
        this.browseButton.setPreferredSize(new Dimension(100, 23));
        this.browseButton.addActionListener(new FileSearchBrowseListener(this));
        this.searchButton.setFont(new Font("Arial", 0, 12));
        this.searchButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/16x16/search.png")));
        this.searchButton.setText(this.bundle.getString("jButtonBuscaFicherosExt"));
        this.searchButton.setEnabled(false);
        this.searchButton.setMaximumSize(new Dimension(100, 23));
        this.searchButton.setMinimumSize(new Dimension(100, 23));
        this.searchButton.setPreferredSize(new Dimension(100, 23));
        this.searchButton.addActionListener(new FileSearchStartStopListener(this));
        this.pptCheckBox.setFont(new Font("Arial", 0, 12));
        this.pptCheckBox.setText("Power Point");
        // Each kind box starts disabled; updateEnabledStates at the end of the constructor enables
        // only those the license and file type allow.
        this.pptCheckBox.setEnabled(false);
        this.pptCheckBox.addActionListener(new FileSearchPptListener(this));
        this.odtCheckBox.setFont(new Font("Arial", 0, 12));
        this.odtCheckBox.setText("*.odt");
        this.odtCheckBox.setEnabled(false);
        this.odtCheckBox.addActionListener(new FileSearchOdtListener(this));
        this.odsCheckBox.setFont(new Font("Arial", 0, 12));
        this.odsCheckBox.setText("*.ods");
        this.odsCheckBox.setEnabled(false);
        this.odsCheckBox.addActionListener(new FileSearchOdsListener(this));
        this.wordCheckBox.setFont(new Font("Arial", 0, 12));
        this.wordCheckBox.setText("Word");
        this.wordCheckBox.setEnabled(false);
        this.wordCheckBox.addActionListener(new FileSearchWordListener(this));
        this.excelCheckBox.setFont(new Font("Arial", 0, 12));
        this.excelCheckBox.setText("Excel");
        this.excelCheckBox.setEnabled(false);
        this.excelCheckBox.addActionListener(new FileSearchExcelListener(this));
        this.visioCheckBox.setFont(new Font("Arial", 0, 12));
        this.visioCheckBox.setText("Visio");
        this.visioCheckBox.setEnabled(false);
        this.visioCheckBox.addActionListener(new FileSearchVisioListener(this));
        this.odpCheckBox.setFont(new Font("Arial", 0, 12));
        this.odpCheckBox.setText("*.odp");
        this.odpCheckBox.setEnabled(false);
        this.odpCheckBox.addActionListener(new FileSearchOdpListener(this));
        this.pdfCheckBox.setFont(new Font("Arial", 0, 12));
        this.pdfCheckBox.setText("*.pdf");
        this.pdfCheckBox.setEnabled(false);
        this.pdfCheckBox.addActionListener(new FileSearchPdfListener(this));
        this.progressBar.setMaximum(0);
        this.statusLabel.setFont(new Font("Arial", 0, 12));
        this.statusLabel.setHorizontalAlignment(SwingConstants.CENTER);
        // Text is set now, but the label is hidden after pack; the search handler and the browse
        // listener change its text and visibility later.
        this.statusLabel.setText(this.bundle.getString("jLabelFicherosNoEncontrados"));
        this.selectAllCheckBox.setFont(new Font("Arial", 0, 12));
        this.selectAllCheckBox.setText(this.bundle.getString("jCheckBoxMarcarTodos"));
        this.selectAllCheckBox.setMaximumSize(new Dimension(140, 23));
        this.selectAllCheckBox.setMinimumSize(new Dimension(125, 23));
        this.selectAllCheckBox.setPreferredSize(new Dimension(125, 23));
        this.selectAllCheckBox.addActionListener(new FileSearchSelectAllListener(this));
        this.recursiveCheckBox.setFont(new Font("Arial", 0, 12));
        this.recursiveCheckBox.setText(this.bundle.getString("jCheckBoxRecursivo"));
        this.recursiveCheckBox.setHorizontalAlignment(SwingConstants.LEFT);
        this.recursiveCheckBox.setHorizontalTextPosition(SwingConstants.RIGHT);
        this.recursiveCheckBox.addActionListener(new FileSearchRecursiveListener(this));
        // GroupLayout needs every component in both the horizontal and the vertical group; a
        // component added to only one makes layout fail.
        GroupLayout layout = new GroupLayout(this.getContentPane());
        this.getContentPane().setLayout(layout);
        // Horizontally: a 15 px left margin, then a left column with the 525 px directory field,
        // the eight kind boxes in one row, and select-all beside the stretching progress bar. A 20
        // px gap follows, then a right column stacking recursive, search and browse at 110 px,
        // then a 17 px right margin. The status label spans the full width.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING)
                .add(layout.createSequentialGroup().add(15, 15, 15)
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                                .add(this.statusLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .add(layout.createSequentialGroup()
                                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                                                .add(this.directoryField, GroupLayout.PREFERRED_SIZE, 525, GroupLayout.PREFERRED_SIZE)
                                                .add(layout.createParallelGroup(GroupLayout.TRAILING, false)
                                                        .add(GroupLayout.LEADING,
                                                                layout.createSequentialGroup()
                                                                        .add(this.selectAllCheckBox, GroupLayout.PREFERRED_SIZE, 113,
                                                                                GroupLayout.PREFERRED_SIZE)
                                                                        .add(18, 18, 18).add(this.progressBar, GroupLayout.DEFAULT_SIZE,
                                                                                GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                                        .add(layout.createSequentialGroup().add(this.wordCheckBox)
                                                                .addPreferredGap(LayoutStyle.UNRELATED).add(this.excelCheckBox)
                                                                .addPreferredGap(LayoutStyle.UNRELATED).add(this.pptCheckBox)
                                                                .addPreferredGap(LayoutStyle.UNRELATED).add(this.visioCheckBox)
                                                                .addPreferredGap(LayoutStyle.UNRELATED).add(this.odtCheckBox)
                                                                .addPreferredGap(LayoutStyle.UNRELATED).add(this.odsCheckBox)
                                                                .addPreferredGap(LayoutStyle.UNRELATED).add(this.odpCheckBox)
                                                                .addPreferredGap(LayoutStyle.UNRELATED).add(this.pdfCheckBox)
                                                        )))
                                        .add(20, 20, 20).add(layout.createParallelGroup(GroupLayout.LEADING, false)
                                                .add(this.recursiveCheckBox, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .add(this.searchButton, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                                                .add(this.browseButton, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                                        ))
                        ).add(17, 17, 17))
        );
        // Vertically the rows pair up differently from the columns: directory field with browse,
        // search baseline-aligned with the kind boxes, recursive with select-all and the 28 px
        // progress bar, and then the status label, which takes any extra height.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING)
                .add(GroupLayout.TRAILING, layout.createSequentialGroup().addContainerGap(17, Short.MAX_VALUE)
                        .add(layout.createParallelGroup(GroupLayout.LEADING, false)
                                .add(this.directoryField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .add(this.browseButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        ).add(11, 11, 11)
                        .add(layout.createParallelGroup(GroupLayout.BASELINE)
                                .add(this.searchButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .add(this.pptCheckBox).add(this.wordCheckBox).add(this.excelCheckBox).add(this.visioCheckBox)
                                .add(this.odtCheckBox).add(this.odsCheckBox).add(this.odpCheckBox).add(this.pdfCheckBox))
                        .add(11, 11, 11)
                        .add(layout.createParallelGroup(GroupLayout.LEADING).add(this.recursiveCheckBox)
                                .add(this.selectAllCheckBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .add(this.progressBar, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                        )
                        .addPreferredGap(LayoutStyle.RELATED, 9, Short.MAX_VALUE)
                        .add(this.statusLabel, GroupLayout.DEFAULT_SIZE, 32, Short.MAX_VALUE).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // pack has to follow the layout setup so that sizes are computed with it in place.
        this.pack();

        // Hidden once packing is done; it is shown only when the search handler has a message to
        // report.
        this.statusLabel.setVisible(false);
        // Runs last because it needs fileType and every kind box to exist.
        this.updateEnabledStates();
    }

    /**
     * Reinicializa elementos antes de mostrar el marco.
     * 
     * @param _callerName Nombre del marco principal (MetaCleanMain o BatchProcessFrame) 
     * @param _fileList Lista con rutas de ficheros seleccionados para borrado de metadatos
     * @param _fileType Tipo de ficheros a buscar (MO, OO o PDF)
     */
    public final void reinitialize(String _callerName, JList _fileList, String _fileType) {
        // Reinicializa elementos de la ventana.
        this.fileList = _fileList;
        // Rereads MetaCleanMain.messages, so a bundle replaced since construction is used for
        // every label set below.
        this.bundle = MetaCleanMain.messages;
        this.callerName = _callerName;
        this.fileType = _fileType;
        this.setTitle(this.bundle.getString("ventanaBusquedaFicheros"));
        this.directoryField.setText(this.bundle.getString("jTextDirectorioBusqueda"));
        this.statusLabel.setText(this.bundle.getString("jLabelFicherosNoEncontrados"));
        this.statusLabel.setVisible(false);
        // Runs after fileType is replaced, so enabling follows the new caller's type; unchecking
        // the boxes afterwards does not depend on it.
        this.updateEnabledStates();
        // All kind boxes and select-all are cleared so no choice from an earlier use carries over;
        // the search button is then disabled to match the empty selection and the placeholder
        // directory.
        this.wordCheckBox.setSelected(false);
        this.pptCheckBox.setSelected(false);
        this.excelCheckBox.setSelected(false);
        this.visioCheckBox.setSelected(false);
        this.odpCheckBox.setSelected(false);
        this.odsCheckBox.setSelected(false);
        this.odtCheckBox.setSelected(false);
        this.pdfCheckBox.setSelected(false);
        this.selectAllCheckBox.setSelected(false);
        this.selectAllCheckBox.setText(this.bundle.getString("jCheckBoxMarcarTodos"));
        this.recursiveCheckBox.setSelected(false);
        this.recursiveCheckBox.setText(this.bundle.getString("jCheckBoxRecursivo"));
        this.searchButton.setText(this.bundle.getString("jButtonBuscaFicherosExt"));
        this.searchButton.setEnabled(false);
        // Browse and the progress bar go back to their idle state whatever state the previous use
        // left them in.
        this.browseButton.setEnabled(true);
        this.progressBar.setVisible(false);
    }

    /**
     * Activa o desactiva componentes graficos.
     */
    final void updateEnabledStates() {
        // Deshabilita componentes graficos.
        this.wordCheckBox.setEnabled(false);
        this.pptCheckBox.setEnabled(false);
        this.excelCheckBox.setEnabled(false);
        this.visioCheckBox.setEnabled(false);
        this.odpCheckBox.setEnabled(false);
        this.odsCheckBox.setEnabled(false);
        this.odtCheckBox.setEnabled(false);
        this.pdfCheckBox.setEnabled(false);

        // Habilita componentes graficos segun licencia.
        if ((this.fileType.contentEquals("MO")) && (MetaCleanMain.license.isFullLicense() || MetaCleanMain.license.allowsMicrosoftOffice())) {
            this.wordCheckBox.setEnabled(true);
            this.pptCheckBox.setEnabled(true);
            this.excelCheckBox.setEnabled(true);
            this.visioCheckBox.setEnabled(true);
        } else if ((this.fileType.contentEquals("OO")) && (MetaCleanMain.license.isFullLicense() || MetaCleanMain.license.allowsOpenOffice())) {
            this.odpCheckBox.setEnabled(true);
            this.odsCheckBox.setEnabled(true);
            this.odtCheckBox.setEnabled(true);
        } else if ((this.fileType.contentEquals("PDF")) && (MetaCleanMain.license.isFullLicense() || MetaCleanMain.license.allowsPdf())) {
            this.pdfCheckBox.setEnabled(true);
        } else if (MetaCleanMain.license.isFullLicense() || (MetaCleanMain.license.allowsMicrosoftOffice() && MetaCleanMain.license.allowsOpenOffice() && MetaCleanMain.license.allowsPdf())) {
            this.wordCheckBox.setEnabled(true);
            this.pptCheckBox.setEnabled(true);
            this.excelCheckBox.setEnabled(true);
            this.visioCheckBox.setEnabled(true);
            this.odpCheckBox.setEnabled(true);
            this.odsCheckBox.setEnabled(true);
            this.odtCheckBox.setEnabled(true);
            this.pdfCheckBox.setEnabled(true);
        } else if ((MetaCleanMain.license.allowsMicrosoftOffice() && MetaCleanMain.license.allowsOpenOffice())) {
            this.wordCheckBox.setEnabled(true);
            this.pptCheckBox.setEnabled(true);
            this.excelCheckBox.setEnabled(true);
            this.visioCheckBox.setEnabled(true);
            this.odpCheckBox.setEnabled(true);
            this.odsCheckBox.setEnabled(true);
            this.odtCheckBox.setEnabled(true);
        } else if ((MetaCleanMain.license.allowsMicrosoftOffice() && MetaCleanMain.license.allowsPdf())) {
            this.wordCheckBox.setEnabled(true);
            this.pptCheckBox.setEnabled(true);
            this.excelCheckBox.setEnabled(true);
            this.visioCheckBox.setEnabled(true);
            this.pdfCheckBox.setEnabled(true);
        } else if ((MetaCleanMain.license.allowsOpenOffice() && MetaCleanMain.license.allowsPdf())) {
            this.odpCheckBox.setEnabled(true);
            this.odsCheckBox.setEnabled(true);
            this.odtCheckBox.setEnabled(true);
            this.pdfCheckBox.setEnabled(true);
        } else if (MetaCleanMain.license.allowsMicrosoftOffice()) {
            this.wordCheckBox.setEnabled(true);
            this.pptCheckBox.setEnabled(true);
            this.excelCheckBox.setEnabled(true);
            this.visioCheckBox.setEnabled(true);
        } else if (MetaCleanMain.license.allowsOpenOffice()) {
            this.odpCheckBox.setEnabled(true);
            this.odsCheckBox.setEnabled(true);
            this.odtCheckBox.setEnabled(true);
        } else if (MetaCleanMain.license.allowsPdf()) {
            this.pdfCheckBox.setEnabled(true);
        }

        // Select-all and recursive are enabled in every case, even when no kind box was enabled.
        this.selectAllCheckBox.setEnabled(true);
        this.recursiveCheckBox.setEnabled(true);
    }

    /**
     * Inicia la búsqueda con las extensiones marcadas, o la cancela si ya está en marcha.
     */
    void searchButtonActionPerformed(ActionEvent e) {
        String directory = this.directoryField.getText();
        String extensions = "";
        // Holds 150 null slots until at least one kind is checked, when the split result replaces
        // it; the search starts only in that case, so the null-filled array is never passed on.
        String[] extensionList = new String[150];
        // Any earlier message is hidden on each click.
        this.statusLabel.setVisible(false);

        // El botón muestra el texto de cancelar mientras la búsqueda está en curso.
        if (this.searchButton.getText().contentEquals(this.bundle.getString("batchProcessBotonCancelar"))) {
            if ((this.searchThread != null) && this.searchThread.isAlive()) {
                // interrupt only requests a stop by setting the thread's interrupt status.
                this.searchThread.interrupt();
            }
            // Controls return to idle, and updateEnabledStates re-enables the kind boxes the
            // license allows; the boxes keep their checked state.
            this.searchButton.setText(this.bundle.getString("jButtonBuscaFicherosExt"));
            this.progressBar.setVisible(false);
            this.browseButton.setEnabled(true);
            this.updateEnabledStates();
            return;
        }

        // Construye la lista de extensiones marcadas.
        if (this.wordCheckBox.isSelected()) {
            extensions = extensions + ".doc,.dot,.docx,.docm,.dotx,.dotm,";
        }
        if (this.odtCheckBox.isSelected()) {
            extensions = extensions + ".odt,";
        }
        if (this.pdfCheckBox.isSelected()) {
            extensions = extensions + ".pdf,";
        }
        if (this.excelCheckBox.isSelected()) {
            extensions = extensions + ".xls,.xlt,.xlsx,.xlsm,.xltx,.xltm,.xlsb,";
        }
        if (this.odsCheckBox.isSelected()) {
            extensions = extensions + ".ods,";
        }
        if (this.pptCheckBox.isSelected()) {
            extensions = extensions + ".ppt,.pot,.pptx,.pptm,.potx,.potm,.ppsx,.ppsm,";
        }
        if (this.odpCheckBox.isSelected()) {
            extensions = extensions + ".odp,";
        }
        if (this.visioCheckBox.isSelected()) {
            extensions = extensions + ".vsd,";
        }
        // Only the final comma is cut before splitting. For example, Word plus PDF gives
        // ".doc,.dot,.docx,.docm,.dotx,.dotm,.pdf,", which becomes a seven-entry array from ".doc"
        // to ".pdf".
        if (extensions.length() > 0) {
            extensions = extensions.substring(0, extensions.lastIndexOf(","));
            extensionList = extensions.split(",");
        }

        // A directory text and at least one extension are both required. The option boxes are
        // locked so the choice cannot change while the thread runs, and the thread receives the
        // directory text and the extension array.
        if ((directory.length() > 0) && (extensions.length() > 0)) {
            this.wordCheckBox.setEnabled(false);
            this.pptCheckBox.setEnabled(false);
            this.excelCheckBox.setEnabled(false);
            this.visioCheckBox.setEnabled(false);
            this.odpCheckBox.setEnabled(false);
            this.odsCheckBox.setEnabled(false);
            this.odtCheckBox.setEnabled(false);
            this.pdfCheckBox.setEnabled(false);
            this.selectAllCheckBox.setEnabled(false);
            this.recursiveCheckBox.setEnabled(false);
            this.searchThread = new FileSearchThread(this, directory, extensionList);
            // start returns at once and the search runs on its own thread, so this handler does
            // not block the event thread.
            this.searchThread.start();
            return;
        }

        // Otherwise a message says what is missing, with the directory taking priority: an empty
        // field with no boxes checked shows only the directory message.
        if (directory.length() <= 0) {
            this.statusLabel.setText(this.bundle.getString("seleccionaUnDirectorioMsg"));
        } else {
            this.statusLabel.setText(this.bundle.getString("seleccionaExtensionesMsg"));
        }
        this.statusLabel.setVisible(true);
        // Restores the license-based enabling of the kind boxes after a refused start.
        this.updateEnabledStates();
    }

    /**
     * Enables search once this box is checked and the directory field holds something other than
     * empty text or the placeholder; unchecking leaves the button as it is.
     */
    void pptCheckBoxActionPerformed(ActionEvent e) {
        if ((this.pptCheckBox.isSelected())
                && (this.directoryField.getText().length() > 0)
                && (!this.directoryField.getText().contentEquals(this.bundle.getString("jTextDirectorioBusqueda")))) {

            this.searchButton.setEnabled(true);
        }
    }

    /**
     * Same rule as the PowerPoint handler, applied to the odt box.
     */
    void odtCheckBoxActionPerformed(ActionEvent e) {
        if ((this.odtCheckBox.isSelected())
                && (this.directoryField.getText().length() > 0)
                && (!this.directoryField.getText().contentEquals(this.bundle.getString("jTextDirectorioBusqueda")))) {

            this.searchButton.setEnabled(true);
        }
    }

    /**
     * Same rule as the PowerPoint handler, applied to the ods box.
     */
    void odsCheckBoxActionPerformed(ActionEvent e) {
        if ((this.odsCheckBox.isSelected())
                && (this.directoryField.getText().length() > 0)
                && (!this.directoryField.getText().contentEquals(this.bundle.getString("jTextDirectorioBusqueda")))) {

            this.searchButton.setEnabled(true);
        }
    }

    /**
     * Same rule as the PowerPoint handler, applied to the Word box.
     */
    void wordCheckBoxActionPerformed(ActionEvent e) {
        if ((this.wordCheckBox.isSelected())
                && (this.directoryField.getText().length() > 0)
                && (!this.directoryField.getText().contentEquals(this.bundle.getString("jTextDirectorioBusqueda")))) {

            this.searchButton.setEnabled(true);
        }
    }

    /**
     * Same rule as the PowerPoint handler, applied to the Excel box.
     */
    void excelCheckBoxActionPerformed(ActionEvent e) {
        if ((this.excelCheckBox.isSelected())
                && (this.directoryField.getText().length() > 0)
                && (!this.directoryField.getText().contentEquals(this.bundle.getString("jTextDirectorioBusqueda")))) {

            this.searchButton.setEnabled(true);
        }
    }
}
