/*
 * Lets the user fill in one metadata template and apply it to a list of files of a single format.
 * configureForFormat shows the PDF, OpenDocument or office template tab, clears it with the
 * matching fill method and copies the matching files into the static fileList. Ticking a checkbox
 * enables its field. On Process, buildPdfMetadata, buildOfficeMetadata or buildOdfMetadata turns
 * the ticked fields into one DocumentMetadata, setControlsEnabled(false) locks the window, and a
 * BatchProcessWorker starts with it. The worker field marks a batch in progress, so a second press
 * cancels it, while the fill methods load one file's metadata back into the fields.
 */
package view;

import com.lowagie.text.pdf.PdfDate;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.LayoutStyle;
import javax.swing.ScrollPaneConstants;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.text.DefaultFormatter;

import org.apache.commons.lang3.StringUtils;

import app.util.CryptoUtils;
import controler.edit.DocumentMetadata;

/**
 * fileList and the six custom-property buttons are static, so they belong to the class rather than
 * to one window: the static handlers reach them without a frame reference, and building another
 * frame replaces them for every instance. The other components are instance fields, mostly
 * package-visible, because the static handlers take the frame as their first argument and read its
 * fields through it.
 */
public final class BatchProcessFrame extends JFrame {

    /**
     * Number of files in the batch, read from the list size when setControlsEnabled(false) locks
     * the window. processButtonActionPerformed then uses it as the progress bar maximum and as the
     * count passed to CryptoUtils.checkUsageCounter. It stays 0 until the first batch starts.
     */
    int fileCount = 0;
    /**
     * The batch in progress, or null before the first start and after clearWorker has run.
     * processButtonActionPerformed treats a non-null value as a request to cancel, and
     * cancelProcessing does not reset it, so a new batch can only start once clearWorker has
     * cleared it.
     */
    BatchProcessWorker worker;
    /**
     * Template built from the ticked fields when Process is confirmed, and the one handed to the
     * worker. It is overwritten on each start and is null when the builder failed, in which case
     * nothing starts.
     */
    DocumentMetadata metadata;
    /**
     * One of "PDF", "MO" or "OO". It picks the builder, the filler and the format code passed to
     * `CustomPropertyFrame`.
     */
    String templateType;
    /**
     * The format title given to configureForFormat, tested there against "PDF", "OpenDocument" and
     * the office title. Besides ending the window title, it replaces "XXX" in the file count label
     * when a batch starts.
     */
    private String fileType;
    /**
     * Groups the two output radio buttons so that selecting one deselects the other. It is filled
     * in the constructor because the buttons only exist once initComponents has run.
     */
    private ButtonGroup outputGroup;
    /**
     * Each checkbox decides whether its field's value goes into the template. The builders read
     * only isSelected, so text left in a field whose box is unticked is ignored, and the builder
     * stores null, an empty string, zero or nothing for it, depending on the format and the field.
     */
    JCheckBox pdfSubjectCheck, officeSubjectCheck, odfSubjectCheck,
              pdfAuthorCheck, officeAuthorCheck, odfAuthorCheck, officeCompanyCheck,
              pdfCreatorToolCheck, officeManagerCheck, pdfKeywordsCheck,
              officeKeywordsCheck, odfKeywordsCheck, pdfProducerToolCheck,
              pdfTitleCheck, officeTitleCheck, odfTitleCheck, pdfCreatedCheck,
              officeCreatedCheck, odfCreatedCheck, pdfModifiedCheck, officeModifiedCheck,
              odfModifiedCheck, officeApplicationCheck, odfApplicationCheck,
              officeCategoryCheck, officeCommentsCheck, odfCommentsCheck,
              officeStatusCheck, officePrintDateCheck, odfPrintDateCheck, 
              odfPrintedByCheck, officeModifiedByCheck, odfModifiedByCheck,
              officeRevisionCheck, odfRevisionCheck, officeTemplateCheck,
              pdfCustomPropsCheck, officeCustomPropsCheck, odfCustomPropsCheck,
              officeEditTimeCheck, odfEditTimeCheck, officeContentTypeCheck;
    /**
     * The add buttons start disabled and follow the matching custom-properties checkbox.
     * openFolderButton and processButton are switched by the two output radios, the folder
     * chooser, setControlsEnabled and cancelProcessing.
     */
    JButton pdfAddPropButton, officeAddPropButton, odfAddPropButton, openFolderButton,
            processButton;
    private JButton backButton;
    /**
     * Static so that the static handlers can enable or disable them without a frame reference.
     * They start disabled and come on when the custom-properties box is ticked while the table has
     * rows, or when a fill method loads custom properties.
     */
    static JButton pdfDeletePropButton, officeDeletePropButton, odfDeletePropButton,
            pdfEditPropButton, officeEditPropButton, odfEditPropButton;
    /**
     * Labels set once in initComponents, except fileCountLabel, which setControlsEnabled(false)
     * rewrites with the format and the file count at the start of each batch.
     */
    private JLabel officeMinutesLabel, odfMinutesLabel, fileCountLabel, errorLabel,
            pdfPropsLabel, officePropsLabel, odfPropsLabel;    
    /**
     * Popup entries for the file list. fileListMouseClicked enables showMetadataItem only when
     * exactly one file is selected, and deleteItem in every case.
     */
    JMenuItem deleteItem;
    JMenuItem showMetadataItem;
    /**
     * Layout containers; outputPanel is also enabled and disabled together with the output choices
     * in setControlsEnabled.
     */
    private JPanel progressPanel, listPanel, errorPanel, contentPanel, buttonPanel,
            filesPanel, officePanel, odfPanel, outputPanel, pdfPanel;
    /**
     * Context menu built in initComponents and shown by fileListMouseClicked at the point of the
     * right click.
     */
    JPopupMenu popupMenu;
    /**
     * Progress of the running batch. Its maximum is fileCount and processButtonActionPerformed
     * resets its value to 0 before each start, with string painting on so its percentage text
     * shows.
     */
    JProgressBar progressBar;
    /**
     * The two output choices. newFilesRadio is reselected each time setControlsEnabled(true) runs,
     * so every new use of the window starts on it.
     */
    private JRadioButton newFilesRadio, overwriteRadio; 
    private JScrollPane rightScroll, outputScroll, errorScroll, officeCommentsScroll, 
            odfCommentsScroll, filesScroll, pdfNoticeScroll, officeNoticeScroll, 
            odfNoticeScroll, officeScroll, odfScroll, pdfScroll, pdfPropScroll, 
            officePropScroll, odfPropScroll, outputTabScroll, errorTabScroll;
    /**
     * Once configureForFormat has run it holds one template tab followed by the output and error
     * tabs, so index 1 is the output tab that setControlsEnabled(false) enables and selects.
     */
    JTabbedPane tabs;
    /**
     * A field's value is read only when its checkbox is ticked. The date fields hold display text
     * that CryptoUtils.parseDate must accept. outputFileText is read-only: the folder chooser
     * writes it, and configureForFormat and the overwrite radio clear it.
     */
    JTextField officeApplicationText,    odfApplicationText,  
            odfModifiedByText, outputFileText,
            officeCategoryText, officeManagerText, officeModifiedByText, 
            officeTemplateText, officeContentTypeText, officeStatusText, 
            officePrintDateText, odfPrintDateText, officeCompanyText, pdfSubjectText,
            officeSubjectText, odfSubjectText, pdfAuthorText, officeAuthorText, 
            odfAuthorText, pdfCreatorToolText, pdfModifiedText, officeModifiedText, 
            odfModifiedText, pdfTitleText, officeTitleText, odfTitleText, 
            pdfKeywordsText, officeKeywordsText, odfKeywordsText, pdfCreatedText, 
            officeCreatedText, odfCreatedText, pdfProducerToolText, odfPrintedByText;
    /**
     * progressText and errorText are cleared at the start of each batch by
     * setControlsEnabled(false). The two comment areas are read like the text fields, trimmed,
     * when their box is ticked.
     */
    JTextArea officeCommentsArea, odfCommentsArea, progressText, errorText;
    /**
     * Non-editable notes showing the jLabelAvisoCheckBox text at the top of each template tab.
     */
    private JTextPane officeNoticePane, odfNoticePane, pdfNoticePane;
    /**
     * The revision spinners use a default Integer model; the edit-time spinners use a Long model,
     * since the office and OpenDocument builders cast the edit-time value to Long.
     */
    JSpinner officeRevisionSpinner, odfRevisionSpinner, officeEditTimeSpinner, 
            odfEditTimeSpinner;
    /**
     * Custom-property tables with a name column and a value column. The fill and build methods and
     * the property handlers all cast their models to DefaultTableModel.
     */
    JTable pdfPropsTable, officePropsTable, odfPropsTable;
    Random randomGen = new Random();
    /**
     * Static list of the files to process. filterFiles replaces its model with a DefaultListModel,
     * which the delete handlers rely on when they cast it.
     */
    static JList fileList;
    /**
     * Bundle taken from MetaCleanMain.messages when the frame is built; every label, title and
     * dialog text here is looked up from it by key.
     */
    ResourceBundle messages = MetaCleanMain.messages;

    public BatchProcessFrame() {
        // initComponents must run first: it creates every component that the following lines
        // touch, including the two radio buttons grouped next.
        initComponents();
        outputGroup = new ButtonGroup();
        outputGroup.add(newFilesRadio);
        outputGroup.add(overwriteRadio);
        // This frame's list is bound with true; formWindowClosed later binds
        // MetaCleanMain.fileList with false when the window closes.
        MetaCleanMain.bindListSelection(fileList, true);
        // Each of the eight date text fields gets a key listener built with this frame, in
        // addition to the mouse listener from initComponents whose click handler opens
        // CustomPropertyFrame for that field while it is enabled.
        pdfCreatedText.addKeyListener(new BatchPdfCreatedKeyConsumer(this));
        pdfModifiedText.addKeyListener(new InputBlockingKeyAdapter(this));
        officeCreatedText.addKeyListener(new InputLockKeyAdapter(this));
        officeModifiedText.addKeyListener(new KeyEventConsumer(this));
        officePrintDateText.addKeyListener(new KeyEventConsumer(this));
        odfCreatedText.addKeyListener(new KeyEventConsumer(this));
        odfModifiedText.addKeyListener(new BatchOdfModifiedKeyConsumer(this));
        odfPrintDateText.addKeyListener(new KeyEventConsumer(this));
    }

    public final void configureForFormat(String fileType,
            JList fileList,
            String extensions) {
        // The title is the bundle text followed by the format between dashes; with "PDF" it ends
        // in " -PDF-".
        setTitle(messages.getString("batchProcessVentana") + " -"
                + fileType + "-");
        this.fileType = fileType;
        // initComponents added all three template tabs plus the output and error tabs. Removing
        // them all and adding exactly one template tab keeps the output tab at index 1 for
        // setControlsEnabled(false). fileType must be one of the three titles tested below;
        // otherwise no template tab is added and templateType keeps its earlier value.
        tabs.removeAll();
        if (fileType.equals("PDF")) {
            tabs.addTab("PDF template", pdfScroll);
            templateType = "PDF";
            // Passing null clears every field, checkbox and table row of this template, so nothing
            // from an earlier use of the window carries over into the new batch.
            fillPdfFields(null);
        } else if (fileType.equals("OpenDocument")) {
            tabs.addTab("OpenDocument template", odfScroll);
            templateType = "OO";
            // "OO" selects buildOdfMetadata when Process is pressed and is the format code the
            // OpenDocument property buttons pass to CustomPropertyFrame.
            fillOdfFields(null);
        } else if (fileType.equals("Microsoft Office")) {
            tabs.addTab("Microsoft Office template", officeScroll);
            templateType = "MO";
            // "MO" selects buildOfficeMetadata when Process is pressed and is the format code the
            // office property buttons pass to CustomPropertyFrame.
            fillOfficeFields(null);
        }
        tabs.addTab(messages.getString("batchProcessTab1"),
                outputTabScroll);
        tabs.addTab(messages.getString("batchProcessTab2"),
                errorTabScroll);
        // Clears the output folder of an earlier run, so processButton stays disabled until a
        // folder is chosen or overwrite is picked.
        outputFileText.setText("");
        // The parameter is the source list; filterFiles writes the matching entries into this
        // class's static fileList.
        filterFiles(fileList, extensions);
        // Returns the list, radios, back and folder buttons to their idle state, with new files
        // selected and Process disabled.
        setControlsEnabled(true);
    }

    private static void filterFiles(JList fileList,
            String extensions) {
        String fileExtension;
        // A fresh DefaultListModel is built, so the source list's model is left unchanged and the
        // static list gets a model the delete handlers can cast.
        DefaultListModel model = new DefaultListModel();
        for (int i = 0; i < fileList.getModel().getSize(); i++) {
            // Java evaluates arguments left to right, so the first argument stores the entry's
            // full text in fileExtension before the second reads its last dot.
            // StringUtils.substring then keeps what follows the dot: "report.PDF" gives "PDF".
            // With no dot, lastIndexOf gives -1, the start index becomes 0 and the whole name is
            // kept.
            fileExtension = StringUtils.substring(
                    fileExtension = fileList.getModel().getElementAt(i).toString(),
                    (fileExtension.lastIndexOf(".") + 1));
            // Only the file side is lowercased, and the test is a substring search in the
            // extensions string: "report.PDF" passes as "pdf" when extensions contains "pdf", and
            // any extension occurring inside that string passes too, such as "doc" inside "docx".
            if (StringUtils.contains(extensions, fileExtension.toLowerCase())) {
                // Entries are stored as strings, so later code gets paths by calling toString on
                // the list values.
                model.addElement(fileList.getModel().getElementAt(i).toString());
            }
        }
        // This writes the class-wide list, not the parameter that shadows it inside this method.
        BatchProcessFrame.fileList.setModel(model);
    }

    private void initComponents() {
        // Creates every component, sets texts from the messages bundle, attaches a listener object
        // built with this frame to each control, and lays out the three template panels, the
        // output and error tabs and the file side with GroupLayout.
        popupMenu = new JPopupMenu();
        deleteItem = new JMenuItem();
        showMetadataItem = new JMenuItem();
        tabs = new JTabbedPane();
        officeScroll = new JScrollPane();
        officePanel = new JPanel();
        officeAuthorText = new JTextField();
        officeSubjectText = new JTextField();
        officeTitleText = new JTextField();
        officeManagerText = new JTextField();
        officeCompanyText = new JTextField();
        officePropScroll = new JScrollPane();
        officePropsTable = new JTable();
        officePropsLabel = new JLabel();
        officeDeletePropButton = new JButton();
        officeAddPropButton = new JButton();
        officeNoticeScroll = new JScrollPane();
        officeNoticePane = new JTextPane();
        officeCompanyCheck = new JCheckBox();
        officeManagerCheck = new JCheckBox();
        officeModifiedCheck = new JCheckBox();
        officeCreatedCheck = new JCheckBox();
        officeKeywordsCheck = new JCheckBox();
        officeAuthorCheck = new JCheckBox();
        officeSubjectCheck = new JCheckBox();
        officeTitleCheck = new JCheckBox();
        officeKeywordsText = new JTextField();
        officeCategoryCheck = new JCheckBox();
        officeCategoryText = new JTextField();
        officeStatusCheck = new JCheckBox();
        officeStatusText = new JTextField();
        officeModifiedByCheck = new JCheckBox();
        officeModifiedByText = new JTextField();
        officeTemplateText = new JTextField();
        officeApplicationText = new JTextField();
        officeRevisionCheck = new JCheckBox();
        officeTemplateCheck = new JCheckBox();
        officeApplicationCheck = new JCheckBox();
        officeEditTimeSpinner = new JSpinner();
        officeEditTimeCheck = new JCheckBox();
        officeRevisionSpinner = new JSpinner();
        officeContentTypeCheck = new JCheckBox();
        officeContentTypeText = new JTextField();
        officePrintDateCheck = new JCheckBox();
        officeCommentsScroll = new JScrollPane();
        officeCommentsArea = new JTextArea();
        officeCommentsCheck = new JCheckBox();
        officeCustomPropsCheck = new JCheckBox();
        officeMinutesLabel = new JLabel();
        officeEditPropButton = new JButton();
        officePrintDateText = new JTextField();
        officeCreatedText = new JTextField();
        officeModifiedText = new JTextField();
        pdfScroll = new JScrollPane();
        pdfPanel = new JPanel();
        pdfAuthorText = new JTextField();
        pdfSubjectText = new JTextField();
        pdfTitleText = new JTextField();
        pdfCreatorToolText = new JTextField();
        pdfProducerToolText = new JTextField();
        pdfPropScroll = new JScrollPane();
        pdfPropsTable = new JTable();
        pdfPropsLabel = new JLabel();
        pdfDeletePropButton = new JButton();
        pdfAddPropButton = new JButton();
        pdfNoticeScroll = new JScrollPane();
        pdfNoticePane = new JTextPane();
        pdfProducerToolCheck = new JCheckBox();
        pdfCreatorToolCheck = new JCheckBox();
        pdfModifiedCheck = new JCheckBox();
        pdfCreatedCheck = new JCheckBox();
        pdfKeywordsCheck = new JCheckBox();
        pdfAuthorCheck = new JCheckBox();
        pdfSubjectCheck = new JCheckBox();
        pdfTitleCheck = new JCheckBox();
        pdfKeywordsText = new JTextField();
        pdfCustomPropsCheck = new JCheckBox();
        pdfEditPropButton = new JButton();
        pdfCreatedText = new JTextField();
        pdfModifiedText = new JTextField();
        odfScroll = new JScrollPane();
        odfPanel = new JPanel();
        odfAuthorText = new JTextField();
        odfSubjectText = new JTextField();
        odfTitleText = new JTextField();
        odfPropScroll = new JScrollPane();
        odfPropsTable = new JTable();
        odfPropsLabel = new JLabel();
        odfDeletePropButton = new JButton();
        odfAddPropButton = new JButton();
        odfNoticeScroll = new JScrollPane();
        odfNoticePane = new JTextPane();
        odfModifiedCheck = new JCheckBox();
        odfCreatedCheck = new JCheckBox();
        odfKeywordsCheck = new JCheckBox();
        odfAuthorCheck = new JCheckBox();
        odfSubjectCheck = new JCheckBox();
        odfTitleCheck = new JCheckBox();
        odfKeywordsText = new JTextField();
        odfPrintedByCheck = new JCheckBox();
        odfPrintedByText = new JTextField();
        odfModifiedByCheck = new JCheckBox();
        odfModifiedByText = new JTextField();
        odfApplicationText = new JTextField();
        odfRevisionCheck = new JCheckBox();
        odfApplicationCheck = new JCheckBox();
        odfEditTimeSpinner = new JSpinner();
        odfEditTimeCheck = new JCheckBox();
        odfRevisionSpinner = new JSpinner();
        odfPrintDateCheck = new JCheckBox();
        odfCommentsScroll = new JScrollPane();
        odfCommentsArea = new JTextArea();
        odfCommentsCheck = new JCheckBox();
        odfCustomPropsCheck = new JCheckBox();
        odfMinutesLabel = new JLabel();
        odfEditPropButton = new JButton();
        odfPrintDateText = new JTextField();
        odfCreatedText = new JTextField();
        odfModifiedText = new JTextField();
        outputTabScroll = new JScrollPane();
        progressPanel = new JPanel();
        fileCountLabel = new JLabel();
        outputScroll = new JScrollPane();
        progressText = new JTextArea();
        progressBar = new JProgressBar();
        errorTabScroll = new JScrollPane();
        errorPanel = new JPanel();
        errorScroll = new JScrollPane();
        errorText = new JTextArea();
        errorLabel = new JLabel();
        listPanel = new JPanel();
        rightScroll = new JScrollPane();
        contentPanel = new JPanel();
        filesPanel = new JPanel();
        filesScroll = new JScrollPane();
        fileList = new JList();
        outputPanel = new JPanel();
        newFilesRadio = new JRadioButton();
        outputFileText = new JTextField();
        overwriteRadio = new JRadioButton();
        openFolderButton = new JButton();
        buttonPanel = new JPanel();
        processButton = new JButton();
        backButton = new JButton();

        // The two popup entries; fileListMouseClicked decides which of them is enabled before the
        // menu appears.
        deleteItem.setText(messages.getString("jMenuItemBorraFicheros"));
        deleteItem.addActionListener(new RemoveFilesMenuListener(this));
        popupMenu.add(deleteItem);
        showMetadataItem.setText(messages.getString("jMenuItemMostrarMetadatos"));
        showMetadataItem.addActionListener(new ShowMetadataMenuListener(this));
        popupMenu.add(showMetadataItem);

        // Closing disposes the frame rather than hiding it, and disposal delivers a windowClosed
        // event to the window listener added below.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(messages.getString("batchProcessVentana")); // NOI18N
        setIconImage(new ImageIcon(getClass().getResource("/img/iconos/16x16/logos_productos.png")).getImage());
        // Minimum and preferred size are the same, so pack at the end opens the frame at this size
        // and the user cannot shrink it below.
        setMinimumSize(new Dimension(990, 555));
        setName("BatchProcessFrame");
        setPreferredSize(new Dimension(990, 555));
        // Window and component events go to listener objects built with this frame; the static
        // formWindowClosed and formComponentShown hold the matching handling.
        addWindowListener(new WindowClosedForwarder(this));
        addComponentListener(new ComponentShownForwarder(this));

        tabs.setFont(new Font("Arial", 0, 12)); // NOI18N
        tabs.setMinimumSize(new Dimension(490, 270));
        tabs.setPreferredSize(new Dimension(480, 330));
        tabs.setVerifyInputWhenFocusTarget(false);
        // Clicks on the tab strip and changes of the selected tab are reported to listeners built
        // with this frame.
        tabs.addMouseListener(new MouseClickAdapter(this));
        tabs.addChangeListener(new ChangeStateListener(this));

        officeScroll.setBorder(null);
        // The office tab never scrolls sideways, so the panel must fit the fixed tab width; only
        // vertical scrolling is left.
        officeScroll.setHorizontalScrollBarPolicy(
            ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        officeScroll.setAutoscrolls(true);
        officeScroll.setHorizontalScrollBar(null);
        officeScroll.setPreferredSize(new Dimension(460, 760));
        officeScroll.setRequestFocusEnabled(false);

        officePanel.setMaximumSize(new Dimension(34493, 64414));
        officePanel.setPreferredSize(new Dimension(460, 750));
        officePanel.setVerifyInputWhenFocusTarget(false);

        // Every template field starts disabled and is enabled only by ticking its checkbox or by a
        // fill method that finds a value for it.
        officeAuthorText.setEnabled(false);

        officeSubjectText.setEnabled(false);

        officeTitleText.setEnabled(false);
        officeTitleText.setMaximumSize(new Dimension(6, 20));
        officeTitleText.addActionListener(new EmptyActionListener(this));

        officeManagerText.setEnabled(false);

        officeCompanyText.setEnabled(false);
        officeCompanyText.setMaximumSize(new Dimension(6, 20));
        officeCompanyText.setVerifyInputWhenFocusTarget(false);

        // The office table uses BatchOfficePropsTableModel, the PDF and OpenDocument tables
        // BatchPropsTableModel, and all three are cast to DefaultTableModel later. The two column
        // titles given here are replaced by the bundle's jTableColumn1 and jTableColumn2 whenever
        // a fill method resets the template.
        officePropsTable.setModel(new BatchOfficePropsTableModel(this,
            new Object [][] {},
            new String [] {
                "Propiedad", "Valor"
            }
        ));
        officePropScroll.setViewportView(officePropsTable);

        officePropsLabel.setFont(new Font("Arial", 0, 12)); // NOI18N
        officePropsLabel.setText(messages.getString(
                "jLabelPropPersonalizadas")); // NOI18N

        officeDeletePropButton.setFont(new Font("Arial", 0, 11)); // NOI18N
        officeDeletePropButton.setText(
                messages.getString("jButtonBorraProp"));
        // The three property buttons start disabled and stay so until the custom-properties box is
        // ticked or custom properties are loaded.
        officeDeletePropButton.setEnabled(false);
        officeDeletePropButton.setMaximumSize(new Dimension(59, 18));
        officeDeletePropButton.setMinimumSize(new Dimension(59, 18));
        officeDeletePropButton.setPreferredSize(new Dimension(59, 18));
        officeDeletePropButton.addActionListener(new OfficeDeletePropListener(this));

        officeAddPropButton.setFont(new Font("Arial", 0, 11)); // NOI18N
        officeAddPropButton.setText(messages.getString("jButtonAddProp"));
        officeAddPropButton.setEnabled(false);
        officeAddPropButton.setInheritsPopupMenu(true);
        officeAddPropButton.setMaximumSize(new Dimension(63, 18));
        officeAddPropButton.setMinimumSize(new Dimension(63, 18));
        officeAddPropButton.setPreferredSize(new Dimension(63, 18));
        officeAddPropButton.addActionListener(new OfficeAddPropListener(this));

        officeNoticeScroll.setBorder(null);

        // The notice pane gets a grey background and no border, with its text from
        // jLabelAvisoCheckBox.
        officeNoticePane.setBackground(new Color(240, 240, 240));
        officeNoticePane.setBorder(null);
        officeNoticePane.setFont(new Font("Arial", 0, 12)); // NOI18N
        officeNoticePane.setText(messages.getString("jLabelAvisoCheckBox")); // NOI18N
        officeNoticePane.setCaretColor(new Color(255, 255, 0));
        officeNoticeScroll.setViewportView(officeNoticePane);

        // The checkboxes carry the shared checkToolTip, except the created and modified boxes,
        // which use jSpinnerToolTip; fillOfficeFields later replaces some of these tooltips.
        officeCompanyCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        officeCompanyCheck.setText(messages.getString("checkCompany")); // NOI18N
        officeCompanyCheck.setToolTipText(messages.getString("checkToolTip")); // NOI18N
        officeCompanyCheck.addActionListener(new OfficeCompanyListener(this));

        officeManagerCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        officeManagerCheck.setText(messages.getString("checkManager")); // NOI18N
        officeManagerCheck.setToolTipText(messages.getString("checkToolTip")); // NOI18N
        officeManagerCheck.addActionListener(new OfficeManagerListener(this));

        officeModifiedCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        officeModifiedCheck.setText(
                messages.getString("checkboxModificado")); // NOI18N
        officeModifiedCheck.setToolTipText(
                messages.getString("jSpinnerToolTip")); // NOI18N
        officeModifiedCheck.addActionListener(
                new OfficeModifiedListener(this));

        officeCreatedCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        officeCreatedCheck.setText(messages.getString("checkboxCreado")); // NOI18N
        officeCreatedCheck.setToolTipText(
                messages.getString("jSpinnerToolTip")); // NOI18N
        officeCreatedCheck.addActionListener(
                new OfficeCreatedListener(this));

        officeKeywordsCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        officeKeywordsCheck.setText(
                messages.getString("checkPalabrasClave")); // NOI18N
        officeKeywordsCheck.setToolTipText(
                messages.getString("checkToolTip")); // NOI18N
        officeKeywordsCheck.addActionListener(
                new OfficeKeywordsListener(this));

        officeAuthorCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        officeAuthorCheck.setText(messages.getString("checkAutor")); // NOI18N
        officeAuthorCheck.setToolTipText(messages.getString("checkToolTip")); // NOI18N
        officeAuthorCheck.addActionListener(new OfficeAuthorListener(this));

        officeSubjectCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        officeSubjectCheck.setText(messages.getString("checkAsunto")); // NOI18N
        officeSubjectCheck.setToolTipText(messages.getString("checkToolTip")); // NOI18N
        officeSubjectCheck.addActionListener(new OfficeSubjectListener(this));

        officeTitleCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        officeTitleCheck.setText(messages.getString("checkTitulo")); // NOI18N
        officeTitleCheck.setToolTipText(messages.getString("checkToolTip")); // NOI18N
        officeTitleCheck.addActionListener(new OfficeTitleListener(this));

        officeKeywordsText.setEnabled(false);

        officeCategoryCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        officeCategoryCheck.setText(
                messages.getString("jCheckCategoria")); // NOI18N
        officeCategoryCheck.setToolTipText(
                messages.getString("checkToolTip")); // NOI18N
        officeCategoryCheck.addActionListener(
                new OfficeCategoryListener(this));

        officeCategoryText.setEnabled(false);

        officeStatusCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        officeStatusCheck.setText(
                messages.getString("jCheckEstatus")); // NOI18N
        officeStatusCheck.setToolTipText(
                messages.getString("checkToolTip")); // NOI18N
        officeStatusCheck.addActionListener(
                new OfficeStatusListener(this));

        officeStatusText.setEnabled(false);
        // The status, application and title fields also carry action listeners built with this
        // frame.
        officeStatusText.addActionListener(
                new IdleActionListener(this));

        officeModifiedByCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        officeModifiedByCheck.setText(
                messages.getString("jCheckModifiedBy")); // NOI18N
        officeModifiedByCheck.setToolTipText(
                messages.getString("checkToolTip")); // NOI18N
        officeModifiedByCheck.addActionListener(
                new OfficeModifiedByListener(this));

        officeModifiedByText.setEnabled(false);

        officeTemplateText.setEnabled(false);

        officeApplicationText.setEnabled(false);
        officeApplicationText.addActionListener(
                new PassiveActionListener(this));

        officeRevisionCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        officeRevisionCheck.setText(
                messages.getString("jCheckNRevision")); // NOI18N
        officeRevisionCheck.setToolTipText(
                messages.getString("checkToolTip")); // NOI18N
        officeRevisionCheck.addActionListener(
                new OfficeRevisionListener(this));

        officeTemplateCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        officeTemplateCheck.setText(
                messages.getString("jCheckPlantilla")); // NOI18N
        officeTemplateCheck.setToolTipText(
                messages.getString("checkToolTip")); // NOI18N
        officeTemplateCheck.addActionListener(
                new OfficeTemplateListener(this));

        officeApplicationCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        officeApplicationCheck.setText(
                messages.getString("jCheckAplicacion")); // NOI18N
        officeApplicationCheck.setToolTipText(
                messages.getString("checkToolTip")); // NOI18N
        officeApplicationCheck.addActionListener(
                new OfficeApplicationListener(this));

        // The edit-time spinner holds Long values from 0 with no bounds and a step of 1.
        // buildOfficeMetadata casts its value to Long, and fillOfficeFields stores the metadata's
        // editing time in it.
        officeEditTimeSpinner.setModel(
                new SpinnerNumberModel(Long.valueOf(0L),
                        null, null, Long.valueOf(1L)));
        officeEditTimeSpinner.setToolTipText(
                messages.getString("jSpinnerTiempoEdicionMsg")); // NOI18N
        officeEditTimeSpinner.setEnabled(false);
        ((DefaultFormatter) ((JSpinner.DefaultEditor) officeEditTimeSpinner.getEditor()).
                getTextField().getFormatter()).setAllowsInvalid(false);

        officeEditTimeCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        officeEditTimeCheck.setText(
                messages.getString("jCheckTiempoEdicion")); // NOI18N
        officeEditTimeCheck.setToolTipText(
                messages.getString("checkToolTip")); // NOI18N
        officeEditTimeCheck.addActionListener(
                new OfficeEditTimeListener(this));

        // The revision spinner uses the default model, an Integer starting at 0 with no bounds and
        // a step of 1; fillOfficeFields sets it from Integer.parseInt of the stored revision.
        officeRevisionSpinner.setModel(new SpinnerNumberModel());
        officeRevisionSpinner.setEnabled(false);
        ((DefaultFormatter) ((JSpinner.DefaultEditor) officeRevisionSpinner.getEditor()).
                getTextField().getFormatter()).setAllowsInvalid(false);

        officeContentTypeCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        officeContentTypeCheck.setText(
                messages.getString("jCheckTipoContenido")); // NOI18N
        officeContentTypeCheck.setToolTipText(
                messages.getString("checkToolTip")); // NOI18N
        officeContentTypeCheck.addActionListener(
                new OfficeContentTypeListener(this));

        officeContentTypeText.setEnabled(false);

        officePrintDateCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        officePrintDateCheck.setText(
                messages.getString("jCheckFechaImpresion")); // NOI18N
        officePrintDateCheck.setToolTipText(
                messages.getString("checkToolTip")); // NOI18N
        officePrintDateCheck.addActionListener(
                new OfficePrintDateListener(this));

        // The comments area scrolls inside a box sized for about five rows of twenty columns,
        // matching the layout row given to it.
        officeCommentsScroll.setPreferredSize(new Dimension(244, 95));

        officeCommentsArea.setColumns(20);
        officeCommentsArea.setRows(5);
        officeCommentsArea.setEnabled(false);
        officeCommentsArea.setPreferredSize(new Dimension(240, 90));
        officeCommentsScroll.setViewportView(officeCommentsArea);

        officeCommentsCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        officeCommentsCheck.setText(
                messages.getString("jCheckComentarios")); // NOI18N
        officeCommentsCheck.setToolTipText(
                messages.getString("checkToolTip")); // NOI18N
        officeCommentsCheck.addActionListener(
                new OfficeCommentsListener(this));

        officeCustomPropsCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        officeCustomPropsCheck.setText(
                messages.getString("jCheckPropPersonalizadas")); // NOI18N
        officeCustomPropsCheck.setToolTipText(
                messages.getString("checkToolTip")); // NOI18N
        officeCustomPropsCheck.addActionListener(
                new OfficeCustomPropsListener(this));

        // Label shown after the edit-time spinner on the same row of the layout.
        officeMinutesLabel.setFont(new Font("Arial", 0, 12)); // NOI18N
        officeMinutesLabel.setText(
                messages.getString("jLabelMinutos")); // NOI18N
        officeMinutesLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
        officeMinutesLabel.setMaximumSize(new Dimension(57, 14));

        officeEditPropButton.setFont(new Font("Arial", 0, 11)); // NOI18N
        officeEditPropButton.setText(
                messages.getString("jButtonEditarProp")); // NOI18N
        // Edit starts disabled like add and delete, and is switched with them by the
        // custom-properties box.
        officeEditPropButton.setEnabled(false);
        officeEditPropButton.setPreferredSize(new Dimension(75, 18));
        officeEditPropButton.addActionListener(
                new OfficeEditPropListener(this));

        // A click on an enabled date field reaches a mouse listener built with this frame;
        // officePrintDateTextMouseClicked, officeCreatedTextMouseClicked and
        // officeModifiedTextMouseClicked open CustomPropertyFrame for their field.
        officePrintDateText.setToolTipText(
                messages.getString("jTextFechaMsg")); // NOI18N
        officePrintDateText.setEnabled(false);
        officePrintDateText.addMouseListener(
                new OfficePrintDateMouseListener(this));

        officeCreatedText.setToolTipText(
                messages.getString("jTextFechaMsg")); // NOI18N
        officeCreatedText.setEnabled(false);
        officeCreatedText.addMouseListener(
                new OfficeCreatedMouseListener(this));

        officeModifiedText.setToolTipText(messages.getString("jTextFechaMsg")); // NOI18N
        officeModifiedText.setEnabled(false);
        officeModifiedText.addMouseListener(
                new OfficeModifiedMouseListener(this));

        // Horizontally the office panel has a column of checkboxes followed by fields mostly 286
        // pixels wide, with the notice above. Vertically it stacks title, subject, author,
        // keywords, created, modified, manager and company, then the property table and its
        // buttons, then category down to comments, mostly 5 pixels apart.
        GroupLayout officeLayout = new GroupLayout(officePanel);
        officePanel.setLayout(officeLayout);
        officeLayout.setHorizontalGroup(
                officeLayout.createParallelGroup(
                        GroupLayout.Alignment.LEADING).
                        addGroup(officeLayout.createSequentialGroup().
                                addContainerGap(10, Short.MAX_VALUE).
                                addGroup(officeLayout.createParallelGroup(
                                        GroupLayout.Alignment.TRAILING).
                                        addComponent(officeNoticeScroll, GroupLayout.PREFERRED_SIZE, 419, GroupLayout.PREFERRED_SIZE).
                                        addGroup(officeLayout.createParallelGroup(
                                                GroupLayout.Alignment.LEADING).
                                                addComponent(officeCompanyCheck).
                                                addComponent(officeManagerCheck).
                                                addGroup(officeLayout.createParallelGroup(
                                                        GroupLayout.Alignment.LEADING, false).
                                                        addGroup(officeLayout.createSequentialGroup().
                                                                addGroup(officeLayout.createParallelGroup(
                                                                        GroupLayout.Alignment.LEADING).
                                                                        addComponent(officeCreatedCheck).
                                                                        addComponent(officeKeywordsCheck)).
                                                                addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).
                                                                addGroup(officeLayout.createParallelGroup(
                                                                        GroupLayout.Alignment.TRAILING).
                                                                        addComponent(officeKeywordsText, GroupLayout.PREFERRED_SIZE, 286, GroupLayout.PREFERRED_SIZE).
                                                                        addComponent(officeCreatedText, GroupLayout.PREFERRED_SIZE, 286, GroupLayout.PREFERRED_SIZE))).
                                                        addGroup(officeLayout.createSequentialGroup().
                                                                addComponent(officeTitleCheck).
                                                                addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).
                                                                addComponent(officeTitleText, GroupLayout.PREFERRED_SIZE, 286, GroupLayout.PREFERRED_SIZE)).
                                                        addGroup(officeLayout.createSequentialGroup().
                                                                addComponent(officeSubjectCheck).
                                                                addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).
                                                                addComponent(officeSubjectText, GroupLayout.PREFERRED_SIZE, 286, GroupLayout.PREFERRED_SIZE)).
                                                        addGroup(officeLayout.createSequentialGroup().
                                                                addComponent(officeAuthorCheck).
                                                                addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).
                                                                addComponent(officeAuthorText, GroupLayout.PREFERRED_SIZE, 286, GroupLayout.PREFERRED_SIZE)).
                                                        addGroup(GroupLayout.Alignment.TRAILING, officeLayout.createSequentialGroup().
                                                                addComponent(officeModifiedCheck).
                                                                addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).
                                                                addGroup(officeLayout.createParallelGroup(
                                                                        GroupLayout.Alignment.LEADING, false).
                                                                        addComponent(officeManagerText, GroupLayout.PREFERRED_SIZE, 286, GroupLayout.PREFERRED_SIZE).
                                                                        addComponent(officeModifiedText, GroupLayout.PREFERRED_SIZE, 286, GroupLayout.PREFERRED_SIZE))).
                                                        addGroup(GroupLayout.Alignment.TRAILING, officeLayout.createParallelGroup(
                                                                GroupLayout.Alignment.LEADING).
                                                                addComponent(officePropsLabel, GroupLayout.PREFERRED_SIZE, 209, GroupLayout.PREFERRED_SIZE).
                                                                addComponent(officeCompanyText, GroupLayout.PREFERRED_SIZE, 286, GroupLayout.PREFERRED_SIZE)).
                                                        addGroup(GroupLayout.Alignment.TRAILING, officeLayout.createSequentialGroup().
                                                                addGroup(officeLayout.createParallelGroup(
                                                                        GroupLayout.Alignment.LEADING).
                                                                        addComponent(officeCategoryCheck).
                                                                        addComponent(officeStatusCheck).
                                                                        addComponent(officeModifiedByCheck).
                                                                        addComponent(officeTemplateCheck).
                                                                        addComponent(officeApplicationCheck).
                                                                        addComponent(officeEditTimeCheck).
                                                                        addComponent(officeContentTypeCheck).
                                                                        addComponent(officePrintDateCheck).
                                                                        addComponent(officeCommentsCheck).
                                                                        addComponent(officeCustomPropsCheck).
                                                                        addComponent(officeRevisionCheck)).
                                                                addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 12, Short.MAX_VALUE).
                                                                addGroup(officeLayout.createParallelGroup(
                                                                        GroupLayout.Alignment.LEADING, false).
                                                                        addComponent(officeCategoryText, GroupLayout.PREFERRED_SIZE, 286, GroupLayout.PREFERRED_SIZE).
                                                                        addComponent(officeStatusText, GroupLayout.PREFERRED_SIZE, 286, GroupLayout.PREFERRED_SIZE).
                                                                        addComponent(officeModifiedByText, GroupLayout.PREFERRED_SIZE, 286, GroupLayout.PREFERRED_SIZE).
                                                                        addComponent(officeRevisionSpinner, GroupLayout.PREFERRED_SIZE, 286, GroupLayout.PREFERRED_SIZE).
                                                                        addComponent(officeTemplateText, GroupLayout.PREFERRED_SIZE, 286, GroupLayout.PREFERRED_SIZE).
                                                                        addComponent(officeContentTypeText, GroupLayout.PREFERRED_SIZE, 286, GroupLayout.PREFERRED_SIZE).
                                                                        addComponent(officeCommentsScroll, GroupLayout.PREFERRED_SIZE, 286, GroupLayout.PREFERRED_SIZE).
                                                                        addGroup(officeLayout.createSequentialGroup().
                                                                                addComponent(officeAddPropButton, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE).
                                                                                addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                                                                                addComponent(officeEditPropButton, GroupLayout.PREFERRED_SIZE, 96, GroupLayout.PREFERRED_SIZE).
                                                                                addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                                                                                addComponent(officeDeletePropButton, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE)).
                                                                        addComponent(officePropScroll, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 286, GroupLayout.PREFERRED_SIZE).
                                                                        addGroup(officeLayout.createSequentialGroup().
                                                                                addComponent(officeEditTimeSpinner, GroupLayout.PREFERRED_SIZE, 215, GroupLayout.PREFERRED_SIZE).
                                                                                addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).
                                                                                addComponent(officeMinutesLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).
                                                                        addComponent(officePrintDateText, GroupLayout.PREFERRED_SIZE, 286, GroupLayout.PREFERRED_SIZE).
                                                                        addComponent(officeApplicationText, GroupLayout.PREFERRED_SIZE, 286, GroupLayout.PREFERRED_SIZE)))))).
                                addContainerGap(29, Short.MAX_VALUE)));
        officeLayout.setVerticalGroup(
                officeLayout.createParallelGroup(
                        GroupLayout.Alignment.LEADING).
                        addGroup(officeLayout.createSequentialGroup().
                                addGap(14, 14, 14).
                                addComponent(officeNoticeScroll, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE).
                                addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).
                                addGroup(officeLayout.createParallelGroup(
                                        GroupLayout.Alignment.BASELINE).
                                        addComponent(officeTitleText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).
                                        addComponent(officeTitleCheck)).
                                addGap(5, 5, 5).
                                addGroup(officeLayout.createParallelGroup(
                                        GroupLayout.Alignment.LEADING, false).
                                        addComponent(officeSubjectText, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).
                                        addComponent(officeSubjectCheck)).
                                addGap(5, 5, 5).
                                addGroup(officeLayout.createParallelGroup(
                                        GroupLayout.Alignment.LEADING).
                                        addComponent(officeAuthorText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).
                                        addComponent(officeAuthorCheck)).
                                addGap(5, 5, 5).
                                addGroup(officeLayout.createParallelGroup(
                                        GroupLayout.Alignment.BASELINE).
                                        addComponent(officeKeywordsCheck).
                                        addComponent(officeKeywordsText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).
                                addGap(5, 5, 5).
                                addGroup(officeLayout.createParallelGroup(
                                        GroupLayout.Alignment.BASELINE).addComponent(officeCreatedCheck).addComponent(officeCreatedText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).
                                addGap(5, 5, 5).
                                addGroup(officeLayout.createParallelGroup(
                                        GroupLayout.Alignment.BASELINE).addComponent(officeModifiedCheck).addComponent(officeModifiedText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).
                                addGap(5, 5, 5).
                                addGroup(officeLayout.createParallelGroup(
                                        GroupLayout.Alignment.BASELINE).addComponent(officeManagerText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(officeManagerCheck)).
                                addGap(5, 5, 5).
                                addGroup(officeLayout.createParallelGroup(
                                        GroupLayout.Alignment.BASELINE).addComponent(officeCompanyText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(officeCompanyCheck)).
                                addGap(5, 5, 5).
                                addComponent(officePropsLabel, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE).
                                addGap(6, 6, 6).
                                addGroup(officeLayout.createParallelGroup(
                                        GroupLayout.Alignment.LEADING).
                                        addComponent(officePropScroll, GroupLayout.PREFERRED_SIZE, 99, GroupLayout.PREFERRED_SIZE).
                                        addComponent(officeCustomPropsCheck)).
                                addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                                addGroup(officeLayout.createParallelGroup(
                                        GroupLayout.Alignment.BASELINE).
                                        addComponent(officeAddPropButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(officeEditPropButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(officeDeletePropButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).
                                addGap(10, 10, 10).
                                addGroup(officeLayout.createParallelGroup(
                                        GroupLayout.Alignment.BASELINE).addComponent(officeCategoryText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(officeCategoryCheck)).
                                addGap(5, 5, 5).
                                addGroup(officeLayout.createParallelGroup(
                                        GroupLayout.Alignment.BASELINE).addComponent(officeStatusText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(officeStatusCheck)).
                                addGap(5, 5, 5).
                                addGroup(officeLayout.createParallelGroup(
                                        GroupLayout.Alignment.BASELINE).addComponent(officeModifiedByText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(officeModifiedByCheck)).
                                addGap(5, 5, 5).
                                addGroup(officeLayout.createParallelGroup(
                                        GroupLayout.Alignment.BASELINE).addComponent(officeRevisionCheck).addComponent(officeRevisionSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).
                                addGap(5, 5, 5).
                                addGroup(officeLayout.createParallelGroup(
                                        GroupLayout.Alignment.BASELINE).addComponent(officeTemplateText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(officeTemplateCheck)).
                                addGap(5, 5, 5).
                                addGroup(officeLayout.createParallelGroup(
                                        GroupLayout.Alignment.BASELINE).addComponent(officeApplicationText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(officeApplicationCheck)).
                                addGap(5, 5, 5).
                                addGroup(officeLayout.createParallelGroup(
                                        GroupLayout.Alignment.BASELINE).addComponent(officeContentTypeText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(officeContentTypeCheck)).
                                addGap(5, 5, 5).
                                addGroup(officeLayout.createParallelGroup(
                                        GroupLayout.Alignment.BASELINE).addComponent(officeEditTimeSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(officeEditTimeCheck).addComponent(officeMinutesLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).
                                addGap(5, 5, 5).
                                addGroup(officeLayout.createParallelGroup(
                                        GroupLayout.Alignment.BASELINE).addComponent(officePrintDateCheck).addComponent(officePrintDateText, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).
                                addGap(5, 5, 5).
                                addGroup(officeLayout.createParallelGroup(
                                        GroupLayout.Alignment.LEADING).
                                        addComponent(officeCommentsCheck).
                                        addComponent(officeCommentsScroll, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)).
                                addContainerGap(22, Short.MAX_VALUE)));
        // The office panel is scrolled as a whole, so its preferred height decides how far the tab
        // scrolls.
        officeScroll.setViewportView(officePanel);
        // Temporary: configureForFormat removes every tab and adds one template tab back under its
        // own title, so this title only shows before it runs.
        tabs.addTab("Microsoft Office", officeScroll);
        pdfScroll.setBorder(null);
        // The PDF tab follows the same scroll rules as the office tab, with fewer fields: title,
        // subject, author, keywords, created, modified, creator tool and producer tool, then the
        // property table.
        pdfScroll.setHorizontalScrollBarPolicy(
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        pdfScroll.setAutoscrolls(true);
        pdfScroll.setHorizontalScrollBar(null);
        pdfPanel.setMaximumSize(new Dimension(34493, 64414));
        pdfPanel.setPreferredSize(new Dimension(450, 435));
        pdfPanel.setVerifyInputWhenFocusTarget(false);
        pdfAuthorText.setEnabled(false);
        pdfSubjectText.setEnabled(false);
        pdfTitleText.setEnabled(false);
        pdfTitleText.setMaximumSize(new Dimension(6, 20));
        pdfCreatorToolText.setEnabled(false);
        pdfProducerToolText.setEnabled(false);
        pdfProducerToolText.setMaximumSize(new Dimension(6, 20));
        // A separate BatchPropsTableModel instance for the PDF table, starting with no rows.
        pdfPropsTable.setModel(new BatchPropsTableModel(this,
            new Object[][]{},
            new String[]{
                "Propiedad", "Valor"}));
        pdfPropScroll.setViewportView(pdfPropsTable);
        pdfPropsLabel.setFont(new Font("Arial", 0, 12)); // NOI18N
        pdfPropsLabel.setText(messages.getString(
                "jLabelPropPersonalizadas")); // NOI18N
        pdfDeletePropButton.setFont(new Font("Arial", 0, 11)); // NOI18N
        pdfDeletePropButton.setText(
                messages.getString("jButtonBorraProp"));
        pdfDeletePropButton.setEnabled(false);
        pdfDeletePropButton.setMaximumSize(new Dimension(59, 18));
        pdfDeletePropButton.setMinimumSize(new Dimension(59, 18));
        pdfDeletePropButton.setPreferredSize(new Dimension(59, 18));
        pdfDeletePropButton.addActionListener(new PdfDeletePropListener(this));
        pdfAddPropButton.setFont(new Font("Arial", 0, 11)); // NOI18N
        pdfAddPropButton.setText(messages.getString("jButtonAddProp"));
        pdfAddPropButton.setEnabled(false);
        pdfAddPropButton.setInheritsPopupMenu(true);
        pdfAddPropButton.setMaximumSize(new Dimension(63, 18));
        pdfAddPropButton.setMinimumSize(new Dimension(63, 18));
        pdfAddPropButton.setPreferredSize(new Dimension(63, 18));
        pdfAddPropButton.addActionListener(new PdfAddPropListener(this));
        pdfNoticeScroll.setBorder(null);
        pdfNoticePane.setBackground(new Color(240, 240, 240));
        pdfNoticePane.setBorder(null);
        pdfNoticePane.setFont(new Font("Arial", 0, 12)); // NOI18N
        pdfNoticePane.setText(messages.getString("jLabelAvisoCheckBox")); // NOI18N
        pdfNoticePane.setCaretColor(new Color(255, 255, 0));
        pdfNoticeScroll.setViewportView(pdfNoticePane);
        // The producer and creator tool boxes decide what buildPdfMetadata passes to setProducer
        // and setApplication.
        pdfProducerToolCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        pdfProducerToolCheck.setText(messages.getString("checkProducerTool")); // NOI18N
        pdfProducerToolCheck.setToolTipText(messages.getString("checkToolTip")); // NOI18N
        pdfProducerToolCheck.addActionListener(new PdfProducerToolListener(this));
        pdfCreatorToolCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        pdfCreatorToolCheck.setText(messages.getString("checkCreatorTool")); // NOI18N
        pdfCreatorToolCheck.setToolTipText(messages.getString("checkToolTip")); // NOI18N
        pdfCreatorToolCheck.addActionListener(new PdfCreatorToolListener(this));
        pdfModifiedCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        pdfModifiedCheck.setText(messages.getString("checkboxModificado")); // NOI18N
        pdfModifiedCheck.setToolTipText(messages.getString("checkToolTip")); // NOI18N
        pdfModifiedCheck.addActionListener(new PdfModifiedListener(this));
        pdfCreatedCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        pdfCreatedCheck.setText(messages.getString("checkboxCreado")); // NOI18N
        pdfCreatedCheck.setToolTipText(messages.getString("checkToolTip")); // NOI18N
        pdfCreatedCheck.addActionListener(new PdfCreatedListener(this));
        pdfKeywordsCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        pdfKeywordsCheck.setText(messages.getString("checkPalabrasClave")); // NOI18N
        pdfKeywordsCheck.setToolTipText(messages.getString("checkToolTip")); // NOI18N
        pdfKeywordsCheck.addActionListener(new PdfKeywordsListener(this));
        pdfAuthorCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        pdfAuthorCheck.setText(messages.getString("checkAutor")); // NOI18N
        pdfAuthorCheck.setToolTipText(messages.getString("checkToolTip")); // NOI18N
        pdfAuthorCheck.addActionListener(new PdfAuthorListener(this));
        pdfSubjectCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        pdfSubjectCheck.setText(messages.getString("checkAsunto")); // NOI18N
        pdfSubjectCheck.setToolTipText(messages.getString("checkToolTip")); // NOI18N
        pdfSubjectCheck.addActionListener(new PdfSubjectListener(this));
        pdfTitleCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        pdfTitleCheck.setText(messages.getString("checkTitulo")); // NOI18N
        pdfTitleCheck.setToolTipText(messages.getString("checkToolTip")); // NOI18N
        pdfTitleCheck.addActionListener(new PdfTitleListener(this));
        pdfKeywordsText.setEnabled(false);
        pdfCustomPropsCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        pdfCustomPropsCheck.setText(
                messages.getString("jCheckPropPersonalizadas")); // NOI18N
        pdfCustomPropsCheck.setToolTipText(
                messages.getString("checkToolTip")); // NOI18N
        pdfCustomPropsCheck.addActionListener(new PdfCustomPropsListener(this));
        pdfEditPropButton.setFont(new Font("Arial", 0, 11)); // NOI18N
        pdfEditPropButton.setText(
                messages.getString("jButtonEditarProp")); // NOI18N
        pdfEditPropButton.setEnabled(false);
        pdfEditPropButton.setPreferredSize(new Dimension(75, 18));
        pdfEditPropButton.addActionListener(new PdfEditPropListener(this));
        // Like the office date fields, the PDF created and modified fields start disabled and open
        // CustomPropertyFrame on a click only while enabled.
        pdfCreatedText.setToolTipText(
                messages.getString("jTextFechaMsg")); // NOI18N
        pdfCreatedText.setEnabled(false);
        pdfCreatedText.addMouseListener(new PdfCreatedMouseListener(this));
        pdfModifiedText.setToolTipText(
                messages.getString("jTextFechaMsg")); // NOI18N
        pdfModifiedText.setEnabled(false);
        pdfModifiedText.addMouseListener(new PdfModifiedMouseListener(this));
        // The PDF layout has the same two-column shape as the office one, but the property table
        // sits beside its checkbox at the end and the buttons close the panel.
        GroupLayout pdfLayout = new GroupLayout(pdfPanel);
        pdfPanel.setLayout(pdfLayout);
        pdfLayout.setHorizontalGroup(
                pdfLayout.createParallelGroup(
                        GroupLayout.Alignment.LEADING).
                        addGroup(pdfLayout.createSequentialGroup().addContainerGap(21, Short.MAX_VALUE).
                                addGroup(pdfLayout.createParallelGroup(
                                                GroupLayout.Alignment.TRAILING).addComponent(pdfNoticeScroll, GroupLayout.PREFERRED_SIZE, 418, GroupLayout.PREFERRED_SIZE).addGroup(pdfLayout.createParallelGroup(
                                                        GroupLayout.Alignment.LEADING).
                                                        addComponent(pdfProducerToolCheck).
                                                        addComponent(pdfCreatorToolCheck).
                                                        addGroup(pdfLayout.createParallelGroup(
                                                                GroupLayout.Alignment.LEADING, false).
                                                                addGroup(pdfLayout.createSequentialGroup().
                                                                        addGroup(pdfLayout.createParallelGroup(
                                                                                GroupLayout.Alignment.LEADING).
                                                                                addComponent(pdfCreatedCheck).
                                                                                addComponent(pdfKeywordsCheck)).
                                                                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).
                                                                        addGroup(pdfLayout.createParallelGroup(
                                                                                GroupLayout.Alignment.TRAILING).
                                                                                addComponent(pdfKeywordsText, GroupLayout.PREFERRED_SIZE, 286, GroupLayout.PREFERRED_SIZE).
                                                                                addComponent(pdfCreatedText, GroupLayout.PREFERRED_SIZE, 286, GroupLayout.PREFERRED_SIZE))).
                                                                addGroup(pdfLayout.createSequentialGroup().
                                                                        addComponent(pdfTitleCheck).
                                                                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).
                                                                        addComponent(pdfTitleText, GroupLayout.PREFERRED_SIZE, 286, GroupLayout.PREFERRED_SIZE)).
                                                                addGroup(pdfLayout.createSequentialGroup().
                                                                        addComponent(pdfSubjectCheck).
                                                                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).
                                                                        addComponent(pdfSubjectText, GroupLayout.PREFERRED_SIZE, 286, GroupLayout.PREFERRED_SIZE)).
                                                                addGroup(pdfLayout.createSequentialGroup().
                                                                        addComponent(pdfAuthorCheck).
                                                                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 77, Short.MAX_VALUE).
                                                                        addComponent(pdfAuthorText, GroupLayout.PREFERRED_SIZE, 286, GroupLayout.PREFERRED_SIZE)).
                                                                addGroup(GroupLayout.Alignment.TRAILING, pdfLayout.createSequentialGroup().
                                                                        addComponent(pdfModifiedCheck).
                                                                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).
                                                                        addGroup(pdfLayout.createParallelGroup(
                                                                                GroupLayout.Alignment.LEADING, false).
                                                                                addComponent(pdfCreatorToolText, GroupLayout.PREFERRED_SIZE, 286, GroupLayout.PREFERRED_SIZE).
                                                                                addComponent(pdfModifiedText, GroupLayout.PREFERRED_SIZE, 286, GroupLayout.PREFERRED_SIZE))).
                                                                addGroup(GroupLayout.Alignment.TRAILING, pdfLayout.createParallelGroup(
                                                                        GroupLayout.Alignment.LEADING).
                                                                        addComponent(pdfPropsLabel, GroupLayout.PREFERRED_SIZE, 209, GroupLayout.PREFERRED_SIZE).
                                                                        addComponent(pdfProducerToolText, GroupLayout.PREFERRED_SIZE, 286, GroupLayout.PREFERRED_SIZE)).
                                                                addGroup(GroupLayout.Alignment.TRAILING, pdfLayout.createSequentialGroup().
                                                                        addComponent(pdfCustomPropsCheck).
                                                                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 14, Short.MAX_VALUE).
                                                                        addGroup(pdfLayout.createParallelGroup(
                                                                                GroupLayout.Alignment.LEADING).
                                                                                addComponent(pdfPropScroll, GroupLayout.PREFERRED_SIZE, 286, GroupLayout.PREFERRED_SIZE).
                                                                                addGroup(pdfLayout.createSequentialGroup().
                                                                                        addComponent(pdfAddPropButton, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE).
                                                                                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                                                                                        addComponent(pdfEditPropButton, GroupLayout.PREFERRED_SIZE, 97, GroupLayout.PREFERRED_SIZE).
                                                                                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                                                                                        addComponent(pdfDeletePropButton, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE))))))).
                                addContainerGap(16, Short.MAX_VALUE)));
        pdfLayout.setVerticalGroup(
                pdfLayout.createParallelGroup(
                        GroupLayout.Alignment.LEADING).
                        addGroup(pdfLayout.createSequentialGroup().
                                addGap(14, 14, 14).
                                addComponent(pdfNoticeScroll, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE).
                                addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).
                                addGroup(pdfLayout.createParallelGroup(
                                        GroupLayout.Alignment.BASELINE).
                                        addComponent(pdfTitleText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).
                                        addComponent(pdfTitleCheck)).
                                addGap(5, 5, 5).
                                addGroup(pdfLayout.createParallelGroup(
                                        GroupLayout.Alignment.TRAILING).
                                        addComponent(pdfSubjectText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).
                                        addComponent(pdfSubjectCheck)).
                                addGap(5, 5, 5).
                                addGroup(pdfLayout.createParallelGroup(
                                        GroupLayout.Alignment.LEADING).
                                        addComponent(pdfAuthorCheck).
                                        addComponent(pdfAuthorText, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).
                                addGap(5, 5, 5).
                                addGroup(pdfLayout.createParallelGroup(
                                        GroupLayout.Alignment.BASELINE).
                                        addComponent(pdfKeywordsCheck).
                                        addComponent(pdfKeywordsText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).
                                addGap(5, 5, 5).
                                addGroup(pdfLayout.createParallelGroup(
                                        GroupLayout.Alignment.BASELINE).
                                        addComponent(pdfCreatedCheck).
                                        addComponent(pdfCreatedText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).
                                addGap(5, 5, 5).
                                addGroup(pdfLayout.createParallelGroup(
                                        GroupLayout.Alignment.BASELINE).
                                        addComponent(pdfModifiedCheck).
                                        addComponent(pdfModifiedText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).
                                addGap(5, 5, 5).
                                addGroup(pdfLayout.createParallelGroup(
                                        GroupLayout.Alignment.BASELINE).
                                        addComponent(pdfCreatorToolText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).
                                        addComponent(pdfCreatorToolCheck)).
                                addGap(5, 5, 5).
                                addGroup(pdfLayout.createParallelGroup(
                                        GroupLayout.Alignment.BASELINE).
                                        addComponent(pdfProducerToolText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).
                                        addComponent(pdfProducerToolCheck)).
                                addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).
                                addComponent(pdfPropsLabel, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE).
                                addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                                addGroup(pdfLayout.createParallelGroup(
                                        GroupLayout.Alignment.LEADING).
                                        addComponent(pdfPropScroll, GroupLayout.PREFERRED_SIZE, 99, GroupLayout.PREFERRED_SIZE).
                                        addComponent(pdfCustomPropsCheck)).
                                addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                                addGroup(pdfLayout.createParallelGroup(
                                        GroupLayout.Alignment.BASELINE).
                                        addComponent(pdfAddPropButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(pdfEditPropButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(pdfDeletePropButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).
                                addContainerGap(102, Short.MAX_VALUE)));
        pdfScroll.setViewportView(pdfPanel);
        // Temporary, like the office tab: configureForFormat clears it and adds the PDF panel back
        // under its own title.
        tabs.addTab("PDF", pdfScroll);
        odfScroll.setBorder(null);
        // The OpenDocument scroll pane has no horizontal bar and is left non-opaque; unlike the
        // other two it keeps the default scroll bar policy.
        odfScroll.setHorizontalScrollBar(null);
        odfScroll.setOpaque(false);
        odfScroll.setPreferredSize(new Dimension(460, 605));
        odfPanel.setAutoscrolls(true);
        odfPanel.setMaximumSize(new Dimension(34493, 64414));
        odfPanel.setPreferredSize(new Dimension(460, 640));
        odfPanel.setVerifyInputWhenFocusTarget(false);
        odfAuthorText.setEnabled(false);
        odfSubjectText.setEnabled(false);
        odfTitleText.setEnabled(false);
        odfTitleText.setMaximumSize(new Dimension(6, 20));
        // The OpenDocument table uses the same model class as the PDF table but its own instance,
        // so their rows never mix.
        odfPropsTable.setModel(new BatchPropsTableModel(this,
            new Object[][]{},
            new String[]{
                "Propiedad", "Valor"}));
        odfPropScroll.setViewportView(odfPropsTable);
        odfPropsLabel.setFont(new Font("Arial", 0, 12)); // NOI18N
        odfPropsLabel.setText(messages.getString(
                "jLabelPropPersonalizadas")); // NOI18N
        odfDeletePropButton.setFont(new Font("Arial", 0, 11)); // NOI18N
        odfDeletePropButton.setText(
                messages.getString("jButtonBorraProp"));
        odfDeletePropButton.setEnabled(false);
        odfDeletePropButton.setMaximumSize(new Dimension(59, 18));
        odfDeletePropButton.setMinimumSize(new Dimension(59, 18));
        odfDeletePropButton.setPreferredSize(new Dimension(59, 18));
        odfDeletePropButton.addActionListener(
                new OdfDeletePropListener(this));
        odfAddPropButton.setFont(new Font("Arial", 0, 11)); // NOI18N
        odfAddPropButton.setText(messages.getString("jButtonAddProp"));
        odfAddPropButton.setEnabled(false);
        odfAddPropButton.setInheritsPopupMenu(true);
        odfAddPropButton.setMaximumSize(new Dimension(63, 18));
        odfAddPropButton.setMinimumSize(new Dimension(63, 18));
        odfAddPropButton.setPreferredSize(new Dimension(63, 18));
        odfAddPropButton.addActionListener(
                new OdfAddPropListener(this));
        odfNoticeScroll.setBorder(null);
        odfNoticePane.setBackground(new Color(240, 240, 240));
        odfNoticePane.setBorder(null);
        odfNoticePane.setFont(new Font("Arial", 0, 12)); // NOI18N
        odfNoticePane.setText(messages.getString("jLabelAvisoCheckBox")); // NOI18N
        odfNoticePane.setCaretColor(new Color(255, 255, 0));
        odfNoticeScroll.setViewportView(odfNoticePane);
        odfModifiedCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        odfModifiedCheck.setText(messages.getString("checkboxModificado")); // NOI18N
        // The created and modified boxes start with jSpinnerToolTip; fillOdfFields switches them
        // to checkToolTip when it loads a date.
        odfModifiedCheck.setToolTipText(messages.getString("jSpinnerToolTip")); // NOI18N
        odfModifiedCheck.addActionListener(new OdfModifiedListener(this));
        odfCreatedCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        odfCreatedCheck.setText(messages.getString("checkboxCreado")); // NOI18N
        odfCreatedCheck.setToolTipText(messages.getString("jSpinnerToolTip")); // NOI18N
        odfCreatedCheck.addActionListener(new OdfCreatedListener(this));
        odfKeywordsCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        odfKeywordsCheck.setText(messages.getString("checkPalabrasClave")); // NOI18N
        odfKeywordsCheck.setToolTipText(messages.getString("checkToolTip")); // NOI18N
        odfKeywordsCheck.addActionListener(new OdfKeywordsListener(this));
        odfAuthorCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        odfAuthorCheck.setText(messages.getString("checkAutor")); // NOI18N
        odfAuthorCheck.setToolTipText(messages.getString("checkToolTip")); // NOI18N
        odfAuthorCheck.addActionListener(new OdfAuthorListener(this));
        odfSubjectCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        odfSubjectCheck.setText(messages.getString("checkAsunto")); // NOI18N
        odfSubjectCheck.setToolTipText(messages.getString("checkToolTip")); // NOI18N
        odfSubjectCheck.addActionListener(new OdfSubjectListener(this));
        odfTitleCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        odfTitleCheck.setText(messages.getString("checkTitulo")); // NOI18N
        odfTitleCheck.setToolTipText(messages.getString("checkToolTip")); // NOI18N
        odfTitleCheck.addActionListener(new OdfTitleListener(this));
        odfKeywordsText.setEnabled(false);
        // Printed-by exists only on the OpenDocument template; buildOdfMetadata stores it with
        // setPrintedBy.
        odfPrintedByCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        odfPrintedByCheck.setText(messages.getString("jCheckImpresoPor")); // NOI18N
        odfPrintedByCheck.setToolTipText(messages.getString("checkToolTip")); // NOI18N
        odfPrintedByCheck.addActionListener(new OdfPrintedByListener(this));
        odfPrintedByText.setEnabled(false);
        odfModifiedByCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        odfModifiedByCheck.setText(messages.getString("jCheckModifiedBy")); // NOI18N
        odfModifiedByCheck.setToolTipText(messages.getString("checkToolTip")); // NOI18N
        odfModifiedByCheck.addActionListener(new OdfModifiedByListener(this));
        odfModifiedByText.setEnabled(false);
        odfApplicationText.setEnabled(false);
        odfRevisionCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        odfRevisionCheck.setText(messages.getString("jCheckNRevision")); // NOI18N
        odfRevisionCheck.setToolTipText(messages.getString("checkToolTip")); // NOI18N
        odfRevisionCheck.addActionListener(new OdfRevisionListener(this));
        odfApplicationCheck.setFont(new Font("Arial", 0, 12));
        odfApplicationCheck.setText(messages.getString("jCheckAplicacion"));
        odfApplicationCheck.setToolTipText(messages.getString("checkToolTip"));
        odfApplicationCheck.addActionListener(new OdfApplicationListener(this));
        // Same Long model as the office edit-time spinner, since buildOdfMetadata casts the value
        // to Long.
        odfEditTimeSpinner.setModel(new SpinnerNumberModel(Long.valueOf(0L),
            null, null, Long.valueOf(1L)));
        odfEditTimeSpinner.setToolTipText(
                messages.getString("jSpinnerTiempoEdicionMsg")); // NOI18N
        odfEditTimeSpinner.setEnabled(false);
        ((DefaultFormatter) ((JSpinner.DefaultEditor) odfEditTimeSpinner.getEditor()).
                getTextField().getFormatter()).setAllowsInvalid(false);
        odfEditTimeCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        odfEditTimeCheck.setText(
                messages.getString("jCheckTiempoEdicion")); // NOI18N
        odfEditTimeCheck.setToolTipText(messages.getString("checkToolTip")); // NOI18N
        odfEditTimeCheck.addActionListener(new OdfEditTimeListener(this));
        // Default Integer model, set by fillOdfFields from Integer.parseInt of the stored
        // revision.
        odfRevisionSpinner.setModel(new SpinnerNumberModel());
        odfRevisionSpinner.setEnabled(false);
        ((DefaultFormatter) ((JSpinner.DefaultEditor) odfRevisionSpinner.getEditor()).
                getTextField().getFormatter()).setAllowsInvalid(false);
        odfPrintDateCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        odfPrintDateCheck.setText(
                messages.getString("jCheckFechaImpresion")); // NOI18N
        odfPrintDateCheck.setToolTipText(messages.getString("checkToolTip")); // NOI18N
        odfPrintDateCheck.addActionListener(new OdfPrintDateListener(this));
        odfCommentsArea.setColumns(20);
        odfCommentsArea.setRows(5);
        odfCommentsArea.setEnabled(false);
        odfCommentsScroll.setViewportView(odfCommentsArea);
        odfCommentsCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        odfCommentsCheck.setText(messages.getString("jCheckComentarios")); // NOI18N
        odfCommentsCheck.setToolTipText(messages.getString("checkToolTip")); // NOI18N
        odfCommentsCheck.addActionListener(new OdfCommentsListener(this));
        odfCustomPropsCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        odfCustomPropsCheck.setText(
                messages.getString("jCheckPropPersonalizadas")); // NOI18N
        odfCustomPropsCheck.setToolTipText(
                messages.getString("checkToolTip")); // NOI18N
        odfCustomPropsCheck.addActionListener(new OdfCustomPropsListener(this));
        odfMinutesLabel.setFont(new Font("Arial", 0, 12)); // NOI18N
        odfMinutesLabel.setText(messages.getString("jLabelMinutos")); // NOI18N
        odfMinutesLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
        odfMinutesLabel.setMaximumSize(new Dimension(57, 14));
        odfEditPropButton.setFont(new Font("Arial", 0, 11)); // NOI18N
        odfEditPropButton.setText(messages.getString("jButtonEditarProp")); // NOI18N
        odfEditPropButton.setEnabled(false);
        odfEditPropButton.setPreferredSize(new Dimension(75, 18));
        odfEditPropButton.addActionListener(new OdfEditPropListener(this));
        odfPrintDateText.setToolTipText(messages.getString("jTextFechaMsg")); // NOI18N
        odfPrintDateText.setEnabled(false);
        odfPrintDateText.addMouseListener(new OdfPrintDateMouseListener(this));
        odfCreatedText.setToolTipText(messages.getString("jTextFechaMsg")); // NOI18N
        odfCreatedText.setEnabled(false);
        odfCreatedText.addMouseListener(new OdfCreatedMouseListener(this));
        odfModifiedText.setToolTipText(messages.getString("jTextFechaMsg")); // NOI18N
        odfModifiedText.setEnabled(false);
        odfModifiedText.addMouseListener(new OdfModifiedMouseListener(this));
        // The OpenDocument layout puts title through revision first, then the property table and
        // buttons, then printed-by, print date, application, edit time and comments.
        GroupLayout odfLayout = new GroupLayout(odfPanel);
        odfPanel.setLayout(odfLayout);
        odfLayout.setHorizontalGroup(
                odfLayout.createParallelGroup(
                        GroupLayout.Alignment.LEADING).
                        addGroup(odfLayout.createSequentialGroup().
                                addContainerGap(9, Short.MAX_VALUE).
                                addGroup(odfLayout.createParallelGroup(
                                        GroupLayout.Alignment.TRAILING).
                                        addComponent(odfNoticeScroll, GroupLayout.PREFERRED_SIZE, 419, GroupLayout.PREFERRED_SIZE).
                                        addGroup(odfLayout.createParallelGroup(
                                                GroupLayout.Alignment.TRAILING, false).
                                                addGroup(odfLayout.createSequentialGroup().
                                                        addComponent(odfRevisionCheck).
                                                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).
                                                        addComponent(odfRevisionSpinner, GroupLayout.PREFERRED_SIZE, 286, GroupLayout.PREFERRED_SIZE)).
                                                addGroup(odfLayout.createSequentialGroup().
                                                        addComponent(odfModifiedByCheck).
                                                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).
                                                        addComponent(odfModifiedByText, GroupLayout.PREFERRED_SIZE, 286, GroupLayout.PREFERRED_SIZE)).
                                                addGroup(GroupLayout.Alignment.LEADING, odfLayout.createSequentialGroup().
                                                        addGroup(odfLayout.createParallelGroup(
                                                                GroupLayout.Alignment.LEADING).
                                                                addComponent(odfCreatedCheck).
                                                                addComponent(odfKeywordsCheck)).
                                                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).
                                                        addGroup(odfLayout.createParallelGroup(
                                                                GroupLayout.Alignment.TRAILING).
                                                                addComponent(odfKeywordsText, GroupLayout.PREFERRED_SIZE, 286, GroupLayout.PREFERRED_SIZE).
                                                                addComponent(odfCreatedText, GroupLayout.PREFERRED_SIZE, 286, GroupLayout.PREFERRED_SIZE))).
                                                addGroup(GroupLayout.Alignment.LEADING, odfLayout.createSequentialGroup().
                                                        addComponent(odfTitleCheck).
                                                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).
                                                        addComponent(odfTitleText, GroupLayout.PREFERRED_SIZE, 286, GroupLayout.PREFERRED_SIZE)).
                                                addGroup(GroupLayout.Alignment.LEADING, odfLayout.createSequentialGroup().
                                                        addComponent(odfSubjectCheck).
                                                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).
                                                        addComponent(odfSubjectText, GroupLayout.PREFERRED_SIZE, 286, GroupLayout.PREFERRED_SIZE)).
                                                addGroup(GroupLayout.Alignment.LEADING, odfLayout.createSequentialGroup().
                                                        addComponent(odfAuthorCheck).
                                                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).
                                                        addComponent(odfAuthorText, GroupLayout.PREFERRED_SIZE, 286, GroupLayout.PREFERRED_SIZE)).
                                                addGroup(odfLayout.createSequentialGroup().
                                                        addComponent(odfModifiedCheck).
                                                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).
                                                        addComponent(odfModifiedText, GroupLayout.PREFERRED_SIZE, 286, GroupLayout.PREFERRED_SIZE)).
                                                addGroup(odfLayout.createSequentialGroup().
                                                        addComponent(odfPropsLabel, GroupLayout.PREFERRED_SIZE, 209, GroupLayout.PREFERRED_SIZE).
                                                        addGap(77, 77, 77)).
                                                addGroup(odfLayout.createSequentialGroup().
                                                        addGroup(odfLayout.createParallelGroup(
                                                                GroupLayout.Alignment.LEADING).
                                                                addComponent(odfPrintedByCheck).
                                                                addComponent(odfApplicationCheck).
                                                                addComponent(odfEditTimeCheck).
                                                                addComponent(odfPrintDateCheck).
                                                                addComponent(odfCommentsCheck).
                                                                addComponent(odfCustomPropsCheck)).
                                                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 12, Short.MAX_VALUE).
                                                        addGroup(odfLayout.createParallelGroup(
                                                                GroupLayout.Alignment.LEADING, false).
                                                                addComponent(odfPrintedByText, GroupLayout.PREFERRED_SIZE, 286, GroupLayout.PREFERRED_SIZE).
                                                                addComponent(odfCommentsScroll, GroupLayout.PREFERRED_SIZE, 286, GroupLayout.PREFERRED_SIZE).
                                                                addGroup(odfLayout.createSequentialGroup().
                                                                        addComponent(odfAddPropButton, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE).
                                                                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                                                                        addComponent(odfEditPropButton, GroupLayout.PREFERRED_SIZE, 96, GroupLayout.PREFERRED_SIZE).
                                                                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                                                                        addComponent(odfDeletePropButton, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE)).
                                                                addComponent(odfPropScroll, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 286, GroupLayout.PREFERRED_SIZE).
                                                                addComponent(odfPrintDateText, GroupLayout.PREFERRED_SIZE, 286, GroupLayout.PREFERRED_SIZE).
                                                                addComponent(odfApplicationText, GroupLayout.PREFERRED_SIZE, 286, GroupLayout.PREFERRED_SIZE).
                                                                addGroup(odfLayout.createSequentialGroup().
                                                                        addComponent(odfEditTimeSpinner, GroupLayout.PREFERRED_SIZE, 215, GroupLayout.PREFERRED_SIZE).
                                                                        addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).
                                                                        addComponent(odfMinutesLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))))).
                                addContainerGap(30, Short.MAX_VALUE)));
        odfLayout.setVerticalGroup(
                odfLayout.createParallelGroup(
                        GroupLayout.Alignment.LEADING).
                        addGroup(odfLayout.createSequentialGroup().
                                addGap(14, 14, 14).
                                addComponent(odfNoticeScroll, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE).
                                addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).
                                addGroup(odfLayout.createParallelGroup(
                                        GroupLayout.Alignment.BASELINE).
                                        addComponent(odfTitleText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).
                                        addComponent(odfTitleCheck)).
                                addGap(5, 5, 5).
                                addGroup(odfLayout.createParallelGroup(
                                        GroupLayout.Alignment.TRAILING).
                                        addComponent(odfSubjectText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(odfSubjectCheck)).
                                addGap(5, 5, 5).
                                addGroup(odfLayout.createParallelGroup(
                                        GroupLayout.Alignment.BASELINE).
                                        addComponent(odfAuthorText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).
                                        addComponent(odfAuthorCheck)).
                                addGap(5, 5, 5).
                                addGroup(odfLayout.createParallelGroup(
                                        GroupLayout.Alignment.BASELINE).
                                        addComponent(odfKeywordsCheck).
                                        addComponent(odfKeywordsText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).
                                addGap(5, 5, 5).
                                addGroup(odfLayout.createParallelGroup(
                                        GroupLayout.Alignment.BASELINE).
                                        addComponent(odfCreatedCheck).
                                        addComponent(odfCreatedText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).
                                addGap(5, 5, 5).
                                addGroup(odfLayout.createParallelGroup(
                                        GroupLayout.Alignment.BASELINE).
                                        addComponent(odfModifiedCheck).
                                        addComponent(odfModifiedText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).
                                addGap(5, 5, 5).
                                addGroup(odfLayout.createParallelGroup(
                                        GroupLayout.Alignment.BASELINE).
                                        addComponent(odfModifiedByText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).
                                        addComponent(odfModifiedByCheck)).
                                addGap(5, 5, 5).
                                addGroup(odfLayout.createParallelGroup(
                                        GroupLayout.Alignment.BASELINE).
                                        addComponent(odfRevisionSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).
                                        addComponent(odfRevisionCheck)).
                                addGap(10, 10, 10).
                                addComponent(odfPropsLabel, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE).
                                addGap(6, 6, 6).
                                addGroup(odfLayout.createParallelGroup(
                                        GroupLayout.Alignment.LEADING).
                                        addComponent(odfPropScroll, GroupLayout.PREFERRED_SIZE, 99, GroupLayout.PREFERRED_SIZE).
                                        addComponent(odfCustomPropsCheck)).
                                addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                                addGroup(odfLayout.createParallelGroup(
                                        GroupLayout.Alignment.BASELINE).
                                        addComponent(odfAddPropButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(odfEditPropButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(odfDeletePropButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).
                                addGap(10, 10, 10).
                                addGroup(odfLayout.createParallelGroup(
                                        GroupLayout.Alignment.BASELINE).
                                        addComponent(odfPrintedByText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).
                                        addComponent(odfPrintedByCheck)).
                                addGap(5, 5, 5).
                                addGroup(odfLayout.createParallelGroup(
                                        GroupLayout.Alignment.BASELINE).
                                        addComponent(odfPrintDateText, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(odfPrintDateCheck)).
                                addGap(5, 5, 5).
                                addGroup(odfLayout.createParallelGroup(
                                        GroupLayout.Alignment.BASELINE).
                                        addComponent(odfApplicationText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(odfApplicationCheck)).
                                addGap(5, 5, 5).
                                addGroup(odfLayout.createParallelGroup(
                                        GroupLayout.Alignment.BASELINE).
                                        addComponent(odfEditTimeSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(odfEditTimeCheck).addComponent(odfMinutesLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).
                                addGap(5, 5, 5).
                                addGroup(odfLayout.createParallelGroup(
                                        GroupLayout.Alignment.LEADING).
                                        addComponent(odfCommentsCheck).
                                        addGroup(odfLayout.createSequentialGroup().
                                                addGap(4, 4, 4).
                                                addComponent(odfCommentsScroll, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE))).
                                addContainerGap(28, Short.MAX_VALUE)));
        odfScroll.setViewportView(odfPanel);
        // Temporary like the other two template tabs; configureForFormat adds it back as the only
        // template tab for OpenDocument files.
        tabs.addTab("OpenDocument", odfScroll);
        outputTabScroll.setBorder(null);
        outputTabScroll.setHorizontalScrollBarPolicy(
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        outputTabScroll.setMinimumSize(new Dimension(0, 0));
        outputTabScroll.setPreferredSize(new Dimension(566, 395));
        progressPanel.setInheritsPopupMenu(true);
        progressPanel.setPreferredSize(new Dimension(566, 395));
        progressPanel.setRequestFocusEnabled(false);
        fileCountLabel.setFont(new Font("Arial", 0, 12)); // NOI18N
        // The progress area is read-only; it is emptied by setControlsEnabled(false) when a batch
        // starts.
        progressText.setEditable(false);
        progressText.setColumns(20);
        progressText.setFont(new Font("Arial", 0, 12)); // NOI18N
        progressText.setRows(5);
        outputScroll.setViewportView(progressText);
        // String painting shows the percentage text on the bar while a batch runs.
        progressBar.setStringPainted(true);
        GroupLayout progressLayout = new GroupLayout(progressPanel);
        progressPanel.setLayout(progressLayout);
        // The output tab stacks the file count label, the progress text and the bar, sharing one
        // width from the 15-pixel left gap.
        progressLayout.setHorizontalGroup(
                progressLayout.createParallelGroup(
                        GroupLayout.Alignment.LEADING).
                        addGroup(progressLayout.createSequentialGroup().
                                addGap(15, 15, 15).
                                addGroup(progressLayout.createParallelGroup(
                                        GroupLayout.Alignment.LEADING, false).
                                        addComponent(outputScroll, GroupLayout.DEFAULT_SIZE, 432, Short.MAX_VALUE).
                                        addComponent(progressBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).
                                        addComponent(fileCountLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).
                                addContainerGap(119, Short.MAX_VALUE)));
        progressLayout.setVerticalGroup(
                progressLayout.createParallelGroup(
                        GroupLayout.Alignment.LEADING).
                        addGroup(progressLayout.createSequentialGroup().
                                addGap(13, 13, 13).
                                addComponent(fileCountLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).
                                addGap(0, 0, 0).
                                addComponent(outputScroll, GroupLayout.PREFERRED_SIZE, 241, GroupLayout.PREFERRED_SIZE).
                                addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).
                                addComponent(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).
                                addContainerGap(214, Short.MAX_VALUE)));
        outputTabScroll.setViewportView(progressPanel);
        // Added after the template tabs here, and in the same order by configureForFormat, so it
        // stays at index 1.
        tabs.addTab(messages.getString("batchProcessTab1"), outputTabScroll);
        errorTabScroll.setBorder(null);
        errorTabScroll.setHorizontalScrollBarPolicy(
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

        errorTabScroll.setMinimumSize(new Dimension(0, 0));
        errorTabScroll.setPreferredSize(new Dimension(566, 395));
        errorPanel.setPreferredSize(new Dimension(566, 395));

        errorScroll.setPreferredSize(new Dimension(180, 74));

        // The error area is read-only and, like the progress area, emptied by
        // setControlsEnabled(false) at the start of a batch.
        errorText.setEditable(false);
        errorText.setColumns(20);
        errorText.setFont(new Font("Arial", 0, 12)); // NOI18N
        errorText.setRows(5);
        errorText.setPreferredSize(new Dimension(190, 70));
        errorScroll.setViewportView(errorText);

        errorLabel.setFont(new Font("Arial", 0, 12)); // NOI18N
        errorLabel.setText(
                messages.getString("batchProcessLabelError"));

        GroupLayout errorLayout = new GroupLayout(errorPanel);
        errorPanel.setLayout(errorLayout);
        errorLayout.setHorizontalGroup(
                errorLayout.createParallelGroup(
                        GroupLayout.Alignment.LEADING).
                        addGroup(errorLayout.createSequentialGroup().
                                addGap(15, 15, 15).
                                addGroup(errorLayout.createParallelGroup(
                                        GroupLayout.Alignment.LEADING, false).
                                        addComponent(errorScroll, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).
                                        addComponent(errorLabel, GroupLayout.DEFAULT_SIZE, 428, Short.MAX_VALUE)).
                                addContainerGap(123, Short.MAX_VALUE)));
        errorLayout.setVerticalGroup(
                errorLayout.createParallelGroup(
                        GroupLayout.Alignment.LEADING).
                        addGroup(errorLayout.createSequentialGroup().
                                addContainerGap().
                                addComponent(errorLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).
                                addGap(0, 0, 0).
                                addComponent(errorScroll, GroupLayout.PREFERRED_SIZE, 315, GroupLayout.PREFERRED_SIZE).
                                addContainerGap(174, Short.MAX_VALUE)));

        errorTabScroll.setViewportView(errorPanel);

        // The error tab follows the output tab, at index 2 once configureForFormat has run.
        tabs.addTab(messages.getString("batchProcessTab2"), errorTabScroll);

        listPanel.setAutoscrolls(true);
        // The file side may shrink to 270 pixels wide, while the tab pane keeps a fixed width in
        // the frame layout.
        listPanel.setMinimumSize(new Dimension(270, 0));
        listPanel.setPreferredSize(new Dimension(450, 578));

        rightScroll.setBorder(null);
        rightScroll.setHorizontalScrollBarPolicy(
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

        contentPanel.setAutoscrolls(true);
        contentPanel.setPreferredSize(new Dimension(450, 490));

        filesPanel.setAutoscrolls(true);
        filesPanel.setPreferredSize(new Dimension(456, 300));

        // The list accepts drags and reports clicks and key presses to listeners built with this
        // frame; fileListMouseClicked and fileListKeyPressed hold the handling.
        fileList.setToolTipText(
                messages.getString("jListFicherosSeleccionadosToolTip"));
        fileList.setDragEnabled(true);
        fileList.addMouseListener(new FileListMouseListener(this));
        fileList.addKeyListener(new FileListKeyListener(this));
        filesScroll.setViewportView(fileList);

        GroupLayout filesLayout = new GroupLayout(filesPanel);
        filesPanel.setLayout(filesLayout);
        filesLayout.setHorizontalGroup(
                filesLayout.createParallelGroup(
                        GroupLayout.Alignment.LEADING).
                        addGap(0, 484, Short.MAX_VALUE).
                        addGroup(filesLayout.createParallelGroup(
                                GroupLayout.Alignment.LEADING).
                                addComponent(filesScroll, GroupLayout.DEFAULT_SIZE, 456, Short.MAX_VALUE)));
        filesLayout.setVerticalGroup(
                filesLayout.createParallelGroup(
                        GroupLayout.Alignment.LEADING).
                        addGap(0, 372, Short.MAX_VALUE).
                        addGroup(filesLayout.createParallelGroup(
                                GroupLayout.Alignment.LEADING).
                                addComponent(filesScroll, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)));

        // Titled box around the two output choices and the folder row.
        outputPanel.setBorder(BorderFactory.createTitledBorder(null,
                messages.getString("batchProcessOutputFiles"), TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION, new Font("Arial", 0, 13))); // NOI18N

        newFilesRadio.setFont(new Font("Arial", 0, 12)); // NOI18N
        newFilesRadio.setText(
                messages.getString("batchProcessOpcionNuevos"));
        newFilesRadio.addActionListener(new NewFilesRadioListener(this));

        // outputFileText cannot be typed into; only openFolderButtonActionPerformed writes a path
        // into it, and configureForFormat and the overwrite radio clear it.
        outputFileText.setEditable(false);
        outputFileText.setMaximumSize(new Dimension(32767, 20));
        outputFileText.setPreferredSize(new Dimension(520, 23));

        overwriteRadio.setFont(new Font("Arial", 0, 12)); // NOI18N
        overwriteRadio.setText(
                messages.getString("batchProcessOpcionSobreescribir"));
        overwriteRadio.addActionListener(new OverwriteRadioListener(this));

        openFolderButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/16x16/folder.png")));
        openFolderButton.setMaximumSize(new Dimension(110, 23));
        openFolderButton.setPreferredSize(new Dimension(110, 21));
        // Opens a directory chooser through openFolderButtonActionPerformed; it is only enabled
        // while new files is the chosen output.
        openFolderButton.addActionListener(new OpenFolderListener(this));

        GroupLayout outputLayout = new GroupLayout(outputPanel);
        outputPanel.setLayout(outputLayout);
        outputLayout.setHorizontalGroup(
                outputLayout.createParallelGroup(
                        GroupLayout.Alignment.LEADING).
                        addGroup(GroupLayout.Alignment.TRAILING, outputLayout.createSequentialGroup().
                                addContainerGap().
                                addGroup(outputLayout.createParallelGroup(
                                        GroupLayout.Alignment.TRAILING).
                                        addComponent(overwriteRadio, GroupLayout.DEFAULT_SIZE, 460, Short.MAX_VALUE).
                                        addComponent(newFilesRadio, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 460, Short.MAX_VALUE).
                                        addGroup(outputLayout.createSequentialGroup().
                                                addGap(21, 21, 21).
                                                addComponent(outputFileText, GroupLayout.DEFAULT_SIZE, 379, Short.MAX_VALUE).
                                                addGap(18, 18, 18).
                                                addComponent(openFolderButton, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE))).
                                addContainerGap()));
        outputLayout.setVerticalGroup(
                outputLayout.createParallelGroup(
                        GroupLayout.Alignment.LEADING).
                        addGroup(outputLayout.createSequentialGroup().
                                addComponent(newFilesRadio).
                                addGap(10, 10, 10).
                                addGroup(outputLayout.createParallelGroup(
                                        GroupLayout.Alignment.LEADING, false).
                                        addComponent(outputFileText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(openFolderButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).
                                addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 10, Short.MAX_VALUE).
                                addComponent(overwriteRadio).
                                addContainerGap()));

        processButton.setFont(new Font("Arial", 0, 12)); // NOI18N
        processButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/16x16/settings.png")));
        processButton.setText(
                messages.getString("batchProcessBotonProcesar"));
        // Process starts disabled; the overwrite radio enables it, and setControlsEnabled(true)
        // and the new-files radio disable it again.
        processButton.setEnabled(false);
        processButton.setMaximumSize(new Dimension(100, 25));
        processButton.setPreferredSize(new Dimension(103, 23));
        processButton.addActionListener(new ProcessButtonListener(this));

        backButton.setFont(new Font("Arial", 0, 12)); // NOI18N
        backButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/16x16/back.png")));
        backButton.setText(
                messages.getString("batchProcessBotonSalir"));
        backButton.setMaximumSize(new Dimension(100, 25));
        backButton.setMinimumSize(new Dimension(95, 25));
        backButton.setPreferredSize(new Dimension(95, 23));
        // Back disposes the window; setControlsEnabled(false) disables it while a batch runs, and
        // cancelProcessing enables it again.
        backButton.addActionListener(new BackButtonListener(this));

        GroupLayout buttonLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonLayout);
        // Back sits on the left and Process on the right, with a stretchable gap of at least 151
        // pixels between them.
        buttonLayout.setHorizontalGroup(
                buttonLayout.createParallelGroup(
                        GroupLayout.Alignment.LEADING).
                        addGroup(GroupLayout.Alignment.TRAILING, buttonLayout.createSequentialGroup().
                                addGap(50, 50, 50).
                                addComponent(backButton, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE).
                                addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 151, Short.MAX_VALUE).
                                addComponent(processButton, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE).
                                addGap(63, 63, 63)));
        buttonLayout.setVerticalGroup(
                buttonLayout.createParallelGroup(
                        GroupLayout.Alignment.LEADING).
                        addGroup(GroupLayout.Alignment.TRAILING, buttonLayout.createSequentialGroup().
                                addGap(0, 0, Short.MAX_VALUE).
                                addGroup(buttonLayout.createParallelGroup(
                                        GroupLayout.Alignment.BASELINE).
                                        addComponent(processButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).
                                        addComponent(backButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))));

        GroupLayout contentLayout = new GroupLayout(contentPanel);
        contentPanel.setLayout(contentLayout);
        // The file list, the output box and the button row share one width and are stacked, with
        // only the file list growing in height.
        contentLayout.setHorizontalGroup(
                contentLayout.createParallelGroup(
                        GroupLayout.Alignment.LEADING).
                        addGroup(contentLayout.createSequentialGroup().
                                addGroup(contentLayout.createParallelGroup(
                                        GroupLayout.Alignment.TRAILING).
                                        addComponent(buttonPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).
                                        addComponent(outputPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).
                                        addComponent(filesPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 484, Short.MAX_VALUE)).
                                        addGap(0, 0, 0)));
        contentLayout.setVerticalGroup(
                contentLayout.createParallelGroup(
                        GroupLayout.Alignment.LEADING).
                        addGroup(contentLayout.createSequentialGroup().
                                addComponent(filesPanel, GroupLayout.DEFAULT_SIZE, 372, Short.MAX_VALUE).
                                addGap(15, 15, 15).
                                addComponent(outputPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).
                                addGap(10, 10, 10).
                                addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)));

        rightScroll.setViewportView(contentPanel);

        GroupLayout rightLayout = new GroupLayout(listPanel);
        listPanel.setLayout(rightLayout);
        rightLayout.setHorizontalGroup(
                rightLayout.createParallelGroup(
                        GroupLayout.Alignment.LEADING).
                        addComponent(rightScroll, GroupLayout.DEFAULT_SIZE, 484, Short.MAX_VALUE));
        rightLayout.setVerticalGroup(
                rightLayout.createParallelGroup(
                        GroupLayout.Alignment.LEADING).
                        addGroup(rightLayout.createSequentialGroup().
                                addComponent(rightScroll, GroupLayout.DEFAULT_SIZE, 543, Short.MAX_VALUE).
                                addGap(15, 15, 15)));

        GroupLayout frameLayout = new GroupLayout(getContentPane());
        getContentPane().setLayout(frameLayout);
        // The file side on the left grows with the window; the tab pane on the right keeps its
        // preferred 464 pixels.
        frameLayout.setHorizontalGroup(
                frameLayout.createParallelGroup(
                        GroupLayout.Alignment.LEADING).
                        addGroup(frameLayout.createSequentialGroup().
                                addGap(14, 14, 14).
                                addComponent(listPanel, GroupLayout.DEFAULT_SIZE, 484, Short.MAX_VALUE).
                                addGap(18, 18, 18).
                                addComponent(tabs, GroupLayout.PREFERRED_SIZE, 464, GroupLayout.PREFERRED_SIZE).
                                addGap(10, 10, 10)));
        frameLayout.setVerticalGroup(
                frameLayout.createParallelGroup(
                        GroupLayout.Alignment.LEADING).
                        addGroup(frameLayout.createSequentialGroup().
                                addGap(10, 10, 10).
                                addGroup(frameLayout.createParallelGroup(
                                        GroupLayout.Alignment.LEADING).
                                        addGroup(frameLayout.createSequentialGroup().
                                                addComponent(listPanel, GroupLayout.DEFAULT_SIZE, 558, Short.MAX_VALUE).addGap(2, 2, 2)).
                                        addGroup(frameLayout.createSequentialGroup().
                                                addComponent(tabs, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).
                                                addContainerGap()))));

        // The tab pane gets an empty accessible name.
        tabs.getAccessibleContext().setAccessibleName("");

        // pack sizes the frame from the preferred sizes set above, so it must follow every layout
        // call.
        pack();
    }

    /**
     * Shows the shared loading dialog over parent while an OperationThread runs task on path; this
     * file uses "load" with the path of a selected file and "freeSpace" with a chosen output
     * folder.
     */
    final void showProgress(Component parent,
            String message,
            String path,
            String task) {
        // The dialog is shared through MetaCleanMain, so its message and position are set again on
        // each call, and pack resizes it to the new text.
        MetaCleanMain.loadingDialog.setMessage(message);
        MetaCleanMain.loadingDialog.pack();
        MetaCleanMain.loadingDialog.setLocationRelativeTo(parent);

        // The thread starts once the modal dialog is up, so that its end always finds the dialog
        // to hide and this frame to enable.
        OperationThread working = new OperationThread(this,
                task, path, parent);
        // Disabling the frame first keeps the user from starting another action from this window
        // while the operation runs.
        setEnabled(false);
        EventQueue.invokeLater(working::start);
        // setVisible on a modal dialog returns only once the dialog is hidden; the queued start
        // still runs meanwhile, since a modal dialog keeps the event queue dispatching.
        MetaCleanMain.loadingDialog.setVisible(true);
    }

    /* *************************************************************************
     * Habilitar o deshabilitar los elementos de la ventana para su uso
     **************************************************************************/
    private void setControlsEnabled(boolean state) {
        // true returns the window to its idle state for choosing output; false locks it for a
        // batch, clears the result areas and records the file count.
        if (state == true) {
            fileList.setEnabled(true);
            outputPanel.setEnabled(true);
            newFilesRadio.setEnabled(true);
            overwriteRadio.setEnabled(true);
            backButton.setEnabled(true);
            // setSelected fires no action event, so newFilesRadioActionPerformed does not run; the
            // next lines set the Process and folder buttons the way that handler would.
            newFilesRadio.setSelected(true);
            processButton.setEnabled(false);
            openFolderButton.setEnabled(true);
        } else {
            // Setting null empties the text areas, so a batch starts with no output or errors from
            // the previous one.
            progressText.setText(null);
            errorText.setText(null);
            // Index 1 is the output tab in the order configureForFormat builds.
            tabs.setEnabledAt(1, true);
            tabs.setSelectedIndex(1);
            // The count is taken from the list as it is now. processButtonActionPerformed calls
            // this before setting the progress maximum, so the maximum uses the new count.
            fileCount = fileList.getModel().getSize();
            // The bundle text has "XXX" replaced by the format, then a space and the count; with
            // fileType "PDF" and 12 files the label ends in "12", with "PDF" where "XXX" stood.
            fileCountLabel.setText(messages.getString(
                    "batchProcessNFicheros").
                    replace("XXX", fileType) + " " + fileCount);
            // Process is not disabled here, so it stays live and a second press reaches the cancel
            // branch of processButtonActionPerformed.
            fileList.setEnabled(false);
            outputPanel.setEnabled(false);
            newFilesRadio.setEnabled(false);
            overwriteRadio.setEnabled(false);
            backButton.setEnabled(false);
            openFolderButton.setEnabled(false);
        }
    }

    /* *************************************************************************
     * Abortar procesamiento de los archivos cuando se presiona botón cancelar
     **************************************************************************/
    final void cancelProcessing() {
        // Called on the second press of Process and from formWindowClosed. Back and the folder
        // button come back at once, so the user can leave or pick another folder without waiting
        // for the batch to end.
        backButton.setEnabled(true);
        openFolderButton.setEnabled(true);

        // worker is null when no batch was started. The field is not cleared here, so it keeps
        // pointing at the cancelled batch until clearWorker runs.
        if (worker != null) {
            worker.cancel(true);
        }
    }

    /* *************************************************************************
     * Método sencillo para mostrar un cuadro de diálogo indicando un error
     * al usuario
     **************************************************************************/
    private void showMessage(String message,
            String title,
            int icon) {
        // The shared loading dialog is hidden first, so the message is not left behind it. icon is
        // a JOptionPane message type: callers here pass 2, WARNING_MESSAGE, or 3,
        // QUESTION_MESSAGE.
        if (MetaCleanMain.loadingDialog.isVisible()) {
            MetaCleanMain.loadingDialog.setVisible(false);
        }
        JOptionPane.showMessageDialog(this, message, title, icon);
    }

    /* *************************************************************************
     * Construir una instancia DocumentMetadata con la información de la 
     * pantalla para los PDF
     **************************************************************************/
    final DocumentMetadata buildPdfMetadata() {
        // A new template is built on each call. Unticked PDF text fields become null, except the
        // producer, which becomes an empty string, and unticked dates are not set. Any Throwable,
        // such as a date parseDate cannot read or a null table cell, makes the method return null,
        // which processButtonActionPerformed reports with errorGuardarFichero.
        DocumentMetadata metadata;
        metadata = new DocumentMetadata();
        try {
            if (pdfSubjectCheck.isSelected() == true) {
                // PDF text is copied as typed, without the trim the office and OpenDocument
                // builders apply.
                metadata.setSubject(pdfSubjectText.getText());
            } else {
                metadata.setSubject(null);
            }
            if (pdfAuthorCheck.isSelected() == true) {
                metadata.setAuthor(pdfAuthorText.getText());
            } else {
                metadata.setAuthor(null);
            }
            if (pdfTitleCheck.isSelected() == true) {
                metadata.setTitle(pdfTitleText.getText());
            } else {
                metadata.setTitle(null);
            }
            if (pdfKeywordsCheck.isSelected() == true) {
                metadata.setKeywords(pdfKeywordsText.getText());
            } else {
                metadata.setKeywords(null);
            }
            if (pdfCreatedCheck.isSelected() == true) {
                // Dates are parsed from display text with CryptoUtils.parseDate and stored as
                // CryptoUtils.formatDateEnglish text, the form the office and OpenDocument fill
                // methods read back with parseDateEnglish. When unticked, no date is set and the
                // template keeps what DocumentMetadata starts with.
                metadata.setCreationDate(CryptoUtils.
                        formatDateEnglish(CryptoUtils.
                                parseDate(pdfCreatedText.getText().trim())));
            }
            if (pdfModifiedCheck.isSelected() == true) {
                metadata.setModifiedDate(CryptoUtils.
                        formatDateEnglish(CryptoUtils.
                                parseDate(pdfModifiedText.getText().trim())));
            }
            if (pdfCreatorToolCheck.isSelected() == true) {
                // The creator tool field maps to the application property, the same one
                // fillPdfFields reads back into this field.
                metadata.setApplication(pdfCreatorToolText.getText());
            } else {
                metadata.setApplication(null);
            }
            if (pdfProducerToolCheck.isSelected() == true) {
                metadata.setProducer(pdfProducerToolText.getText());
            } else {
                // Unlike the other unticked PDF fields, an unticked producer is stored as an empty
                // string rather than null.
                metadata.setProducer("");
            }
            if (pdfCustomPropsCheck.isSelected() == true) {
                // Se detiene la edición de celda si fuera necesario, evitando
                // así perder el cambio en la celda en edición
                if (pdfPropsTable.isEditing()) {
                    // The cell being edited is found by its row and column, and stopping its
                    // editor commits the text into the model before the loop reads it.
                    int row = pdfPropsTable.getEditingRow();
                    int col = pdfPropsTable.getEditingColumn();
                    TableCellEditor tableCellEditor = pdfPropsTable.
                            getCellEditor(row, col);
                    tableCellEditor.stopCellEditing();
                }
                // Rows whose name is blank after trimming are skipped; names and values are copied
                // untrimmed, and a later row with the same name replaces an earlier one. Rows
                // ("a","1"), ("","2"), ("a","3") give the single entry a to "3".
                Map customProperties = metadata.getCustomProperties();
                for (int i = 0; i < pdfPropsTable.getRowCount(); i++) {
                    if (pdfPropsTable.getValueAt(i, 0).toString().trim().
                            length() > 0) {
                        customProperties.
                                put(pdfPropsTable.getValueAt(i, 0).toString(),
                                        pdfPropsTable.getValueAt(i, 1).toString());
                    }
                }
                // The map is set back only when it holds at least one entry.
                if (!customProperties.isEmpty()) {
                    metadata.setCustomProperties(customProperties);
                }
            }
            return metadata;
        } catch (Throwable th) {
            return null;
        }
    }

    /* *************************************************************************
     * Construir una instancia DocumentMetadata con la información de la 
     * pantalla para los archivos del Microsoft Office
     **************************************************************************/
    final DocumentMetadata buildOfficeMetadata() {
        // Unticked office text fields become empty strings, the revision "0" and the editing time
        // 0, while unticked dates are not set. All text is trimmed. An Exception from a spinner
        // commit or a date parse makes the method return null.
        DocumentMetadata metadata;
        metadata = new DocumentMetadata();
        try {
            if (officeSubjectCheck.isSelected() == true) {
                metadata.setSubject(officeSubjectText.getText().trim());
            } else {
                metadata.setSubject("");
            }
            if (officeAuthorCheck.isSelected() == true) {
                metadata.setAuthor(officeAuthorText.getText().trim());
            } else {
                metadata.setAuthor("");
            }
            if (officeTitleCheck.isSelected() == true) {
                metadata.setTitle(officeTitleText.getText().trim());
            } else {
                metadata.setTitle("");
            }
            if (officeKeywordsCheck.isSelected() == true) {
                metadata.setKeywords(officeKeywordsText.getText().trim());
            } else {
                metadata.setKeywords("");
            }
            if (officeCreatedCheck.isSelected() == true) {
                metadata.setCreationDate(CryptoUtils.
                        formatDateEnglish(CryptoUtils.
                                parseDate(officeCreatedText.getText().trim())));
            }
            if (officeModifiedCheck.isSelected() == true) {
                // Same conversion as the created date: display text parsed with parseDate and
                // stored as English-format text.
                metadata.setModifiedDate(CryptoUtils.
                        formatDateEnglish(CryptoUtils.
                                parseDate(officeModifiedText.getText().trim().
                                        toString())));
            }
            if (officeCompanyCheck.isSelected() == true) {
                metadata.setCompany(officeCompanyText.getText().trim());
            } else {
                metadata.setCompany("");
            }

            if (officeManagerCheck.isSelected() == true) {
                metadata.setManager(officeManagerText.getText().trim());
            } else {
                metadata.setManager("");
            }
            if (officeCustomPropsCheck.isSelected() == true) {
                // Se detiene la edición de celda si fuera necesario, evitando
                // así perder el cambio en la celda en edición
                if (officePropsTable.isEditing()) {
                    int row = officePropsTable.getEditingRow();
                    int col = officePropsTable.getEditingColumn();
                    TableCellEditor tableCellEditor = officePropsTable.
                            getCellEditor(row, col);
                    tableCellEditor.stopCellEditing();
                }
                // Names and values are trimmed before storing, so " a " and "a" are the same key
                // and the later row wins. Rows with a blank name are skipped.
                Map customProperties = metadata.getCustomProperties();
                for (int i = 0; i < officePropsTable.getRowCount(); i++) {
                    if (officePropsTable.getValueAt(i, 0).toString().
                            trim().length() > 0) {
                        customProperties.
                                put(officePropsTable.
                                        getValueAt(i, 0).toString().trim(),
                                        officePropsTable.
                                                getValueAt(i, 1).toString().trim());
                    }
                }
                if (!customProperties.isEmpty()) {
                    metadata.setCustomProperties(customProperties);
                }
            }
            if (officeCategoryCheck.isSelected() == true) {
                metadata.setCategory(officeCategoryText.getText().trim());
            } else {
                metadata.setCategory("");
            }
            if (officeStatusCheck.isSelected() == true) {
                metadata.setContentStatus(officeStatusText.getText().trim());
            } else {
                metadata.setContentStatus("");
            }
            if (officeModifiedByCheck.isSelected() == true) {
                metadata.setLastModifiedBy(officeModifiedByText.getText().trim());
            } else {
                metadata.setLastModifiedBy("");
            }
            if (officeRevisionCheck.isSelected() == true) {
                // commitEdit moves text still being typed in the spinner into its model before
                // getValue reads it; text that does not parse throws ParseException and the method
                // returns null. The revision is stored as text, so an Integer 3 becomes "3".
                officeRevisionSpinner.commitEdit();
                metadata.setRevision(officeRevisionSpinner.getValue().
                        toString().trim());
            } else {
                // An unticked revision is stored as "0", not left empty.
                metadata.setRevision("0");
            }
            if (officeTemplateCheck.isSelected() == true) {
                metadata.setTemplate(officeTemplateText.getText().trim());
            } else {
                metadata.setTemplate("");
            }
            if (officeApplicationCheck.isSelected() == true) {
                metadata.setApplication(officeApplicationText.getText().trim());
            } else {
                metadata.setApplication("");
            }
            if (officeContentTypeCheck.isSelected() == true) {
                metadata.setContentType(officeContentTypeText.getText().trim());
            } else {
                metadata.setContentType("");
            }
            if (officeEditTimeCheck.isSelected() == true) {
                officeEditTimeSpinner.commitEdit();
                // The cast needs a Long in the model, which is what the edit-time spinner's model
                // was built with.
                metadata.setEditingTime((Long) officeEditTimeSpinner.getValue());
            } else {
                metadata.setEditingTime(0L);
            }
            if (officePrintDateCheck.isSelected() == true) {
                // Print date follows the other dates: converted when ticked, left unset when not.
                metadata.setLastPrinted(CryptoUtils.
                        formatDateEnglish(CryptoUtils.
                                parseDate(officePrintDateText.
                                        getText().toString().trim())));
            }
            if (officeCommentsCheck.isSelected() == true) {
                // The comments area is stored as the description, trimmed.
                metadata.setDescription(officeCommentsArea.getText().trim());
            } else {
                metadata.setDescription("");
            }
        } catch (Exception ex) {
            return null;
        }
        return metadata;
    }

    /* *************************************************************************
     * Construir una instancia DocumentMetadata con la información de la 
     * pantalla para los ODF
     **************************************************************************/
    final DocumentMetadata buildOdfMetadata() {
        // The OpenDocument template has no company, manager, category, status, template or content
        // type. Unticked text becomes an empty string, the revision "0" and the editing time 0,
        // and unlike the office builder, unticked dates and last printed are set to null.
        DocumentMetadata metadata;
        metadata = new DocumentMetadata();
        try {
            if (odfSubjectCheck.isSelected() == true) {
                metadata.setSubject(odfSubjectText.getText().trim());
            } else {
                metadata.setSubject("");
            }
            if (odfAuthorCheck.isSelected() == true) {
                metadata.setAuthor(odfAuthorText.getText().trim());
            } else {
                metadata.setAuthor("");
            }
            if (odfTitleCheck.isSelected() == true) {
                metadata.setTitle(odfTitleText.getText().trim());
            } else {
                metadata.setTitle("");
            }
            if (odfKeywordsCheck.isSelected() == true) {
                metadata.setKeywords(odfKeywordsText.getText().trim());
            } else {
                metadata.setKeywords("");
            }
            if (odfCreatedCheck.isSelected() == true) {
                metadata.setCreationDate(CryptoUtils.
                        formatDateEnglish(CryptoUtils.
                                parseDate(odfCreatedText.getText().trim())));
            } else {
                // Set to null explicitly, so an unticked date never carries a value into the
                // template.
                metadata.setCreationDate(null);
            }
            if (odfModifiedCheck.isSelected() == true) {
                metadata.setModifiedDate(CryptoUtils.
                        formatDateEnglish(CryptoUtils.
                                parseDate(odfModifiedText.getText().trim().
                                        toString())));
            } else {
                metadata.setModifiedDate(null);
            }
            if (odfModifiedByCheck.isSelected() == true) {
                metadata.setLastModifiedBy(odfModifiedByText.getText().trim());
            } else {
                metadata.setLastModifiedBy("");
            }
            if (odfRevisionCheck.isSelected() == true) {
                // Same commit rule as the office revision: untypeable text ends the method with
                // null, and the value is stored as text.
                odfRevisionSpinner.commitEdit();
                metadata.setRevision(odfRevisionSpinner.getValue().
                        toString().trim());
            } else {
                metadata.setRevision("0");
            }
            if (odfCustomPropsCheck.isSelected() == true) {
                // Se detiene la edición de celda si fuera necesario, evitando
                // así perder el cambio en la celda en edición
                if (odfPropsTable.isEditing()) {
                    int row = odfPropsTable.getEditingRow();
                    int col = odfPropsTable.getEditingColumn();
                    TableCellEditor tableCellEditor = odfPropsTable.
                            getCellEditor(row, col);
                    tableCellEditor.stopCellEditing();
                }
                // Names and values are trimmed, blank names skipped, and a repeated name keeps the
                // last row's value.
                Map customProperties = metadata.getCustomProperties();
                for (int i = 0; i < odfPropsTable.getRowCount(); i++) {
                    if (odfPropsTable.getValueAt(i, 0).toString().trim().
                            length() > 0) {
                        customProperties.
                                put(odfPropsTable.getValueAt(i, 0).toString().trim(),
                                        odfPropsTable.getValueAt(i, 1).
                                                toString().trim());
                    }
                }
                if (!customProperties.isEmpty()) {
                    metadata.setCustomProperties(customProperties);
                }
            }
            if (odfPrintedByCheck.isSelected() == true) {
                // Printed-by is stored only by this builder, trimmed, or as an empty string when
                // unticked.
                metadata.setPrintedBy(odfPrintedByText.getText().trim());
            } else {
                metadata.setPrintedBy("");
            }
            if (odfApplicationCheck.isSelected() == true) {
                metadata.setApplication(odfApplicationText.getText().trim());
            } else {
                metadata.setApplication("");
            }
            if (odfEditTimeCheck.isSelected() == true) {
                odfEditTimeSpinner.commitEdit();
                // Cast to Long as in the office builder; the OpenDocument spinner's model holds
                // Long values.
                metadata.setEditingTime((Long) odfEditTimeSpinner.getValue());
            } else {
                metadata.setEditingTime(0L);
            }
            if (odfPrintDateCheck.isSelected() == true) {
                metadata.setLastPrinted(CryptoUtils.
                        formatDateEnglish(CryptoUtils.
                                parseDate(odfPrintDateText.getText().
                                        toString().trim())));
            } else {
                // An unticked print date is stored as null, like the unticked creation and
                // modified dates above.
                metadata.setLastPrinted(null);
            }
            if (odfCommentsCheck.isSelected() == true) {
                metadata.setDescription(odfCommentsArea.getText().trim());
            } else {
                metadata.setDescription("");
            }
        } catch (Exception ex) {
            return null;
        }
        return metadata;
    }

    /* *************************************************************************
     * Rellenar todos los campos de la ventana a partir de un metadato para
     * plantillas de PDF
     **************************************************************************/
    private boolean fillPdfFields(DocumentMetadata metadata) {
        try {
            // null clears the PDF template completely. With metadata, only fields with a non-blank
            // value are ticked, enabled and filled; the others are left as they are, so callers
            // clear with null first, as showMetadataItemActionPerformed does. Returns false if
            // anything throws.
            if (metadata == null) {
                pdfTitleCheck.setSelected(false);
                pdfTitleText.setEnabled(false);
                pdfSubjectCheck.setSelected(false);
                pdfSubjectText.setEnabled(false);
                pdfAuthorCheck.setSelected(false);
                pdfAuthorText.setEnabled(false);
                pdfKeywordsCheck.setSelected(false);
                pdfKeywordsText.setEnabled(false);
                pdfCreatedCheck.setSelected(false);
                pdfCreatedText.setEnabled(false);
                pdfModifiedCheck.setSelected(false);
                pdfModifiedText.setEnabled(false);
                pdfProducerToolCheck.setSelected(false);
                pdfProducerToolText.setEnabled(false);
                pdfCreatorToolCheck.setSelected(false);
                pdfCreatorToolText.setEnabled(false);
                pdfCustomPropsCheck.setSelected(false);
                pdfAddPropButton.setEnabled(false);
                pdfDeletePropButton.setEnabled(false);
                pdfEditPropButton.setEnabled(false);
                pdfSubjectText.setText("");
                pdfAuthorText.setText("");
                pdfTitleText.setText("");
                pdfKeywordsText.setText("");
                pdfCreatedText.setText("");
                pdfModifiedText.setText("");
                pdfProducerToolText.setText("");
                pdfCreatorToolText.setText("");
                DefaultTableModel model = (DefaultTableModel) pdfPropsTable.
                        getModel();
                // The bundle's column titles replace the ones set in initComponents.
                model.setColumnIdentifiers(
                        new String[]{messages.getString("jTableColumn1"),
                            messages.getString("jTableColumn2")});
                // Rows are removed from last to first so each index is still valid; with 3 rows it
                // removes 2, then 1, then 0.
                int rowCount = model.getRowCount();
                while (rowCount > 0) {
                    model.removeRow(rowCount - 1);
                    rowCount--;
                }
            } else {
                if (metadata.getSubject() != null
                        && !metadata.getSubject().trim().isEmpty()) {
                    pdfSubjectCheck.setSelected(true);
                    pdfSubjectText.setEnabled(true);
                    pdfSubjectText.setText(metadata.getSubject());
                }
                if (metadata.getAuthor() != null
                        && !metadata.getAuthor().trim().isEmpty()) {
                    pdfAuthorCheck.setSelected(true);
                    pdfAuthorText.setEnabled(true);
                    pdfAuthorText.setText(metadata.getAuthor());
                }
                if (metadata.getTitle() != null
                        && !metadata.getTitle().trim().isEmpty()) {
                    pdfTitleCheck.setSelected(true);
                    pdfTitleText.setEnabled(true);
                    pdfTitleText.setText(metadata.getTitle());
                }
                if (metadata.getKeywords() != null
                        && !metadata.getKeywords().trim().isEmpty()) {
                    pdfKeywordsCheck.setSelected(true);
                    pdfKeywordsText.setEnabled(true);
                    pdfKeywordsText.setText(metadata.getKeywords());
                }
                // PdfDate.decode reads a PDF date string and gives null when it cannot, so only
                // decodable dates tick the box; the value is shown through CryptoUtils.formatDate,
                // the display form buildPdfMetadata parses back.
                if (PdfDate.decode(metadata.getCreationDate()) != null) {
                    pdfCreatedCheck.setSelected(true);
                    pdfCreatedText.setEnabled(true);
                    pdfCreatedText.setText(CryptoUtils.
                            formatDate(PdfDate.
                                    decode(metadata.getCreationDate())));
                }
                if (PdfDate.decode(metadata.getModifiedDate()) != null) {
                    pdfModifiedText.setEnabled(true);
                    pdfModifiedCheck.setSelected(true);
                    pdfModifiedText.setText(CryptoUtils.
                            formatDate(PdfDate.
                                    decode(metadata.getModifiedDate())));
                }
                // Producer fills the producer tool field, which buildPdfMetadata passes to
                // setProducer.
                if (metadata.getProducer() != null
                        && !metadata.getProducer().trim().isEmpty()) {
                    pdfProducerToolCheck.setSelected(true);
                    pdfProducerToolText.setEnabled(true);
                    pdfProducerToolText.setText(metadata.getProducer());
                }
                // The application property fills the creator tool field, mirroring
                // buildPdfMetadata.
                if (metadata.getApplication() != null
                        && !metadata.getApplication().trim().isEmpty()) {
                    pdfCreatorToolCheck.setSelected(true);
                    pdfCreatorToolText.setEnabled(true);
                    pdfCreatorToolText.setText(metadata.getApplication());
                }

                // The table is emptied before loading, so rows from an earlier template do not
                // stay.
                DefaultTableModel model = (DefaultTableModel) pdfPropsTable.
                        getModel();
                int rowCount = model.getRowCount();
                while (rowCount > 0) {
                    model.removeRow(rowCount - 1);
                    rowCount--;
                }

                // Custom properties are loaded as stored, one row per entry in the map's iteration
                // order, and ticking the box enables all three buttons and the table.
                if (!metadata.getCustomProperties().isEmpty()) {
                    Iterator i = metadata.getCustomProperties().entrySet().
                            iterator();
                    Map.Entry entry;
                    while (i.hasNext()) {
                        entry = (Map.Entry) i.next();
                        model.addRow(new Object[]{entry.getKey(), entry.getValue()});
                    }
                    pdfDeletePropButton.setEnabled(true);
                    pdfCustomPropsCheck.setSelected(true);

                    pdfAddPropButton.setEnabled(true);
                    pdfEditPropButton.setEnabled(true);
                    pdfDeletePropButton.setEnabled(true);
                    pdfPropsTable.setEnabled(true);
                } else {
                    // Without custom properties the box is unticked and the add, edit and delete
                    // buttons are disabled.
                    pdfCustomPropsCheck.setSelected(false);
                    pdfDeletePropButton.setEnabled(false);
                    pdfAddPropButton.setEnabled(false);
                    pdfEditPropButton.setEnabled(false);
                }
            }
            return true;
        } catch (Throwable th) {
            return false;
        }
    }

    /* *************************************************************************
     * Rellenar todos los campos de la ventana a partir de un metadato para
     * plantillas del Microsoft Office
     **************************************************************************/
    final boolean fillOfficeFields(DocumentMetadata metadata) {
        try {
            // null clears the office template, resets both spinners to 0 and relabels the table.
            // With metadata, only fields with a value are ticked and filled, others are left
            // alone; returns false if anything throws.
            if (metadata == null) {
                officeTitleCheck.setSelected(false);
                officeTitleText.setEnabled(false);
                officeSubjectCheck.setSelected(false);
                officeSubjectText.setEnabled(false);
                officeAuthorCheck.setSelected(false);
                officeAuthorText.setEnabled(false);
                officeKeywordsCheck.setSelected(false);
                officeKeywordsText.setEnabled(false);
                officeCreatedCheck.setSelected(false);
                officeCreatedText.setEnabled(false);
                officeModifiedCheck.setSelected(false);
                officeModifiedText.setEnabled(false);
                officeManagerCheck.setSelected(false);
                officeManagerText.setEnabled(false);
                officeCompanyCheck.setSelected(false);
                officeCompanyText.setEnabled(false);
                officeCustomPropsCheck.setSelected(false);
                officeAddPropButton.setEnabled(false);
                officeEditPropButton.setEnabled(false);
                officeDeletePropButton.setEnabled(false);
                officeCategoryText.setEnabled(false);
                officeCategoryCheck.setSelected(false);
                officeStatusText.setEnabled(false);
                // The status, modified-by and content-type checkboxes are enabled here as part of
                // the reset; the "office97" branches below only untick status and content type and
                // change their tooltips.
                officeStatusCheck.setEnabled(true);
                officeStatusCheck.setSelected(false);
                officeModifiedByCheck.setEnabled(true);
                officeModifiedByText.setEnabled(false);
                officeModifiedByCheck.setSelected(false);
                officeRevisionSpinner.setEnabled(false);
                officeRevisionCheck.setSelected(false);
                officeTemplateText.setEnabled(false);
                officeTemplateCheck.setSelected(false);
                officeApplicationText.setEnabled(false);
                officeApplicationCheck.setSelected(false);
                officeContentTypeText.setEnabled(false);
                officeContentTypeCheck.setEnabled(true);
                officeContentTypeCheck.setSelected(false);
                officeEditTimeSpinner.setEnabled(false);
                officeEditTimeCheck.setSelected(false);
                officePrintDateText.setEnabled(false);
                officePrintDateCheck.setSelected(false);
                officeCommentsArea.setEnabled(false);
                officeCommentsCheck.setSelected(false);
                officeSubjectText.setText("");
                officeAuthorText.setText("");
                officeTitleText.setText("");
                officeKeywordsText.setText("");
                officeCreatedText.setText("");
                officeModifiedText.setText("");
                officeManagerText.setText("");
                officeCompanyText.setText("");
                officeDeletePropButton.setEnabled(false);
                DefaultTableModel model = (DefaultTableModel) officePropsTable.
                        getModel();
                model.setColumnIdentifiers(
                        new String[]{messages.getString("jTableColumn1"),
                            messages.getString("jTableColumn2")});
                int rowCount = model.getRowCount();
                while (rowCount > 0) {
                    model.removeRow(rowCount - 1);
                    rowCount--;
                }
                officeCategoryText.setText("");
                officeStatusText.setText("");
                officeModifiedByText.setText("");
                // Both spinners go back to 0 so a reused template shows no old revision or editing
                // time.
                officeRevisionSpinner.setValue(0);
                officeEditTimeSpinner.setValue(0);
                officeTemplateText.setText("");
                officeApplicationText.setText("");
                officeContentTypeText.setText("");
                officePrintDateText.setText("");
                officeCommentsArea.setText("");
            } else {
                // Each text property needs a non-null, non-blank value to tick its box; blank
                // values leave the field as the reset left it.
                if (metadata.getSubject() != null
                        && !metadata.getSubject().trim().isEmpty()) {
                    officeSubjectCheck.setSelected(true);
                    officeSubjectText.setEnabled(true);
                    officeSubjectText.setText(metadata.getSubject());
                }
                if (metadata.getAuthor() != null
                        && !metadata.getAuthor().trim().isEmpty()) {
                    officeAuthorCheck.setSelected(true);
                    officeAuthorText.setEnabled(true);
                    officeAuthorText.setText(metadata.getAuthor());
                }
                if (metadata.getTitle() != null
                        && !metadata.getTitle().trim().isEmpty()) {
                    officeTitleCheck.setSelected(true);
                    officeTitleText.setEnabled(true);
                    officeTitleText.setText(metadata.getTitle());
                }
                if (metadata.getKeywords() != null
                        && !metadata.getKeywords().trim().isEmpty()) {
                    officeKeywordsCheck.setSelected(true);
                    officeKeywordsText.setEnabled(true);
                    officeKeywordsText.setText(metadata.getKeywords());
                }
                // Dates arrive as English-format text: parseDateEnglish reads them and formatDate
                // gives the display form that buildOfficeMetadata parses with parseDate.
                if (metadata.getCreationDate() != null) {
                    officeCreatedCheck.setSelected(true);
                    officeCreatedText.setEnabled(true);
                    officeCreatedText.setText(CryptoUtils.formatDate(CryptoUtils.
                            parseDateEnglish(metadata.getCreationDate())));
                }
                // The created tooltip is set back to jSpinnerToolTip whether or not a date was
                // found; the modified tooltip below follows the same rule.
                officeCreatedCheck.setToolTipText(
                        messages.getString("jSpinnerToolTip")); // NOI18N
                if (metadata.getModifiedDate() != null) {
                    officeModifiedCheck.setSelected(true);
                    officeModifiedText.setEnabled(true);
                    officeModifiedText.setText(CryptoUtils.formatDate(CryptoUtils.
                            parseDateEnglish(metadata.getModifiedDate())));
                }
                officeModifiedCheck.setToolTipText(messages.getString("jSpinnerToolTip"));

                if (metadata.getCompany() != null
                        && !metadata.getCompany().trim().isEmpty()) {
                    officeCompanyCheck.setSelected(true);
                    officeCompanyText.setEnabled(true);
                    officeCompanyText.setText(metadata.getCompany());
                }
                if (metadata.getManager() != null
                        && !metadata.getManager().trim().isEmpty()) {
                    officeManagerCheck.setSelected(true);
                    officeManagerText.setEnabled(true);
                    officeManagerText.setText(metadata.getManager());
                }
                DefaultTableModel model = (DefaultTableModel) officePropsTable.
                        getModel();
                int rowCount = model.getRowCount();
                while (rowCount > 0) {
                    model.removeRow(rowCount - 1);
                    rowCount--;
                }
                // A value that parses as an English date is shown in display form, any other as
                // stored. The (String) cast means a non-string value throws, and the method
                // returns false.
                if (!metadata.getCustomProperties().isEmpty()) {
                    Iterator i = metadata.getCustomProperties().
                            entrySet().iterator();
                    Map.Entry entry;
                    while (i.hasNext()) {
                        entry = (Map.Entry) i.next();
                        if (CryptoUtils.parseDateEnglish((String) entry.
                                getValue()) != null) {
                            model.addRow(new Object[]{entry.getKey(),
                                CryptoUtils.formatDate(CryptoUtils.
                                        parseDateEnglish((String) entry.
                                                getValue()))});
                        } else {
                            model.addRow(new Object[]{entry.getKey(),
                                entry.getValue()});
                        }
                    }
                    // Loading properties ticks the box and enables the table with all three
                    // buttons.
                    officeCustomPropsCheck.setSelected(true);
                    officeAddPropButton.setEnabled(true);
                    officeDeletePropButton.setEnabled(true);
                    officeEditPropButton.setEnabled(true);
                    officePropsTable.setEnabled(true);
                } else {
                    // Without properties the box is unticked and add and delete are disabled.
                    officeCustomPropsCheck.setSelected(false);
                    officeDeletePropButton.setEnabled(false);
                    officeAddPropButton.setEnabled(false);
                }
                if (metadata.getCategory() != null
                        && !metadata.getCategory().trim().isEmpty()) {
                    officeCategoryCheck.setSelected(true);
                    officeCategoryText.setEnabled(true);
                    officeCategoryText.setText(metadata.getCategory());
                }
                // Status: ticked when present. When blank and the presentation format contains
                // "office97", it is unticked with the checkToolTipDeshabilitados97 tooltip.
                // getPresentationFormat is only read when the status is blank.
                if (metadata.getContentStatus() != null
                        && !metadata.getContentStatus().trim().isEmpty()) {
                    officeStatusCheck.setEnabled(true);
                    officeStatusCheck.setSelected(true);
                    officeStatusText.setEnabled(true);
                    officeStatusText.setText(metadata.getContentStatus());
                    officeStatusCheck.setToolTipText(
                            messages.getString("checkToolTip"));
                } else if (metadata.getPresentationFormat().contains("office97")) {
                    officeStatusCheck.setSelected(false);
                    officeStatusText.setEnabled(false);
                    officeStatusCheck.setToolTipText(
                            messages.getString("checkToolTipDeshabilitados97"));
                }
                if (metadata.getLastModifiedBy() != null
                        && !metadata.getLastModifiedBy().trim().isEmpty()) {
                    // Modified-by is enabled, ticked and given the checkToolTip tooltip when
                    // present.
                    officeModifiedByCheck.setEnabled(true);
                    officeModifiedByCheck.setSelected(true);
                    officeModifiedByText.setEnabled(true);
                    officeModifiedByText.setText(metadata.getLastModifiedBy());
                    officeModifiedByCheck.setToolTipText(
                            messages.getString("checkToolTip"));
                }
                if (metadata.getRevision() != null
                        && !metadata.getRevision().trim().isEmpty()) {
                    officeRevisionCheck.setSelected(true);
                    officeRevisionSpinner.setEnabled(true);
                    // Integer.parseInt needs plain integer text; anything else throws
                    // NumberFormatException, caught below as a failed fill.
                    officeRevisionSpinner.setValue(Integer.
                            parseInt(metadata.getRevision()));
                }
                if (metadata.getTemplate() != null
                        && !metadata.getTemplate().trim().isEmpty()) {
                    officeTemplateCheck.setSelected(true);
                    officeTemplateText.setEnabled(true);
                    officeTemplateText.setText(metadata.getTemplate());
                }
                if (metadata.getApplication() != null
                        && !metadata.getApplication().trim().isEmpty()) {
                    officeApplicationCheck.setSelected(true);
                    officeApplicationText.setEnabled(true);
                    officeApplicationText.setText(metadata.getApplication());
                }
                // Content type follows the same rule as status, including the "office97" branch
                // when it is blank.
                if (metadata.getContentType() != null
                        && !metadata.getContentType().trim().isEmpty()) {
                    officeContentTypeCheck.setEnabled(true);
                    officeContentTypeCheck.setSelected(true);
                    officeContentTypeText.setEnabled(true);
                    officeContentTypeText.setText(metadata.getContentType());
                    officeContentTypeCheck.setToolTipText(
                            messages.getString("checkToolTip"));
                } else if (metadata.getPresentationFormat().contains("office97")) {
                    officeContentTypeCheck.setSelected(false);
                    officeContentTypeText.setEnabled(false);
                    officeContentTypeCheck.setToolTipText(
                            messages.getString("checkToolTipDeshabilitados97"));
                }
                // Only a positive editing time ticks the box; 0 leaves it as it was.
                if (metadata.getEditingTime() > 0) {
                    officeEditTimeCheck.setSelected(true);
                    officeEditTimeSpinner.setEnabled(true);
                    officeEditTimeSpinner.setValue(metadata.getEditingTime());
                }
                // Last printed is shown in display form through the same parse and format pair as
                // the other dates.
                if (metadata.getLastPrinted() != null) {
                    officePrintDateText.setEnabled(true);
                    officePrintDateCheck.setSelected(true);
                    officePrintDateText.setText(CryptoUtils.formatDate(CryptoUtils.
                            parseDateEnglish(metadata.getLastPrinted())));
                }
                if (metadata.getDescription() != null
                        && !metadata.getDescription().trim().isEmpty()) {
                    officeCommentsCheck.setSelected(true);
                    officeCommentsArea.setEnabled(true);
                    officeCommentsArea.setText(metadata.getDescription());
                }
            }
            return true;
        } catch (Throwable th) {
            return false;
        }
    }

    /* *************************************************************************
     * Rellenar todos los campos de la ventana a partir de un metadato para
     * plantillas de OpenDocument
     **************************************************************************/
    final boolean fillOdfFields(DocumentMetadata metadata) {
        try {
            // null clears the OpenDocument template, resets both spinners to 0 and relabels the
            // table. With metadata, only fields with a value are ticked and filled; returns false
            // if anything throws.
            if (metadata == null) {
                odfTitleCheck.setSelected(false);
                odfTitleText.setEnabled(false);
                odfSubjectCheck.setSelected(false);
                odfSubjectText.setEnabled(false);
                odfAuthorCheck.setSelected(false);
                odfAuthorText.setEnabled(false);
                odfKeywordsCheck.setSelected(false);
                odfKeywordsText.setEnabled(false);
                odfCreatedCheck.setSelected(false);
                odfCreatedText.setEnabled(false);
                odfModifiedCheck.setSelected(false);
                odfModifiedText.setEnabled(false);
                // Modified-by and printed-by boxes are enabled as part of the reset.
                odfModifiedByCheck.setEnabled(true);
                odfModifiedByCheck.setSelected(false);
                odfModifiedByText.setEnabled(false);
                odfRevisionCheck.setSelected(false);
                odfRevisionSpinner.setEnabled(false);
                odfCustomPropsCheck.setSelected(false);
                odfAddPropButton.setEnabled(false);
                odfEditPropButton.setEnabled(false);
                odfDeletePropButton.setEnabled(false);
                odfApplicationText.setEnabled(false);
                odfApplicationCheck.setSelected(false);
                odfEditTimeSpinner.setEnabled(false);
                odfEditTimeCheck.setSelected(false);
                odfPrintDateText.setEnabled(false);
                odfPrintDateCheck.setSelected(false);
                odfCommentsArea.setEnabled(false);
                odfCommentsCheck.setSelected(false);
                odfPrintedByText.setEnabled(false);
                odfPrintedByCheck.setEnabled(true);
                odfPrintedByCheck.setSelected(false);
                odfSubjectText.setText("");
                odfAuthorText.setText("");
                odfTitleText.setText("");
                odfKeywordsText.setText("");
                odfCreatedText.setText("");
                odfModifiedText.setText("");
                odfModifiedByText.setText("");
                odfRevisionSpinner.setValue(0);
                odfDeletePropButton.setEnabled(false);
                DefaultTableModel model = (DefaultTableModel) odfPropsTable.
                        getModel();
                model.setColumnIdentifiers(
                        new String[]{messages.getString("jTableColumn1"),
                            messages.getString("jTableColumn2")});
                // Same backward removal as the other templates, keeping each row index valid.
                int rowCount = model.getRowCount();
                while (rowCount > 0) {
                    model.removeRow(rowCount - 1);
                    rowCount--;
                }
                odfEditTimeSpinner.setValue(0);
                odfApplicationText.setText("");
                odfPrintedByText.setText("");
                odfPrintDateText.setText("");
                odfCommentsArea.setText("");
            } else {
                if (metadata.getSubject() != null
                        && !metadata.getSubject().trim().isEmpty()) {
                    odfSubjectCheck.setSelected(true);
                    odfSubjectText.setEnabled(true);
                    odfSubjectText.setText(metadata.getSubject());
                }
                if (metadata.getAuthor() != null
                        && !metadata.getAuthor().trim().isEmpty()) {
                    odfAuthorCheck.setSelected(true);
                    odfAuthorText.setEnabled(true);
                    odfAuthorText.setText(metadata.getAuthor());
                }
                if (metadata.getTitle() != null
                        && !metadata.getTitle().trim().isEmpty()) {
                    odfTitleCheck.setSelected(true);
                    odfTitleText.setEnabled(true);
                    odfTitleText.setText(metadata.getTitle());
                }
                if (metadata.getKeywords() != null
                        && !metadata.getKeywords().trim().isEmpty()) {
                    odfKeywordsCheck.setSelected(true);
                    odfKeywordsText.setEnabled(true);
                    odfKeywordsText.setText(metadata.getKeywords());
                }
                // Dates are read with parseDateEnglish and shown with formatDate, the display form
                // buildOdfMetadata parses.
                if (metadata.getCreationDate() != null) {
                    odfCreatedCheck.setSelected(true);
                    odfCreatedText.setEnabled(true);
                    odfCreatedText.setText(CryptoUtils.formatDate(CryptoUtils.
                            parseDateEnglish(metadata.getCreationDate())));
                    // Once a date is loaded the box gets checkToolTip in place of the
                    // jSpinnerToolTip set in initComponents.
                    odfCreatedCheck.setToolTipText(
                            messages.getString("checkToolTip"));
                }
                if (metadata.getModifiedDate() != null) {
                    odfModifiedCheck.setSelected(true);
                    odfModifiedText.setEnabled(true);
                    odfModifiedText.setText(CryptoUtils.formatDate(CryptoUtils.
                            parseDateEnglish(metadata.getModifiedDate())));
                    odfModifiedCheck.setToolTipText(
                            messages.getString("checkToolTip"));
                }
                if (metadata.getLastModifiedBy() != null
                        && !metadata.getLastModifiedBy().trim().isEmpty()) {
                    odfModifiedByCheck.setSelected(true);
                    odfModifiedByText.setEnabled(true);
                    odfModifiedByText.setText(metadata.getLastModifiedBy());
                }
                if (metadata.getRevision() != null
                        && !metadata.getRevision().trim().isEmpty()) {
                    odfRevisionCheck.setSelected(true);
                    odfRevisionSpinner.setEnabled(true);
                    // Non-integer revision text throws NumberFormatException and the method
                    // returns false.
                    odfRevisionSpinner.setValue(Integer.
                            parseInt(metadata.getRevision()));
                }
                DefaultTableModel model = (DefaultTableModel) odfPropsTable.
                        getModel();
                int rowCount = model.getRowCount();
                while (rowCount > 0) {
                    model.removeRow(rowCount - 1);
                    rowCount--;
                }
                if (!metadata.getCustomProperties().isEmpty()) {
                    Iterator i = metadata.getCustomProperties().
                            entrySet().iterator();
                    Map.Entry entry;
                    while (i.hasNext()) {
                        entry = (Map.Entry) i.next();
                        // As in the office template, values that parse as English dates are shown
                        // in display form, other values as stored, and a non-string value makes
                        // the method return false.
                        if (CryptoUtils.
                                parseDateEnglish((String) entry.getValue())
                                != null) {
                            model.addRow(new Object[]{entry.getKey(),
                                CryptoUtils.
                                formatDate(CryptoUtils.
                                                parseDateEnglish((String) entry.
                                                        getValue()))});
                        } else {
                            model.
                                    addRow(new Object[]{entry.getKey(), entry.
                                        getValue()});
                        }
                    }
                    odfCustomPropsCheck.setSelected(true);
                    odfAddPropButton.setEnabled(true);
                    odfDeletePropButton.setEnabled(true);
                    odfEditPropButton.setEnabled(true);
                    odfPropsTable.setEnabled(true);
                } else {
                    odfCustomPropsCheck.setSelected(false);
                    odfDeletePropButton.setEnabled(false);
                    odfAddPropButton.setEnabled(false);
                }
                if (metadata.getApplication() != null
                        && !metadata.getApplication().trim().isEmpty()) {
                    odfApplicationCheck.setSelected(true);
                    odfApplicationText.setEnabled(true);
                    odfApplicationText.setText(metadata.getApplication());
                }
                // Only a positive editing time ticks the box and fills the spinner.
                if (metadata.getEditingTime() > 0) {
                    odfEditTimeCheck.setSelected(true);
                    odfEditTimeSpinner.setEnabled(true);
                    odfEditTimeSpinner.setValue(metadata.getEditingTime());
                }
                // Printed-by is filled only here among the fill methods.
                if (metadata.getPrintedBy() != null
                        && !metadata.getPrintedBy().trim().isEmpty()) {
                    odfPrintedByCheck.setSelected(true);
                    odfPrintedByText.setEnabled(true);
                    odfPrintedByText.setText(metadata.getPrintedBy());
                }
                if (metadata.getLastPrinted() != null) {
                    odfPrintDateText.setEnabled(true);
                    odfPrintDateCheck.setSelected(true);
                    odfPrintDateText.setText(CryptoUtils.formatDate(CryptoUtils.
                            parseDateEnglish(metadata.getLastPrinted())));
                }
                if (metadata.getDescription() != null
                        && !metadata.getDescription().trim().isEmpty()) {
                    odfCommentsCheck.setSelected(true);
                    odfCommentsArea.setEnabled(true);
                    odfCommentsArea.setText(metadata.getDescription());
                }
            }
            return true;
        } catch (Throwable th) {
            return false;
        }
    }

    // Removes the selected files from the list, from last to first so indices stay valid
    static void deleteFilesItemActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        // getSelectedIndices is ascending, so with [1, 4] index 4 is removed first, then 1;
        // removing 1 first would shift the old index 4 to 3. The cast holds because filterFiles
        // installs a DefaultListModel.
        int[] selectedIndices = fileList.getSelectedIndices();
        if (selectedIndices.length > 0) {
            DefaultListModel model = (DefaultListModel) fileList.getModel();
            for (int length = selectedIndices.length; length > 0; length--) {
                model.removeElementAt(selectedIndices[length - 1]);
            }
        }
    }

    static void showMetadataItemActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        // Metadata is loaded only for exactly one selected file.
        if (fileList.getSelectedIndices().length == 1) {
            String path = fileList.getSelectedValues()[0].toString();
            // The current template is cleared first, since the fill methods only tick fields with
            // values and would otherwise mix the file's metadata with what was there.
            if (frame.templateType.contentEquals("PDF")) {
                frame.fillPdfFields(null);
            } else if (frame.templateType.contentEquals("MO")) {
                frame.fillOfficeFields(null);
            } else if (frame.templateType.contentEquals("OO")) {
                frame.fillOdfFields(null);
            }
            String message = frame.messages.getString("cargandoMetadatos");
            // The "load" task runs on the selected path while showProgress keeps the loading
            // dialog up.
            frame.showProgress(frame, message, path, "load");
        }
    }

    static void formWindowClosed(BatchProcessFrame frame, WindowEvent event) {
        // The batch is cancelled first so nothing keeps running for a closed window; then the main
        // window is enabled, shown, and its list bound with false.
        frame.cancelProcessing();
        MetaCleanMain.instance.setEnabled(true);
        MetaCleanMain.instance.setVisible(true);
        MetaCleanMain.bindListSelection(MetaCleanMain.fileList, false);
    }

    static void formComponentShown(BatchProcessFrame frame, ComponentEvent event) {
        // Keeps this window above others while it is shown; the folder chooser and the trial
        // dialog branch turn this off before opening their own dialogs.
        frame.setAlwaysOnTop(true);
    }

    static void officeDeletePropButtonActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        // Selected rows come in ascending order and are removed from last to first so each index
        // stays valid. Once the table is empty the static edit and delete buttons are disabled;
        // add is left as it is. With no selection a message is shown with icon 3.
        int[] selectedRows = frame.officePropsTable.getSelectedRows();
        if (selectedRows.length > 0) {
            DefaultTableModel model = (DefaultTableModel) frame.officePropsTable.getModel();
            for (int length = selectedRows.length; length > 0; length--) {
                model.removeRow(selectedRows[length - 1]);
            }
            if (model.getRowCount() == 0) {
                officeDeletePropButton.setEnabled(false);
                officeEditPropButton.setEnabled(false);
            }
            return;
        }
        frame.showMessage(frame.messages.getString("seleccionaUnaPropiedadBorrarMsg"),
                frame.messages.getString("msgFicherosSeleccionados"), 3);
    }

    static void officeAddPropButtonActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        DefaultTableModel model = (DefaultTableModel) frame.officePropsTable.getModel();
        boolean allNamed = true;
        // A cell being edited is committed first, and only when the table has rows, so
        // getCellEditor is given a row that exists.
        if (frame.officePropsTable.isEditing()) {
            int editingRow = frame.officePropsTable.getEditingRow();
            int editingColumn = frame.officePropsTable.getEditingColumn();
            if (frame.officePropsTable.getRowCount() > 0) {
                frame.officePropsTable.getCellEditor(editingRow, editingColumn).stopCellEditing();
            }
        }
        // Any row whose name is blank after trimming only triggers a warning with icon 2; the
        // dialog still opens afterwards.
        for (int i = 0; i < model.getRowCount(); i++) {
            if (model.getValueAt(i, 0).toString().trim().length() <= 0) {
                allNamed = false;
            }
        }
        if (!allNamed) {
            frame.showMessage(frame.messages.getString("anadirPropPersonalizada"),
                    frame.messages.getString("msgFicherosSeleccionados"), 2);
        }
        // The frame is disabled while CustomPropertyFrame is open. It gets the table model, null
        // in place of selected rows, the "MO" code and this frame's name, "BatchProcessFrame" as
        // set in initComponents.
        frame.setEnabled(false);
        CustomPropertyFrame dialog = new CustomPropertyFrame(model, null, "MO", frame.getName());
        dialog.pack();
        dialog.setLocationRelativeTo(frame);
        dialog.setVisible(true);
    }

    /**
     * Each office checkbox handler from here to the comments box copies the tick onto its field's
     * enabled state. The builders read the tick, so a field disabled this way keeps its text but
     * is left out of the template.
     */
    static void officeCompanyCheckActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        frame.officeCompanyText.setEnabled(frame.officeCompanyCheck.isSelected());
    }

    static void officeManagerCheckActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        frame.officeManagerText.setEnabled(frame.officeManagerCheck.isSelected());
    }

    static void officeModifiedCheckActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        frame.officeModifiedText.setEnabled(frame.officeModifiedCheck.isSelected());
    }

    static void officeCreatedCheckActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        frame.officeCreatedText.setEnabled(frame.officeCreatedCheck.isSelected());
    }

    static void officeKeywordsCheckActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        frame.officeKeywordsText.setEnabled(frame.officeKeywordsCheck.isSelected());
    }

    static void officeAuthorCheckActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        frame.officeAuthorText.setEnabled(frame.officeAuthorCheck.isSelected());
    }

    static void officeSubjectCheckActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        frame.officeSubjectText.setEnabled(frame.officeSubjectCheck.isSelected());
    }

    static void officeTitleCheckActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        frame.officeTitleText.setEnabled(frame.officeTitleCheck.isSelected());
    }

    static void officeCategoryCheckActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        frame.officeCategoryText.setEnabled(frame.officeCategoryCheck.isSelected());
    }

    static void officeStatusCheckActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        frame.officeStatusText.setEnabled(frame.officeStatusCheck.isSelected());
    }

    static void officeModifiedByCheckActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        frame.officeModifiedByText.setEnabled(frame.officeModifiedByCheck.isSelected());
    }

    static void officeRevisionCheckActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        frame.officeRevisionSpinner.setEnabled(frame.officeRevisionCheck.isSelected());
    }

    static void officeTemplateCheckActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        frame.officeTemplateText.setEnabled(frame.officeTemplateCheck.isSelected());
    }

    static void officeApplicationCheckActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        frame.officeApplicationText.setEnabled(frame.officeApplicationCheck.isSelected());
    }

    static void officeEditTimeCheckActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        frame.officeEditTimeSpinner.setEnabled(frame.officeEditTimeCheck.isSelected());
    }

    static void officeContentTypeCheckActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        frame.officeContentTypeText.setEnabled(frame.officeContentTypeCheck.isSelected());
    }

    static void officePrintDateCheckActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        frame.officePrintDateText.setEnabled(frame.officePrintDateCheck.isSelected());
    }

    static void officeCommentsCheckActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        frame.officeCommentsArea.setEnabled(frame.officeCommentsCheck.isSelected());
    }

    /**
     * The table and add button follow the tick. Edit and delete follow it only when rows exist, so
     * an empty table never enables them. A cell being edited is committed so its text is not lost.
     */
    static void officeCustomPropsCheckActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        frame.officePropsTable.setEnabled(frame.officeCustomPropsCheck.isSelected());
        frame.officeAddPropButton.setEnabled(frame.officeCustomPropsCheck.isSelected());
        if (frame.officePropsTable.getRowCount() > 0) {
            officeEditPropButton.setEnabled(frame.officeCustomPropsCheck.isSelected());
            officeDeletePropButton.setEnabled(frame.officeCustomPropsCheck.isSelected());
        }
        if (frame.officePropsTable.isEditing()) {
            int editingRow = frame.officePropsTable.getEditingRow();
            int editingColumn = frame.officePropsTable.getEditingColumn();
            frame.officePropsTable.getCellEditor(editingRow, editingColumn).stopCellEditing();
        }
    }

    static void officeEditPropButtonActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        // Editing needs exactly one selected row; the selected row array is passed where the add
        // handler passes null, with the "MO" code.
        if (frame.officePropsTable.getSelectedRows().length == 1) {
            DefaultTableModel model = (DefaultTableModel) frame.officePropsTable.getModel();
            frame.setEnabled(false);
            CustomPropertyFrame dialog = new CustomPropertyFrame(model,
                    frame.officePropsTable.getSelectedRows(), "MO", frame.getName());
            dialog.pack();
            dialog.setLocationRelativeTo(frame);
            dialog.setVisible(true);
            return;
        }
        // Zero or several selected rows show the seleccionaUnaPropiedadEditarMsg message with icon
        // 3 instead.
        frame.showMessage(frame.messages.getString("seleccionaUnaPropiedadEditarMsg"),
                frame.messages.getString("msgFicherosSeleccionados"), 3);
    }

    static void officePrintDateTextMouseClicked(BatchProcessFrame frame, MouseEvent event) {
        // Only an enabled field, one whose box is ticked, opens the dialog; it gets the field, the
        // jCheckFechaImpresion key, null and this frame's name, and the frame is disabled
        // meanwhile.
        if (frame.officePrintDateText.isEnabled()) {
            frame.setEnabled(false);
            CustomPropertyFrame dialog = new CustomPropertyFrame(frame.officePrintDateText,
                    "jCheckFechaImpresion", null, frame.getName());
            dialog.pack();
            dialog.setLocationRelativeTo(frame);
            dialog.setVisible(true);
        }
    }

    static void officeCreatedTextMouseClicked(BatchProcessFrame frame, MouseEvent event) {
        // Same rule as the print date field, with the checkboxCreado key; a click on the disabled
        // field does nothing.
        if (frame.officeCreatedText.isEnabled()) {
            frame.setEnabled(false);
            CustomPropertyFrame dialog = new CustomPropertyFrame(frame.officeCreatedText,
                    "checkboxCreado", null, frame.getName());
            dialog.pack();
            dialog.setLocationRelativeTo(frame);
            dialog.setVisible(true);
        }
    }

    static void officeModifiedTextMouseClicked(BatchProcessFrame frame, MouseEvent event) {
        // Same rule again for the modified field, with the checkboxModificado key.
        if (frame.officeModifiedText.isEnabled()) {
            frame.setEnabled(false);
            CustomPropertyFrame dialog = new CustomPropertyFrame(frame.officeModifiedText,
                    "checkboxModificado", null, frame.getName());
            dialog.pack();
            dialog.setLocationRelativeTo(frame);
            dialog.setVisible(true);
        }
    }

    static void pdfDeletePropButtonActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        // Same backward removal as the office delete handler; an empty table disables the static
        // PDF edit and delete buttons.
        int[] selectedRows = frame.pdfPropsTable.getSelectedRows();
        if (selectedRows.length > 0) {
            DefaultTableModel model = (DefaultTableModel) frame.pdfPropsTable.getModel();
            for (int length = selectedRows.length; length > 0; length--) {
                model.removeRow(selectedRows[length - 1]);
            }
            if (model.getRowCount() == 0) {
                pdfDeletePropButton.setEnabled(false);
                pdfEditPropButton.setEnabled(false);
            }
            return;
        }
        frame.showMessage(frame.messages.getString("seleccionaUnaPropiedadBorrarMsg"),
                frame.messages.getString("msgFicherosSeleccionados"), 3);
    }

    static void pdfAddPropButtonActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        DefaultTableModel model = (DefaultTableModel) frame.pdfPropsTable.getModel();
        boolean allNamed = true;
        // A pending cell edit is committed only when the table has rows, before the names are
        // checked.
        if (frame.pdfPropsTable.isEditing()) {
            int editingRow = frame.pdfPropsTable.getEditingRow();
            int editingColumn = frame.pdfPropsTable.getEditingColumn();
            if (frame.pdfPropsTable.getRowCount() > 0) {
                frame.pdfPropsTable.getCellEditor(editingRow, editingColumn).stopCellEditing();
            }
        }
        // A blank name gives a warning with icon 2, and the dialog still opens with the "PDF" code
        // and no selected rows.
        for (int i = 0; i < model.getRowCount(); i++) {
            if (model.getValueAt(i, 0).toString().trim().length() <= 0) {
                allNamed = false;
            }
        }
        if (!allNamed) {
            frame.showMessage(frame.messages.getString("anadirPropPersonalizada"),
                    frame.messages.getString("msgFicherosSeleccionados"), 2);
        }
        frame.setEnabled(false);
        CustomPropertyFrame dialog = new CustomPropertyFrame(model, null, "PDF", frame.getName());
        dialog.pack();
        dialog.setLocationRelativeTo(frame);
        dialog.setVisible(true);
    }

    static void pdfProducerToolCheckActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        // Each PDF checkbox handler from here to the title box copies the tick onto its field's
        // enabled state; buildPdfMetadata reads only the tick.
        frame.pdfProducerToolText.setEnabled(frame.pdfProducerToolCheck.isSelected());
    }

    static void pdfCreatorToolCheckActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        frame.pdfCreatorToolText.setEnabled(frame.pdfCreatorToolCheck.isSelected());
    }

    static void pdfModifiedCheckActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        frame.pdfModifiedText.setEnabled(frame.pdfModifiedCheck.isSelected());
    }

    static void pdfCreatedCheckActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        frame.pdfCreatedText.setEnabled(frame.pdfCreatedCheck.isSelected());
    }

    static void pdfKeywordsCheckActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        frame.pdfKeywordsText.setEnabled(frame.pdfKeywordsCheck.isSelected());
    }

    static void pdfAuthorCheckActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        frame.pdfAuthorText.setEnabled(frame.pdfAuthorCheck.isSelected());
    }

    static void pdfSubjectCheckActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        frame.pdfSubjectText.setEnabled(frame.pdfSubjectCheck.isSelected());
    }

    static void pdfTitleCheckActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        frame.pdfTitleText.setEnabled(frame.pdfTitleCheck.isSelected());
    }

    static void pdfCustomPropsCheckActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        // The table and add button follow the tick; delete and edit follow it only when rows
        // exist. An open cell edit is committed either way.
        frame.pdfPropsTable.setEnabled(frame.pdfCustomPropsCheck.isSelected());
        frame.pdfAddPropButton.setEnabled(frame.pdfCustomPropsCheck.isSelected());
        if (frame.pdfPropsTable.getRowCount() > 0) {
            pdfDeletePropButton.setEnabled(frame.pdfCustomPropsCheck.isSelected());
            pdfEditPropButton.setEnabled(frame.pdfCustomPropsCheck.isSelected());
        }
        if (frame.pdfPropsTable.isEditing()) {
            int editingRow = frame.pdfPropsTable.getEditingRow();
            int editingColumn = frame.pdfPropsTable.getEditingColumn();
            frame.pdfPropsTable.getCellEditor(editingRow, editingColumn).stopCellEditing();
        }
    }

    static void pdfEditPropButtonActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        // Exactly one selected row opens the dialog with that row and the "PDF" code; otherwise a
        // message with icon 3 is shown.
        if (frame.pdfPropsTable.getSelectedRows().length == 1) {
            DefaultTableModel model = (DefaultTableModel) frame.pdfPropsTable.getModel();
            frame.setEnabled(false);
            CustomPropertyFrame dialog = new CustomPropertyFrame(model,
                    frame.pdfPropsTable.getSelectedRows(), "PDF", frame.getName());
            dialog.pack();
            dialog.setLocationRelativeTo(frame);
            dialog.setVisible(true);
            return;
        }
        frame.showMessage(frame.messages.getString("seleccionaUnaPropiedadEditarMsg"),
                frame.messages.getString("msgFicherosSeleccionados"), 3);
    }

    static void pdfCreatedTextMouseClicked(BatchProcessFrame frame, MouseEvent event) {
        // Only an enabled created field opens the dialog, with the checkboxCreado key; the frame
        // stays disabled while it is open.
        if (frame.pdfCreatedText.isEnabled()) {
            frame.setEnabled(false);
            CustomPropertyFrame dialog = new CustomPropertyFrame(frame.pdfCreatedText,
                    "checkboxCreado", null, frame.getName());
            dialog.pack();
            dialog.setLocationRelativeTo(frame);
            dialog.setVisible(true);
        }
    }

    static void pdfModifiedTextMouseClicked(BatchProcessFrame frame, MouseEvent event) {
        // Same rule for the modified field, with the checkboxModificado key.
        if (frame.pdfModifiedText.isEnabled()) {
            frame.setEnabled(false);
            CustomPropertyFrame dialog = new CustomPropertyFrame(frame.pdfModifiedText,
                    "checkboxModificado", null, frame.getName());
            dialog.pack();
            dialog.setLocationRelativeTo(frame);
            dialog.setVisible(true);
        }
    }

    static void odfDeletePropButtonActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        // Backward removal again; once the OpenDocument table is empty its static edit and delete
        // buttons are disabled.
        int[] selectedRows = frame.odfPropsTable.getSelectedRows();
        if (selectedRows.length > 0) {
            DefaultTableModel model = (DefaultTableModel) frame.odfPropsTable.getModel();
            for (int length = selectedRows.length; length > 0; length--) {
                model.removeRow(selectedRows[length - 1]);
            }
            if (model.getRowCount() == 0) {
                odfDeletePropButton.setEnabled(false);
                odfEditPropButton.setEnabled(false);
            }
            return;
        }
        frame.showMessage(frame.messages.getString("seleccionaUnaPropiedadBorrarMsg"),
                frame.messages.getString("msgFicherosSeleccionados"), 3);
    }

    static void odfAddPropButtonActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        DefaultTableModel model = (DefaultTableModel) frame.odfPropsTable.getModel();
        boolean allNamed = true;
        // Any cell in edit is committed when rows exist, so the blank-name scan sees its text.
        if (frame.odfPropsTable.isEditing()) {
            int editingRow = frame.odfPropsTable.getEditingRow();
            int editingColumn = frame.odfPropsTable.getEditingColumn();
            if (frame.odfPropsTable.getRowCount() > 0) {
                frame.odfPropsTable.getCellEditor(editingRow, editingColumn).stopCellEditing();
            }
        }
        for (int i = 0; i < model.getRowCount(); i++) {
            if (model.getValueAt(i, 0).toString().trim().length() <= 0) {
                allNamed = false;
            }
        }
        if (!allNamed) {
            frame.showMessage(frame.messages.getString("anadirPropPersonalizada"),
                    frame.messages.getString("msgFicherosSeleccionados"), 2);
        }
        // The dialog opens with the "OO" code and no selected rows, after a warning with icon 2 if
        // a name was blank.
        frame.setEnabled(false);
        CustomPropertyFrame dialog = new CustomPropertyFrame(model, null, "OO", frame.getName());
        dialog.pack();
        dialog.setLocationRelativeTo(frame);
        dialog.setVisible(true);
    }

    static void odfModifiedCheckActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        // Each OpenDocument checkbox handler from here to the comments box mirrors its tick onto
        // its field; buildOdfMetadata reads only the tick.
        frame.odfModifiedText.setEnabled(frame.odfModifiedCheck.isSelected());
    }

    static void odfCreatedCheckActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        frame.odfCreatedText.setEnabled(frame.odfCreatedCheck.isSelected());
    }

    static void odfKeywordsCheckActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        frame.odfKeywordsText.setEnabled(frame.odfKeywordsCheck.isSelected());
    }

    static void odfAuthorCheckActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        frame.odfAuthorText.setEnabled(frame.odfAuthorCheck.isSelected());
    }

    static void odfSubjectCheckActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        frame.odfSubjectText.setEnabled(frame.odfSubjectCheck.isSelected());
    }

    static void odfTitleCheckActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        frame.odfTitleText.setEnabled(frame.odfTitleCheck.isSelected());
    }

    static void odfPrintedByCheckActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        frame.odfPrintedByText.setEnabled(frame.odfPrintedByCheck.isSelected());
    }

    static void odfModifiedByCheckActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        frame.odfModifiedByText.setEnabled(frame.odfModifiedByCheck.isSelected());
    }

    static void odfRevisionCheckActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        frame.odfRevisionSpinner.setEnabled(frame.odfRevisionCheck.isSelected());
    }

    static void odfApplicationCheckActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        frame.odfApplicationText.setEnabled(frame.odfApplicationCheck.isSelected());
    }

    static void odfEditTimeCheckActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        frame.odfEditTimeSpinner.setEnabled(frame.odfEditTimeCheck.isSelected());
    }

    static void odfPrintDateCheckActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        frame.odfPrintDateText.setEnabled(frame.odfPrintDateCheck.isSelected());
    }

    static void odfCommentsCheckActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        frame.odfCommentsArea.setEnabled(frame.odfCommentsCheck.isSelected());
    }

    static void odfCustomPropsCheckActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        // Table and add button follow the tick; edit and delete follow it only when rows exist,
        // and an open cell edit is committed.
        frame.odfPropsTable.setEnabled(frame.odfCustomPropsCheck.isSelected());
        frame.odfAddPropButton.setEnabled(frame.odfCustomPropsCheck.isSelected());
        if (frame.odfPropsTable.getRowCount() > 0) {
            odfEditPropButton.setEnabled(frame.odfCustomPropsCheck.isSelected());
            odfDeletePropButton.setEnabled(frame.odfCustomPropsCheck.isSelected());
        }
        if (frame.odfPropsTable.isEditing()) {
            int editingRow = frame.odfPropsTable.getEditingRow();
            int editingColumn = frame.odfPropsTable.getEditingColumn();
            frame.odfPropsTable.getCellEditor(editingRow, editingColumn).stopCellEditing();
        }
    }

    static void odfEditPropButtonActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        // One selected row opens the dialog with the "OO" code; any other count shows a message
        // with icon 3.
        if (frame.odfPropsTable.getSelectedRows().length == 1) {
            DefaultTableModel model = (DefaultTableModel) frame.odfPropsTable.getModel();
            frame.setEnabled(false);
            CustomPropertyFrame dialog = new CustomPropertyFrame(model,
                    frame.odfPropsTable.getSelectedRows(), "OO", frame.getName());
            dialog.pack();
            dialog.setLocationRelativeTo(frame);
            dialog.setVisible(true);
            return;
        }
        frame.showMessage(frame.messages.getString("seleccionaUnaPropiedadEditarMsg"),
                frame.messages.getString("msgFicherosSeleccionados"), 3);
    }

    static void odfPrintDateTextMouseClicked(BatchProcessFrame frame, MouseEvent event) {
        // An enabled print date field opens the dialog with the jCheckFechaImpresion key; a
        // disabled one ignores the click.
        if (frame.odfPrintDateText.isEnabled()) {
            frame.setEnabled(false);
            CustomPropertyFrame dialog = new CustomPropertyFrame(frame.odfPrintDateText,
                    "jCheckFechaImpresion", null, frame.getName());
            dialog.pack();
            dialog.setLocationRelativeTo(frame);
            dialog.setVisible(true);
        }
    }

    static void odfCreatedTextMouseClicked(BatchProcessFrame frame, MouseEvent event) {
        // Same for the created field with the checkboxCreado key.
        if (frame.odfCreatedText.isEnabled()) {
            frame.setEnabled(false);
            CustomPropertyFrame dialog = new CustomPropertyFrame(frame.odfCreatedText,
                    "checkboxCreado", null, frame.getName());
            dialog.pack();
            dialog.setLocationRelativeTo(frame);
            dialog.setVisible(true);
        }
    }

    static void odfModifiedTextMouseClicked(BatchProcessFrame frame, MouseEvent event) {
        // Same for the modified field with the checkboxModificado key.
        if (frame.odfModifiedText.isEnabled()) {
            frame.setEnabled(false);
            CustomPropertyFrame dialog = new CustomPropertyFrame(frame.odfModifiedText,
                    "checkboxModificado", null, frame.getName());
            dialog.pack();
            dialog.setLocationRelativeTo(frame);
            dialog.setVisible(true);
        }
    }

    // Shows the context menu; metadata can only be shown for a single selected file
    static void fileListMouseClicked(BatchProcessFrame frame, MouseEvent event) {
        // Only a right click shows the menu. Delete is enabled whatever is selected, and
        // deleteFilesItemActionPerformed does nothing when the selection is empty.
        if (SwingUtilities.isRightMouseButton(event)) {
            if (fileList.getSelectedIndices().length == 1) {
                frame.showMetadataItem.setEnabled(true);
                frame.deleteItem.setEnabled(true);
            } else {
                frame.showMetadataItem.setEnabled(false);
                frame.deleteItem.setEnabled(true);
            }
            frame.popupMenu.show(fileList, event.getX(), event.getY());
        }
    }

    /**
     * Removal runs from the last selected index to the first, as in the popup delete.
     */
    static void fileListKeyPressed(BatchProcessFrame frame, KeyEvent event) {
        // Only the Delete key acts, and only with at least one file selected; the DefaultListModel
        // cast holds because filterFiles installs one.
        if (fileList.getSelectedIndices().length > 0 && event.getKeyCode() == KeyEvent.VK_DELETE) {
            int[] selectedIndices = fileList.getSelectedIndices();
            DefaultListModel model = (DefaultListModel) fileList.getModel();
            for (int length = selectedIndices.length; length > 0; length--) {
                model.removeElementAt(selectedIndices[length - 1]);
            }
        }
    }

    static void newFilesRadioActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        // Choosing new files allows picking a folder and disables Process until one is chosen.
        frame.openFolderButton.setEnabled(true);
        frame.processButton.setEnabled(false);
    }

    static void overwriteRadioActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        // Overwrite needs no folder, so Process is enabled, the folder button disabled and any
        // chosen folder cleared.
        frame.processButton.setEnabled(true);
        frame.openFolderButton.setEnabled(false);
        frame.outputFileText.setText("");
    }

    static void openFolderButtonActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        // The chooser has no parent, so always-on-top is dropped while it is open to keep it from
        // being hidden, and restored at the end whatever the outcome.
        frame.setAlwaysOnTop(false);
        JFileChooser chooser = new JFileChooser();
        MetaCleanMain.disableHomeFolderButtons(chooser);
        chooser.setDialogTitle(frame.messages.getString("ventanaSeleccionaFicheros"));
        chooser.setMultiSelectionEnabled(false);
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        chooser.setAcceptAllFileFilterUsed(false);
        chooser.setLocale(MetaCleanMain.locale);
        // Only a confirmed choice changes anything. The path is shown even when not writable; a
        // writable folder starts the "freeSpace" task on it, while a folder without write
        // permission shows a warning and disables Process.
        if (chooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
            frame.outputFileText.setText(chooser.getSelectedFile().toString());
            if (chooser.getSelectedFile().canWrite()) {
                String message = frame.messages.getString("batchProcessFreeSpaceMsg");
                frame.showProgress(frame, message, chooser.getSelectedFile().toString(), "freeSpace");
            } else {
                JOptionPane.showMessageDialog(frame, frame.messages.getString("batchProcesspermisoEscritura"),
                        frame.messages.getString("seleccionaUnDirectorioMsg"), JOptionPane.WARNING_MESSAGE);
                frame.processButton.setEnabled(false);
            }
        }
        frame.setAlwaysOnTop(true);
    }

    // Starts processing, or cancels it if a worker is already running
    static void processButtonActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        // A non-null worker means a batch was started and not yet cleared, so this press cancels
        // instead of starting.
        if (frame.worker != null) {
            frame.cancelProcessing();
            return;
        }
        // An empty list skips straight to the listaFicherosMsg warning below.
        if (fileList.getModel().getSize() > 0) {
            Object[] options = {frame.messages.getString("batchProcessBotonProcesar"),
                frame.messages.getString("batchProcessBotonCancelar")};
            // The result is 0 only for the first option; closing the dialog returns -1, so nothing
            // starts.
            int choice = JOptionPane.showOptionDialog(frame,
                    frame.messages.getString("batchProcessNumeroFicheros").replace("XXX",
                            String.valueOf(fileList.getModel().getSize())),
                    frame.messages.getString("batchProcessTab1"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
            if (choice == 0) {
                // These checks run in order and each returns before anything is built. A trial run
                // allows at most 3 files, so a list of 4 shows LicenciaTrialBatchProcess.
                if (MetaCleanMain.license.isTrial() && fileList.getModel().getSize() > 3) {
                    frame.showMessage(frame.messages.getString("LicenciaTrialBatchProcess"),
                            frame.messages.getString("LicenciaNoValidaTitulo"), 2);
                    return;
                }
                // An expired trial shows msgTrialSegundaVuelta on its second round; otherwise it
                // drops always-on-top and opens a TrialDialog, and the batch is not started either
                // way.
                if (MetaCleanMain.license.isTrial() && MetaCleanMain.license.isTrialExpired()) {
                    if (MetaCleanMain.license.isSecondTrialRound()) {
                        frame.showMessage(frame.messages.getString("msgTrialSegundaVuelta"),
                                frame.messages.getString("msgFicherosSeleccionados"), 2);
                        return;
                    }
                    frame.setAlwaysOnTop(false);
                    TrialDialog dialog = new TrialDialog(frame.getName());
                    dialog.pack();
                    dialog.setLocationRelativeTo(frame);
                    dialog.setVisible(true);
                    return;
                }
                // A trial without its temporary files shows msgFicherosTmp with "XXX" replaced by
                // the java.io.tmpdir path.
                if (MetaCleanMain.license.isTrial() && !MetaCleanMain.license.hasTempFiles()) {
                    String tempDir = System.getProperty("java.io.tmpdir");
                    frame.showMessage(frame.messages.getString("msgFicherosTmp").replace("XXX", tempDir),
                            frame.messages.getString("msgFicherosSeleccionados"), 2);
                    return;
                }
                // A trial whose temporary files fail the tamper check shows
                // msgFicherosTmpManipulados and stops.
                if (MetaCleanMain.license.isTrial() && MetaCleanMain.license.tempFilesTampered()) {
                    frame.showMessage(frame.messages.getString("msgFicherosTmpManipulados"),
                            frame.messages.getString("msgFicherosSeleccionados"), 2);
                    return;
                }
                // `metadata` is null if the builder hit an exception: the save error is shown and
                // nothing starts, as when the main window saves one file.
                if (frame.templateType.equals("PDF")) {
                    frame.metadata = frame.buildPdfMetadata();
                } else if (frame.templateType.equals("MO")) {
                    frame.metadata = frame.buildOfficeMetadata();
                } else if (frame.templateType.equals("OO")) {
                    frame.metadata = frame.buildOdfMetadata();
                }
                if (frame.metadata == null) {
                    frame.showMessage(frame.messages.getString("errorGuardarFichero"),
                            frame.messages.getString("tituloVentanaGuardando"), 2);
                    return;
                }
                // This must come before setMaximum: it sets fileCount from the list, so with 5
                // files the bar's maximum becomes 5.
                frame.setControlsEnabled(false);
                frame.progressBar.setMaximum(frame.fileCount);
                // The window is reused, so the bar still holds the end of the last batch.
                frame.progressBar.setValue(0);
                frame.progressBar.setStringPainted(true);
                // The worker gets the template built above; the progress listener is attached
                // before execute so it sees every event.
                frame.worker = new BatchProcessWorker(frame, frame.metadata);
                frame.worker.addPropertyChangeListener(new WorkerProgressListener(frame));
                frame.worker.execute();
                // For trials that limit batch use, the file count is passed to
                // CryptoUtils.checkUsageCounter after the worker has started.
                if (MetaCleanMain.license.isTrial() && MetaCleanMain.license.limitsBatchUsage()) {
                    CryptoUtils.checkUsageCounter(frame.fileCount, false);
                }
            }
            return;
        }
        // Reached only when the list is empty.
        frame.showMessage(frame.messages.getString("listaFicherosMsg"),
                frame.messages.getString("ventanaSeleccionaFicheros"), 2);
    }

    static void backButtonActionPerformed(BatchProcessFrame frame, ActionEvent event) {
        // Disposing closes the window, which also delivers windowClosed to the listener registered
        // in initComponents.
        frame.dispose();
    }

    // Always shown as a warning, whatever icon is passed
    static void showWarningMessage(BatchProcessFrame frame, String message, String title, int icon) {
        // Going through showMessage means the loading dialog is hidden before the warning appears.
        frame.showMessage(message, title, 2);
    }

    static boolean fillPdfTemplate(BatchProcessFrame frame, DocumentMetadata metadata) {
        // Lets code outside this class reach the private fillPdfFields; the office and
        // OpenDocument fill methods are package-visible and need no such bridge.
        return frame.fillPdfFields(metadata);
    }

    static void resetControls(BatchProcessFrame frame, boolean state) {
        // Returns the window to its idle state: list, radios, back and folder buttons enabled, new
        // files selected and Process disabled.
        frame.setControlsEnabled(true);
    }

    static BatchProcessWorker clearWorker(BatchProcessFrame frame, BatchProcessWorker worker) {
        // Clearing the field lets the next press of Process start a new batch instead of
        // cancelling; the method always returns null.
        frame.worker = null;
        return null;
    }
}
