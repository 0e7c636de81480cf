/*
 * Builds the main Swing window, which lists document paths and edits the metadata of one PDF,
 * Microsoft Office or OpenDocument file at a time. A press, an arrow key or a popup item calls
 * loadSelectedFile, which resets all three panels, switches the CardLayout to the card for the
 * file's extension and starts a FileTask behind the modal Loading dialog. The fill methods copy a
 * DocumentMetadata into a panel. The build methods turn a panel back into one, which
 * saveOOXMLFields, saveOdfFields and savePdfFields hand to the DocumentMetadata writers. Each tick
 * box enables its field and decides whether that field's value is written. The static fields
 * (language, bundle, licence, file list, dialogs) are shared with other windows, and the event
 * handlers are static methods that take the frame as their first argument.
 */
package view;

import com.lowagie.text.pdf.PdfDate;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.URI;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.LayoutStyle;
import javax.swing.ScrollPaneConstants;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.text.DefaultFormatter;

import app.util.CryptoUtils;
import app.util.LicenseManager;
import controler.edit.DocumentMetadata;

/**
 * Main window: the list of selected files and, for the one file loaded from it, its metadata in
 * the PDF, Microsoft Office or OpenDocument panel. The static fields are the state the other
 * windows share with it. Its panels are those of `BatchProcessFrame`, here for one file.
 */
public class MetaCleanMain extends JFrame {

    /**
     * The window, assigned by `MainWindowLauncher` once the constructor has returned.
     */
    static MetaCleanMain instance;
    /**
     * Current language and its bundle. They are set before any other frame is built, because
     * those frames read them in their field initialisers.
     */
    static Locale locale = Locale.getDefault();
    /**
     * Loaded during class initialisation with the default locale and replaced by setLanguage.
     * getString throws MissingResourceException for a key that neither the chosen bundle nor its
     * base holds, so every key read in this class must be present there.
     */
    static ResourceBundle messages = ResourceBundle.getBundle("properties.MyResources", locale);
    /**
     * Created once during class initialisation and read by saveFile for the trial checks and by
     * addFilesItemActionPerformed to decide which document families the chooser offers.
     */
    public static LicenseManager license = new LicenseManager();
    /**
     * The family chosen for the batch ("MO", "OO" or "PDF"); it filters what may be dropped on the
     * batch list.
     */
    static String batchType = "";
    /**
     * The main list of absolute paths. Other windows replace its model with their results.
     */
    static JList fileList;
    /**
     * One dialog, built by the constructor and reused by runTask for every load and save.
     * showMessage hides it before any message is shown.
     */
    static Loading loadingDialog;
    /**
     * The only write in this class is the null that setLanguage stores, so that a batch editor
     * holding texts in the old language is not kept.
     */
    static BatchProcessFrame metadataEditor;
    /**
     * Replaced by a fresh search window each time metadataSearchItemActionPerformed runs. The
     * earlier one is not reused.
     */
    static SearchMetadataFrame metadataDialog;
    /**
     * Static, as in `BatchProcessFrame`, so that `OkButtonListener` can enable them after adding
     * a property.
     */
    static JButton pdfEditPropButton, pdfRemovePropButton, officeEditPropButton,
            officeRemovePropButton, odfEditPropButton, odfRemovePropButton;
    /**
     * One tick box per metadata field. Ticking a box enables its field through the matching
     * handler below. The build methods use a field's text only while its box is ticked; otherwise
     * they send an empty string, null or zero, or, for PDF dates, nothing.
     */
    JCheckBox officeCompanyCheck, officeManagerCheck, officeModifiedCheck, officeCreatedCheck,
              officeKeywordsCheck, officeAuthorCheck, officeSubjectCheck, officeTitleCheck,
              officeCategoryCheck, officeStatusCheck, officeModifiedByCheck, officeRevisionCheck,
              officeTemplateCheck, officeApplicationCheck, officeEditTimeCheck,
              officeContentTypeCheck, officePrintDateCheck, officeCommentsCheck,
              officeCustomPropsCheck, pdfProducerToolCheck, pdfCreatorToolCheck,
              pdfModifiedCheck, pdfCreatedCheck, pdfKeywordsCheck, pdfAuthorCheck,
              pdfSubjectCheck, pdfTitleCheck, pdfCustomPropsCheck, odfModifiedCheck,
              odfCreatedCheck, odfKeywordsCheck, odfAuthorCheck, odfSubjectCheck, odfTitleCheck,
              odfPrintedByCheck, odfModifiedByCheck, odfRevisionCheck, odfApplicationCheck,
              odfEditTimeCheck, odfPrintDateCheck, odfCommentsCheck, odfCustomPropsCheck;
    /**
     * Every field starts disabled. The fill methods enable and fill only those that have a value
     * in the loaded file. The created, modified and print-date fields take their text only from
     * the click-opened date dialog, because typing into them is consumed.
     */
    JTextField officeAuthorText, officeSubjectText, officeTitleText, officeManagerText,
               officeCompanyText, officeKeywordsText, officeCategoryText, officeStatusText,
               officeModifiedByText, officeTemplateText, officeApplicationText,
               officeContentTypeText, officePrintDateText, officeCreatedText, officeModifiedText,
               pdfAuthorText, pdfSubjectText, pdfTitleText, pdfCreatorToolText,
               pdfProducerToolText, pdfKeywordsText, pdfCreatedText, pdfModifiedText,
               odfAuthorText, odfSubjectText, odfTitleText, odfKeywordsText, odfPrintedByText,
               odfModifiedByText, odfApplicationText, odfPrintDateText, odfCreatedText,
               odfModifiedText;
    /**
     * Trimmed by the Office and ODF build methods into the description, and only while the
     * comments box is ticked.
     */
    JTextArea officeCommentsArea, odfCommentsArea;
    /**
     * The edit-time spinners hold Long values, which the build methods cast to Long. The revision
     * spinners hold Integer values, which are read back through toString. The reset paths of the
     * fill methods set each kind to 0 with its own type.
     */
    JSpinner officeEditTimeSpinner, officeRevisionSpinner, odfEditTimeSpinner,
             odfRevisionSpinner;
    /**
     * Two-column name/value tables of custom properties. Code here casts each model to
     * DefaultTableModel, so any model put on these tables must extend it.
     */
    JTable officePropsTable, pdfPropsTable, odfPropsTable;
    /**
     * Instance fields, switched on together with the static edit and remove buttons by
     * enableProperties and by the fill methods when properties are present.
     */
    JButton officeAddPropButton, pdfAddPropButton, odfAddPropButton;
    private JLabel officePropsLabel, officeMinutesLabel, pdfPropsLabel, odfPropsLabel,
                   odfMinutesLabel;
    private JTextPane officeNoticePane, pdfNoticePane, odfNoticePane;
    private JPanel officePanel, pdfPanel, odfPanel;
    private JScrollPane officeScroll, officePropScroll, officeNoticeScroll, officeCommentsScroll,
                        pdfScroll, pdfPropScroll, pdfNoticeScroll, odfScroll, odfPropScroll,
                        odfNoticeScroll, odfCommentsScroll;
    private JPanel listPanel, metadataPanel;
    private JScrollPane listScroll;
    /**
     * Right-click menu of the file list. fileListMousePressed enables its show item only for a
     * single selection before showing the menu.
     */
    JPopupMenu popupMenu;
    JMenuItem deleteItem, showMetadataItem;
    private JMenuBar menuBar;
    /**
     * Each menu gets a mouse listener, and the matching menu-entered handler enables the menu's
     * items when the pointer enters. This is where the save and batch items re-check their
     * conditions.
     */
    private JMenu filesMenu, saveMenu, searchMenu, batchMenu, activationMenu, languageMenu;
    JMenuItem addFilesItem, saveItem, saveAsItem, fileSearchItem, metadataSearchItem, batchItem,
            activateItem, spanishItem, englishItem;
    /**
     * The file whose metadata is shown, and its lower-case extension; null while none is loaded.
     */
    String currentPath, currentExt;
    /**
     * Built on first use by batchItemActionPerformed and shown again on later openings instead of
     * being rebuilt.
     */
    private BatchTypeFrame batchTypeFrame;
    /**
     * Built on first use by fileSearchItemActionPerformed. Later openings call reinitialize on the
     * same frame with the main list and "ALL".
     */
    private FileSearchFrame fileSearchFrame;
    /**
     * Supplies the number from 0 to 9999 in the temporary name that targetOf gives to a save over
     * the input file.
     */
    Random randomGen = new Random();

    /**
     * The order matters. initComponents creates every component, the key consumers then need the
     * date fields to exist, and bindListSelection needs fileList. The loading dialog and the empty
     * card come last.
     */
    public MetaCleanMain() {
        // The name is passed to TrialDialog, CustomPropertyFrame and FileSearchFrame through
        // getName.
        setName("MetaCleanMain");
        // Closing this window ends the whole application, not only the window.
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setIconImage(new ImageIcon(getClass().getResource("/img/iconos/16x16/logos_productos.png")).getImage());
        initComponents();
        // The date fields are set only through the dialog that a click opens.
        pdfCreatedText.addKeyListener(new MainPdfCreatedKeyConsumer(this));
        pdfModifiedText.addKeyListener(new MainPdfModifiedKeyConsumer(this));
        officeCreatedText.addKeyListener(new MainOfficeCreatedKeyConsumer(this));
        officeModifiedText.addKeyListener(new MainOfficeModifiedKeyConsumer(this));
        officePrintDateText.addKeyListener(new MainOfficePrintDateKeyConsumer(this));
        odfCreatedText.addKeyListener(new MainOdfCreatedKeyConsumer(this));
        odfModifiedText.addKeyListener(new MainOdfModifiedKeyConsumer(this));
        odfPrintDateText.addKeyListener(new MainOdfPrintDateKeyConsumer(this));
        // Built after initComponents. runTask and showMessage both dereference it, so neither may
        // run before the constructor reaches this line.
        loadingDialog = new Loading();
        // With false the main list is not tied to the batch family, unlike a list bound with true.
        bindListSelection(fileList, false);
        // Starts on the empty card with the metadata panel disabled, matching currentPath still
        // being null.
        showPanel(null);
    }

    /**
     * Creates and lays out every component, registering the forwarders in their numbered order:
     * popup, list, the PDF, Office and ODF panels, then the menus.
     */
    private void initComponents() {
        // Every component is constructed before any is configured, so that listener registration
        // and the group layouts below can refer to any of them.
        popupMenu = new JPopupMenu();
        deleteItem = new JMenuItem();
        showMetadataItem = new JMenuItem();
        listPanel = new JPanel();
        listScroll = new JScrollPane();
        fileList = new JList();
        metadataPanel = new JPanel();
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
        officeRemovePropButton = new JButton();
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
        pdfRemovePropButton = new JButton();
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
        odfRemovePropButton = new JButton();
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
        menuBar = new JMenuBar();
        filesMenu = new JMenu();
        addFilesItem = new JMenuItem();
        saveMenu = new JMenu();
        saveItem = new JMenuItem();
        saveAsItem = new JMenuItem();
        searchMenu = new JMenu();
        fileSearchItem = new JMenuItem();
        metadataSearchItem = new JMenuItem();
        batchMenu = new JMenu();
        batchItem = new JMenuItem();
        activationMenu = new JMenu();
        activateItem = new JMenuItem();
        languageMenu = new JMenu();
        spanishItem = new JMenuItem();
        englishItem = new JMenuItem();

        // Popup item listeners: the delete item leads to removeSelectedFiles, and the show item
        // loads the single selected file into its panel.
        deleteItem.addActionListener(new MainRemoveFilesMenuListener(this));
        popupMenu.add(deleteItem);
        showMetadataItem.addActionListener(new MetaCleanActionForwarder100(this));
        popupMenu.add(showMetadataItem);

        // The content layout needs 14 + 456 + 18 + 464 + 10 = 962 pixels across and 10 + 540 + 10
        // = 560 down. This 990 by 620 preferred frame size also holds the title bar and the menu
        // bar.
        setPreferredSize(new Dimension(990, 620));

        // removeSelectedFiles casts this model to DefaultListModel, so any model that other
        // windows later put on the list must also be a DefaultListModel.
        fileList.setModel(new DefaultListModel());
        // Mouse and key events on the list reach the static fileList handlers: a press loads or
        // opens the popup, Delete removes, and the arrow keys load the entry reached.
        fileList.addMouseListener(new MetaCleanMouseForwarder(this));
        fileList.addKeyListener(new MetaCleanKeyForwarder(this));
        listScroll.setViewportView(fileList);

        // The list's scroll pane starts at 456 by 540 and may grow without limit in both
        // directions, taking the space the fixed-width metadata panel leaves.
        GroupLayout listLayout = new GroupLayout(listPanel);
        listPanel.setLayout(listLayout);
        listLayout.setHorizontalGroup(
                listLayout.createParallelGroup(
                        GroupLayout.Alignment.LEADING).
                        addComponent(listScroll, GroupLayout.DEFAULT_SIZE, 456, Short.MAX_VALUE));
        listLayout.setVerticalGroup(
                listLayout.createParallelGroup(
                        GroupLayout.Alignment.LEADING).
                        addComponent(listScroll, GroupLayout.DEFAULT_SIZE, 540, Short.MAX_VALUE));

        // The PDF card scrolls only vertically. The horizontal policy is NEVER and the bar itself
        // is removed, so wide content is clipped rather than scrolled.
        pdfScroll.setBorder(null);
        pdfScroll.setHorizontalScrollBarPolicy(
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        pdfScroll.setAutoscrolls(true);
        pdfScroll.setHorizontalScrollBar(null);
        pdfPanel.setMaximumSize(new Dimension(34493, 64414));
        // With a preferred height of 435, the panel gets a vertical scroll bar once the card is
        // shorter than that.
        pdfPanel.setPreferredSize(new Dimension(450, 435));
        pdfPanel.setVerifyInputWhenFocusTarget(false);
        pdfAuthorText.setEnabled(false);
        pdfSubjectText.setEnabled(false);
        pdfTitleText.setEnabled(false);
        pdfTitleText.setMaximumSize(new Dimension(6, 20));
        pdfCreatorToolText.setEnabled(false);
        pdfProducerToolText.setEnabled(false);
        pdfProducerToolText.setMaximumSize(new Dimension(6, 20));
        // The table starts with no rows. Its two headers come from the bundle and are set again by
        // applyTexts and by fillPdfFields(null), so they follow a language change.
        pdfPropsTable.setModel(new MetaCleanNonEditableTableModel(this,
            new Object[][]{},
            new Object[]{messages.getString("jTableColumn1"),
                messages.getString("jTableColumn2")}));
        pdfPropScroll.setViewportView(pdfPropsTable);
        pdfPropsLabel.setFont(new Font("Arial", 0, 12)); // NOI18N
        pdfRemovePropButton.setFont(new Font("Arial", 0, 11)); // NOI18N
        // Remove, add and edit all start disabled. fillPdfFields, when the file has properties, or
        // the custom-properties box turns them on.
        pdfRemovePropButton.setEnabled(false);
        pdfRemovePropButton.setMaximumSize(new Dimension(59, 18));
        pdfRemovePropButton.setMinimumSize(new Dimension(59, 18));
        pdfRemovePropButton.setPreferredSize(new Dimension(59, 18));
        pdfRemovePropButton.addActionListener(new MetaCleanActionForwarder600(this));
        pdfAddPropButton.setFont(new Font("Arial", 0, 11)); // NOI18N
        pdfAddPropButton.setEnabled(false);
        pdfAddPropButton.setInheritsPopupMenu(true);
        pdfAddPropButton.setMaximumSize(new Dimension(63, 18));
        pdfAddPropButton.setMinimumSize(new Dimension(63, 18));
        pdfAddPropButton.setPreferredSize(new Dimension(63, 18));
        pdfAddPropButton.addActionListener(new MetaCleanActionForwarder700(this));
        pdfNoticeScroll.setBorder(null);
        // The grey 240 background and the missing border blend the notice pane into the panel
        // around it.
        pdfNoticePane.setBackground(new Color(240, 240, 240));
        pdfNoticePane.setBorder(null);
        pdfNoticePane.setFont(new Font("Arial", 0, 12)); // NOI18N
        pdfNoticePane.setCaretColor(new Color(255, 255, 0));
        pdfNoticeScroll.setViewportView(pdfNoticePane);
        pdfProducerToolCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        pdfProducerToolCheck.addActionListener(new MetaCleanActionForwarder800(this));
        pdfCreatorToolCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        pdfCreatorToolCheck.addActionListener(new MetaCleanActionForwarder900(this));
        pdfModifiedCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        pdfModifiedCheck.addActionListener(new MetaCleanActionForwarder1000(this));
        pdfCreatedCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        pdfCreatedCheck.addActionListener(new MetaCleanActionForwarder1100(this));
        pdfKeywordsCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        pdfKeywordsCheck.addActionListener(new MetaCleanActionForwarder1200(this));
        pdfAuthorCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        pdfAuthorCheck.addActionListener(new MetaCleanActionForwarder1300(this));
        pdfSubjectCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        pdfSubjectCheck.addActionListener(new MetaCleanActionForwarder1400(this));
        pdfTitleCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        pdfTitleCheck.addActionListener(new MetaCleanActionForwarder1500(this));
        pdfKeywordsText.setEnabled(false);
        pdfCustomPropsCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        pdfCustomPropsCheck.addActionListener(new MetaCleanActionForwarder1600(this));
        pdfEditPropButton.setFont(new Font("Arial", 0, 11)); // NOI18N
        pdfEditPropButton.setEnabled(false);
        pdfEditPropButton.setPreferredSize(new Dimension(75, 18));
        pdfEditPropButton.addActionListener(new MetaCleanActionForwarder1700(this));
        pdfCreatedText.setEnabled(false);
        // A click on the creation date goes to the date dialog, while typing is swallowed by the
        // key consumer added in the constructor.
        pdfCreatedText.addMouseListener(new MainPdfCreatedMouseListener(this));
        pdfModifiedText.setEnabled(false);
        pdfModifiedText.addActionListener(new MetaCleanActionForwarder1900(this));
        pdfModifiedText.addMouseListener(new MainPdfModifiedMouseListener(this));
        GroupLayout pdfLayout = new GroupLayout(pdfPanel);
        pdfPanel.setLayout(pdfLayout);
        // Each row pairs a box on the left with a 286-pixel field on the right, joined by a gap
        // that can stretch. The notice is 418 wide, and below the 286-wide property table sit add,
        // edit and remove buttons at 89, 97 and 89 pixels.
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
                                                                                        addComponent(pdfRemovePropButton, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE))))))).
                                addContainerGap(16, Short.MAX_VALUE)));
        // Top to bottom: notice (21 high), title, subject, author, keywords, created, modified,
        // creator tool, producer tool, property label, 99-pixel table, buttons. The rows are 5
        // pixels apart, with 102 or more pixels of space at the bottom.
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
                                        addComponent(pdfAddPropButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(pdfEditPropButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(pdfRemovePropButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).
                                addContainerGap(102, Short.MAX_VALUE)));
        // The finished panel goes into its scroll pane, which is later added as the "pdf" card.
        pdfScroll.setViewportView(pdfPanel);

        // The Office card scrolls only vertically as well, with its horizontal bar removed.
        officeScroll.setBorder(null);
        officeScroll.setHorizontalScrollBarPolicy(
            ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        officeScroll.setAutoscrolls(true);
        officeScroll.setHorizontalScrollBar(null);
        // Preferred heights of 760 for the scroll pane and 750 for the panel, the largest of the
        // three cards, because the Office panel has the most rows.
        officeScroll.setPreferredSize(new Dimension(460, 760));
        officeScroll.setRequestFocusEnabled(false);

        officePanel.setMaximumSize(new Dimension(34493, 64414));
        officePanel.setPreferredSize(new Dimension(460, 750));
        officePanel.setVerifyInputWhenFocusTarget(false);

        officeAuthorText.setEnabled(false);

        officeSubjectText.setEnabled(false);

        officeTitleText.setEnabled(false);
        officeTitleText.setMaximumSize(new Dimension(6, 20));
        officeTitleText.addActionListener(new MainActionForwarder2100(this));

        officeManagerText.setEnabled(false);

        officeCompanyText.setEnabled(false);
        officeCompanyText.setMaximumSize(new Dimension(6, 20));
        officeCompanyText.setVerifyInputWhenFocusTarget(false);

        // Office custom properties use their own table model class, again seeded with no rows and
        // the two bundle headers.
        officePropsTable.setModel(new MainOfficePropsTableModel(this,
            new Object [][] {},
            new Object[]{messages.getString("jTableColumn1"),
                messages.getString("jTableColumn2")}
        ));
        officePropScroll.setViewportView(officePropsTable);

        officePropsLabel.setFont(new Font("Arial", 0, 12)); // NOI18N

        officeRemovePropButton.setFont(new Font("Arial", 0, 11)); // NOI18N
        officeRemovePropButton.setEnabled(false);
        officeRemovePropButton.setMaximumSize(new Dimension(59, 18));
        officeRemovePropButton.setMinimumSize(new Dimension(59, 18));
        officeRemovePropButton.setPreferredSize(new Dimension(59, 18));
        officeRemovePropButton.addActionListener(new MainActionForwarder2200(this));

        officeAddPropButton.setFont(new Font("Arial", 0, 11)); // NOI18N
        officeAddPropButton.setEnabled(false);
        officeAddPropButton.setInheritsPopupMenu(true);
        officeAddPropButton.setMaximumSize(new Dimension(63, 18));
        officeAddPropButton.setMinimumSize(new Dimension(63, 18));
        officeAddPropButton.setPreferredSize(new Dimension(63, 18));
        officeAddPropButton.addActionListener(new MainActionForwarder2300(this));

        officeNoticeScroll.setBorder(null);

        officeNoticePane.setBackground(new Color(240, 240, 240));
        officeNoticePane.setBorder(null);
        officeNoticePane.setFont(new Font("Arial", 0, 12)); // NOI18N
        officeNoticePane.setCaretColor(new Color(255, 255, 0));
        officeNoticeScroll.setViewportView(officeNoticePane);

        officeCompanyCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        officeCompanyCheck.addActionListener(new MainActionForwarder2400(this));

        officeManagerCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        officeManagerCheck.addActionListener(new MainActionForwarder2500(this));

        officeModifiedCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        officeModifiedCheck.addActionListener(
                new MainActionForwarder2600(this));

        officeCreatedCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        officeCreatedCheck.addActionListener(
                new MainActionForwarder2700(this));

        officeKeywordsCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        officeKeywordsCheck.addActionListener(
                new MainActionForwarder2800(this));

        officeAuthorCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        officeAuthorCheck.addActionListener(new MainActionForwarder2900(this));

        officeSubjectCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        officeSubjectCheck.addActionListener(new MainActionForwarder3000(this));

        officeTitleCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        officeTitleCheck.addActionListener(new MainActionForwarder3100(this));

        officeKeywordsText.setEnabled(false);

        officeCategoryCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        officeCategoryCheck.addActionListener(
                new MainActionForwarder3200(this));

        officeCategoryText.setEnabled(false);

        officeStatusCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        officeStatusCheck.addActionListener(
                new MainActionForwarder3300(this));

        officeStatusText.setEnabled(false);
        officeStatusText.addActionListener(
                new MainActionForwarder3400(this));

        officeModifiedByCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        officeModifiedByCheck.addActionListener(
                new MainActionForwarder3500(this));

        officeModifiedByText.setEnabled(false);

        officeTemplateText.setEnabled(false);

        officeApplicationText.setEnabled(false);
        officeApplicationText.addActionListener(
                new MainActionForwarder3600(this));

        officeRevisionCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        officeRevisionCheck.addActionListener(
                new MainActionForwarder3700(this));

        officeTemplateCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        officeTemplateCheck.addActionListener(
                new MainActionForwarder3800(this));

        officeApplicationCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        officeApplicationCheck.addActionListener(
                new MainActionForwarder3900(this));

        // Unbounded Long model with step 1 and start 0. buildOfficeMetadata casts the value to
        // Long, and fillOfficeFields resets it with 0L so that the value keeps that type.
        officeEditTimeSpinner.setModel(
                new SpinnerNumberModel(Long.valueOf(0L),
                        null, null, Long.valueOf(1L)));
        // Starts disabled. setAllowsInvalid(false) on the editor's formatter then rejects any
        // keystroke that leaves unparsable text, so commitEdit in the build method normally has a
        // number to commit.
        officeEditTimeSpinner.setEnabled(false);
        ((DefaultFormatter) ((JSpinner.DefaultEditor) officeEditTimeSpinner.getEditor()).
                getTextField().getFormatter()).setAllowsInvalid(false);

        officeEditTimeCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        officeEditTimeCheck.addActionListener(
                new MainActionForwarder4000(this));

        // The default SpinnerNumberModel holds Integer values from 0 with step 1 and no bounds.
        // Its formatter also refuses unparsable text.
        officeRevisionSpinner.setModel(new SpinnerNumberModel());
        officeRevisionSpinner.setEnabled(false);
        ((DefaultFormatter) ((JSpinner.DefaultEditor) officeRevisionSpinner.getEditor()).
                getTextField().getFormatter()).setAllowsInvalid(false);

        officeContentTypeCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        officeContentTypeCheck.addActionListener(
                new MainActionForwarder4100(this));

        officeContentTypeText.setEnabled(false);

        officePrintDateCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        officePrintDateCheck.addActionListener(
                new MetaCleanActionForwarder4200(this));

        // The comments scroll pane is set to 244 by 95 here, but the group layout below lays it
        // out at 286 wide and 50 tall.
        officeCommentsScroll.setPreferredSize(new Dimension(244, 95));

        officeCommentsArea.setColumns(20);
        officeCommentsArea.setRows(5);
        officeCommentsArea.setEnabled(false);
        officeCommentsArea.setPreferredSize(new Dimension(240, 90));
        officeCommentsScroll.setViewportView(officeCommentsArea);

        officeCommentsCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        officeCommentsCheck.addActionListener(
                new MetaCleanActionForwarder4300(this));

        officeCustomPropsCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        officeCustomPropsCheck.addActionListener(
                new MetaCleanActionForwarder4400(this));

        // Sits to the right of the 215-pixel edit-time spinner and takes its text from
        // jLabelMinutos.
        officeMinutesLabel.setFont(new Font("Arial", 0, 12)); // NOI18N
        officeMinutesLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
        officeMinutesLabel.setMaximumSize(new Dimension(57, 14));

        officeEditPropButton.setFont(new Font("Arial", 0, 11)); // NOI18N
        officeEditPropButton.setEnabled(false);
        officeEditPropButton.setPreferredSize(new Dimension(75, 18));
        officeEditPropButton.addActionListener(
                new MetaCleanActionForwarder4500(this));

        // The print, creation and modification dates stay disabled until ticked and are filled
        // only through the click-opened dialog.
        officePrintDateText.setEnabled(false);
        officePrintDateText.addMouseListener(
                new MainOfficePrintDateMouseListener(this));

        officeCreatedText.setEnabled(false);
        officeCreatedText.addMouseListener(
                new MainOfficeCreatedMouseListener(this));

        officeModifiedText.setEnabled(false);
        officeModifiedText.addMouseListener(
                new MainOfficeModifiedMouseListener(this));

        GroupLayout officeLayout = new GroupLayout(officePanel);
        officePanel.setLayout(officeLayout);
        // The box column on the left holds every Office box. The field column is 286 wide, the
        // edit-time spinner 215 plus the minutes label, the notice 419, and the property buttons
        // 89, 96 and 89.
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
                                                                                addComponent(officeRemovePropButton, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE)).
                                                                        addComponent(officePropScroll, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 286, GroupLayout.PREFERRED_SIZE).
                                                                        addGroup(officeLayout.createSequentialGroup().
                                                                                addComponent(officeEditTimeSpinner, GroupLayout.PREFERRED_SIZE, 215, GroupLayout.PREFERRED_SIZE).
                                                                                addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).
                                                                                addComponent(officeMinutesLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).
                                                                        addComponent(officePrintDateText, GroupLayout.PREFERRED_SIZE, 286, GroupLayout.PREFERRED_SIZE).
                                                                        addComponent(officeApplicationText, GroupLayout.PREFERRED_SIZE, 286, GroupLayout.PREFERRED_SIZE)))))).
                                addContainerGap(29, Short.MAX_VALUE)));
        // Top to bottom: notice, title, subject, author, keywords, created, modified, manager,
        // company, property label, 99-pixel table, buttons, category, status, modified by,
        // revision, template, application, content type, edit time, print date, 50-pixel comments.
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
                                        addComponent(officeAddPropButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(officeEditPropButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(officeRemovePropButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).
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
        // The finished Office panel becomes the content of the "office" card's scroll pane.
        officeScroll.setViewportView(officePanel);

        // The ODF scroll pane is transparent and borderless. At a preferred 460 by 605 around a
        // 460 by 640 panel, about 35 pixels of the panel scroll.
        odfScroll.setBorder(null);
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
        // The ODF custom properties use a third table model class, seeded like the other two.
        odfPropsTable.setModel(new MainOdfPropsTableModel(this,
            new Object[][]{},
            new Object[]{messages.getString("jTableColumn1"),
                messages.getString("jTableColumn2")}));
        odfPropScroll.setViewportView(odfPropsTable);
        odfPropsLabel.setFont(new Font("Arial", 0, 12)); // NOI18N
        odfRemovePropButton.setFont(new Font("Arial", 0, 11)); // NOI18N
        odfRemovePropButton.setEnabled(false);
        odfRemovePropButton.setMaximumSize(new Dimension(59, 18));
        odfRemovePropButton.setMinimumSize(new Dimension(59, 18));
        odfRemovePropButton.setPreferredSize(new Dimension(59, 18));
        odfRemovePropButton.addActionListener(
                new MainActionForwarder4900(this));
        odfAddPropButton.setFont(new Font("Arial", 0, 11)); // NOI18N
        odfAddPropButton.setEnabled(false);
        odfAddPropButton.setInheritsPopupMenu(true);
        odfAddPropButton.setMaximumSize(new Dimension(63, 18));
        odfAddPropButton.setMinimumSize(new Dimension(63, 18));
        odfAddPropButton.setPreferredSize(new Dimension(63, 18));
        odfAddPropButton.addActionListener(
                new MainActionForwarder5000(this));
        odfNoticeScroll.setBorder(null);
        odfNoticePane.setBackground(new Color(240, 240, 240));
        odfNoticePane.setBorder(null);
        odfNoticePane.setFont(new Font("Arial", 0, 12)); // NOI18N
        odfNoticePane.setCaretColor(new Color(255, 255, 0));
        odfNoticeScroll.setViewportView(odfNoticePane);
        odfModifiedCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        odfModifiedCheck.addActionListener(new MainActionForwarder5100(this));
        odfCreatedCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        odfCreatedCheck.addActionListener(new MainActionForwarder5200(this));
        odfKeywordsCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        odfKeywordsCheck.addActionListener(new MainActionForwarder5300(this));
        odfAuthorCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        odfAuthorCheck.addActionListener(new MainActionForwarder5400(this));
        odfSubjectCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        odfSubjectCheck.addActionListener(new MainActionForwarder5500(this));
        odfTitleCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        odfTitleCheck.addActionListener(new MainActionForwarder5600(this));
        odfKeywordsText.setEnabled(false);
        odfPrintedByCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        odfPrintedByCheck.addActionListener(new MainActionForwarder5700(this));
        odfPrintedByText.setEnabled(false);
        odfModifiedByCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        odfModifiedByCheck.addActionListener(new MainActionForwarder5800(this));
        odfModifiedByText.setEnabled(false);
        odfApplicationText.setEnabled(false);
        odfRevisionCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        odfRevisionCheck.addActionListener(new MainActionForwarder5900(this));
        odfApplicationCheck.setFont(new Font("Arial", 0, 12));
        odfApplicationCheck.addActionListener(new MainActionForwarder6000(this));
        // The same Long edit-time model as the Office panel, for the same cast in
        // buildOdfMetadata.
        odfEditTimeSpinner.setModel(new SpinnerNumberModel(Long.valueOf(0L),
            null, null, Long.valueOf(1L)));
        odfEditTimeSpinner.setEnabled(false);
        ((DefaultFormatter) ((JSpinner.DefaultEditor) odfEditTimeSpinner.getEditor()).
                getTextField().getFormatter()).setAllowsInvalid(false);
        odfEditTimeCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        odfEditTimeCheck.addActionListener(new MainActionForwarder6100(this));
        // An Integer revision model whose value is read back through toString.
        odfRevisionSpinner.setModel(new SpinnerNumberModel());
        odfRevisionSpinner.setEnabled(false);
        ((DefaultFormatter) ((JSpinner.DefaultEditor) odfRevisionSpinner.getEditor()).
                getTextField().getFormatter()).setAllowsInvalid(false);
        odfPrintDateCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        odfPrintDateCheck.addActionListener(new MainActionForwarder6200(this));
        // The comments area is 20 columns by 5 rows, laid out at 286 by 65 with a 4-pixel drop
        // below the top of its box.
        odfCommentsArea.setColumns(20);
        odfCommentsArea.setRows(5);
        odfCommentsArea.setEnabled(false);
        odfCommentsScroll.setViewportView(odfCommentsArea);
        odfCommentsCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        odfCommentsCheck.addActionListener(new MainActionForwarder6300(this));
        odfCustomPropsCheck.setFont(new Font("Arial", 0, 12)); // NOI18N
        odfCustomPropsCheck.addActionListener(new MainActionForwarder6400(this));
        odfMinutesLabel.setFont(new Font("Arial", 0, 12)); // NOI18N
        odfMinutesLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
        odfMinutesLabel.setMaximumSize(new Dimension(57, 14));
        odfEditPropButton.setFont(new Font("Arial", 0, 11)); // NOI18N
        odfEditPropButton.setEnabled(false);
        odfEditPropButton.setPreferredSize(new Dimension(75, 18));
        odfEditPropButton.addActionListener(new MainActionForwarder6500(this));
        odfPrintDateText.setEnabled(false);
        odfPrintDateText.addMouseListener(new MainOdfPrintDateMouseListener(this));
        odfCreatedText.setEnabled(false);
        odfCreatedText.addMouseListener(new MainOdfCreatedMouseListener(this));
        odfModifiedText.setEnabled(false);
        odfModifiedText.addMouseListener(new MainOdfModifiedMouseListener(this));
        GroupLayout odfLayout = new GroupLayout(odfPanel);
        odfPanel.setLayout(odfLayout);
        // The ODF rows share one trailing-aligned column of 286-pixel fields. The property buttons
        // are 89, 96 and 89 wide, and the edit-time spinner is 215 plus the minutes label.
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
                                                                        addComponent(odfRemovePropButton, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE)).
                                                                addComponent(odfPropScroll, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 286, GroupLayout.PREFERRED_SIZE).
                                                                addComponent(odfPrintDateText, GroupLayout.PREFERRED_SIZE, 286, GroupLayout.PREFERRED_SIZE).
                                                                addComponent(odfApplicationText, GroupLayout.PREFERRED_SIZE, 286, GroupLayout.PREFERRED_SIZE).
                                                                addGroup(odfLayout.createSequentialGroup().
                                                                        addComponent(odfEditTimeSpinner, GroupLayout.PREFERRED_SIZE, 215, GroupLayout.PREFERRED_SIZE).
                                                                        addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).
                                                                        addComponent(odfMinutesLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))))).
                                addContainerGap(30, Short.MAX_VALUE)));
        // Top to bottom: notice, title, subject, author, keywords, created, modified, modified by,
        // revision, property label, 99-pixel table, buttons, printed by, print date, application,
        // edit time, 65-pixel comments.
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
                                        addComponent(odfAddPropButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(odfEditPropButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(odfRemovePropButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).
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

        // One card per format, and an empty one while no file is loaded.
        metadataPanel.setLayout(new CardLayout());
        // The card names "none", "pdf", "office" and "odf" must match the strings showPanel passes
        // to CardLayout.show; an unknown name leaves the current card showing.
        metadataPanel.add(new JPanel(), "none");
        metadataPanel.add(pdfScroll, "pdf");
        metadataPanel.add(officeScroll, "office");
        metadataPanel.add(odfScroll, "odf");

        // Each menu gets a mouse listener for its entered handler, and each item gets an action
        // listener for its handler.
        filesMenu.addMouseListener(new MainFilesMenuMouseListener(this));
        addFilesItem.addActionListener(new MainAddFilesItemListener(this));
        filesMenu.add(addFilesItem);
        menuBar.add(filesMenu);

        saveMenu.addMouseListener(new MainSaveMenuMouseListener(this));
        // Both save items start disabled. saveMenuMouseEntered re-enables them whenever a file is
        // loaded.
        saveItem.setEnabled(false);
        saveItem.addActionListener(new MainSaveItemListener(this));
        saveMenu.add(saveItem);
        saveAsItem.setEnabled(false);
        saveAsItem.addActionListener(new MainSaveAsItemListener(this));
        saveMenu.add(saveAsItem);
        menuBar.add(saveMenu);

        searchMenu.addMouseListener(new MainSearchMenuMouseListener(this));
        fileSearchItem.addActionListener(new MainFileSearchItemListener(this));
        searchMenu.add(fileSearchItem);
        metadataSearchItem.addActionListener(new MainMetadataSearchItemListener(this));
        searchMenu.add(metadataSearchItem);
        menuBar.add(searchMenu);

        batchMenu.addMouseListener(new MainBatchMenuMouseListener(this));
        // Starts disabled. batchMenuMouseEntered enables the item once the list holds at least one
        // entry.
        batchItem.setEnabled(false);
        batchItem.addActionListener(new MainBatchItemListener(this));
        batchMenu.add(batchItem);
        menuBar.add(batchMenu);

        activationMenu.addMouseListener(new MainActivationMenuMouseListener(this));
        activateItem.addActionListener(new MainActivateItemListener(this));
        activationMenu.add(activateItem);
        menuBar.add(activationMenu);

        languageMenu.addMouseListener(new MainLanguageMenuMouseListener(this));
        spanishItem.addActionListener(new MainSpanishItemListener(this));
        languageMenu.add(spanishItem);
        englishItem.addActionListener(new MainEnglishItemListener(this));
        languageMenu.add(englishItem);
        menuBar.add(languageMenu);

        setJMenuBar(menuBar);

        GroupLayout frameLayout = new GroupLayout(getContentPane());
        getContentPane().setLayout(frameLayout);
        // The list grows with the window while the metadata panel keeps its width of 464.
        frameLayout.setHorizontalGroup(
                frameLayout.createParallelGroup(
                        GroupLayout.Alignment.LEADING).
                        addGroup(frameLayout.createSequentialGroup().
                                addGap(14, 14, 14).
                                addComponent(listPanel, GroupLayout.DEFAULT_SIZE, 456, Short.MAX_VALUE).
                                addGap(18, 18, 18).
                                addComponent(metadataPanel, GroupLayout.PREFERRED_SIZE, 464, GroupLayout.PREFERRED_SIZE).
                                addGap(10, 10, 10)));
        // Both columns start 540 high and stretch together, with 10 pixels above and below.
        frameLayout.setVerticalGroup(
                frameLayout.createParallelGroup(
                        GroupLayout.Alignment.LEADING).
                        addGroup(frameLayout.createSequentialGroup().
                                addGap(10, 10, 10).
                                addGroup(frameLayout.createParallelGroup(
                                        GroupLayout.Alignment.LEADING).
                                        addComponent(listPanel, GroupLayout.DEFAULT_SIZE, 540, Short.MAX_VALUE).
                                        addComponent(metadataPanel, GroupLayout.DEFAULT_SIZE, 540, Short.MAX_VALUE)).
                                addGap(10, 10, 10)));

        // Texts are set last, once every component exists. The same call does the whole
        // relabelling after a language change.
        applyTexts();
    }

    /**
     * Sets every text of the window from `messages`; the language items call it again.
     */
    void applyTexts() {
        // Every text of this window is set through a fixed bundle key. A missing key throws and
        // leaves the labels after it in the old language.
        setTitle(messages.getString("ventanaPrincipal"));
        deleteItem.setText(messages.getString("jMenuItemBorraFicheros"));
        showMetadataItem.setText(messages.getString("jMenuItemMostrarMetadatos"));
        fileList.setToolTipText(messages.getString("jListFicherosSeleccionadosToolTip"));
        pdfPropsLabel.setText(messages.getString("jLabelPropPersonalizadas"));
        pdfRemovePropButton.setText(messages.getString("jButtonBorraProp"));
        pdfAddPropButton.setText(messages.getString("jButtonAddProp"));
        pdfNoticePane.setText(messages.getString("jLabelAvisoCheckBox"));
        pdfProducerToolCheck.setText(messages.getString("checkProducerTool"));
        // Every PDF box gets the same checkToolTip text, and the date fields get jTextFechaMsg.
        pdfProducerToolCheck.setToolTipText(messages.getString("checkToolTip"));
        pdfCreatorToolCheck.setText(messages.getString("checkCreatorTool"));
        pdfCreatorToolCheck.setToolTipText(messages.getString("checkToolTip"));
        pdfModifiedCheck.setText(messages.getString("checkboxModificado"));
        pdfModifiedCheck.setToolTipText(messages.getString("checkToolTip"));
        pdfCreatedCheck.setText(messages.getString("checkboxCreado"));
        pdfCreatedCheck.setToolTipText(messages.getString("checkToolTip"));
        pdfKeywordsCheck.setText(messages.getString("checkPalabrasClave"));
        pdfKeywordsCheck.setToolTipText(messages.getString("checkToolTip"));
        pdfAuthorCheck.setText(messages.getString("checkAutor"));
        pdfAuthorCheck.setToolTipText(messages.getString("checkToolTip"));
        pdfSubjectCheck.setText(messages.getString("checkAsunto"));
        pdfSubjectCheck.setToolTipText(messages.getString("checkToolTip"));
        pdfTitleCheck.setText(messages.getString("checkTitulo"));
        pdfTitleCheck.setToolTipText(messages.getString("checkToolTip"));
        pdfCustomPropsCheck.setText(messages.getString("jCheckPropPersonalizadas"));
        pdfCustomPropsCheck.setToolTipText(messages.getString("checkToolTip"));
        pdfEditPropButton.setText(messages.getString("jButtonEditarProp"));
        pdfCreatedText.setToolTipText(messages.getString("jTextFechaMsg"));
        pdfModifiedText.setToolTipText(messages.getString("jTextFechaMsg"));
        officePropsLabel.setText(messages.getString("jLabelPropPersonalizadas"));
        officeRemovePropButton.setText(messages.getString("jButtonBorraProp"));
        officeAddPropButton.setText(messages.getString("jButtonAddProp"));
        officeNoticePane.setText(messages.getString("jLabelAvisoCheckBox"));
        officeCompanyCheck.setText(messages.getString("checkCompany"));
        officeCompanyCheck.setToolTipText(messages.getString("checkToolTip"));
        officeManagerCheck.setText(messages.getString("checkManager"));
        officeManagerCheck.setToolTipText(messages.getString("checkToolTip"));
        officeModifiedCheck.setText(messages.getString("checkboxModificado"));
        // The Office and ODF created and modified boxes take jSpinnerToolTip rather than
        // checkToolTip. fillOfficeFields sets that key again on each load, while fillOdfFields
        // switches the ODF ones to checkToolTip when a date is present.
        officeModifiedCheck.setToolTipText(messages.getString("jSpinnerToolTip"));
        officeCreatedCheck.setText(messages.getString("checkboxCreado"));
        officeCreatedCheck.setToolTipText(messages.getString("jSpinnerToolTip"));
        officeKeywordsCheck.setText(messages.getString("checkPalabrasClave"));
        officeKeywordsCheck.setToolTipText(messages.getString("checkToolTip"));
        officeAuthorCheck.setText(messages.getString("checkAutor"));
        officeAuthorCheck.setToolTipText(messages.getString("checkToolTip"));
        officeSubjectCheck.setText(messages.getString("checkAsunto"));
        officeSubjectCheck.setToolTipText(messages.getString("checkToolTip"));
        officeTitleCheck.setText(messages.getString("checkTitulo"));
        officeTitleCheck.setToolTipText(messages.getString("checkToolTip"));
        officeCategoryCheck.setText(messages.getString("jCheckCategoria"));
        officeCategoryCheck.setToolTipText(messages.getString("checkToolTip"));
        officeStatusCheck.setText(messages.getString("jCheckEstatus"));
        officeStatusCheck.setToolTipText(messages.getString("checkToolTip"));
        officeModifiedByCheck.setText(messages.getString("jCheckModifiedBy"));
        officeModifiedByCheck.setToolTipText(messages.getString("checkToolTip"));
        officeRevisionCheck.setText(messages.getString("jCheckNRevision"));
        officeRevisionCheck.setToolTipText(messages.getString("checkToolTip"));
        officeTemplateCheck.setText(messages.getString("jCheckPlantilla"));
        officeTemplateCheck.setToolTipText(messages.getString("checkToolTip"));
        officeApplicationCheck.setText(messages.getString("jCheckAplicacion"));
        officeApplicationCheck.setToolTipText(messages.getString("checkToolTip"));
        // The edit-time spinner and its box get separate texts, and jLabelMinutos labels the unit
        // beside it.
        officeEditTimeSpinner.setToolTipText(messages.getString("jSpinnerTiempoEdicionMsg"));
        officeEditTimeCheck.setText(messages.getString("jCheckTiempoEdicion"));
        officeEditTimeCheck.setToolTipText(messages.getString("checkToolTip"));
        officeContentTypeCheck.setText(messages.getString("jCheckTipoContenido"));
        officeContentTypeCheck.setToolTipText(messages.getString("checkToolTip"));
        officePrintDateCheck.setText(messages.getString("jCheckFechaImpresion"));
        officePrintDateCheck.setToolTipText(messages.getString("checkToolTip"));
        officeCommentsCheck.setText(messages.getString("jCheckComentarios"));
        officeCommentsCheck.setToolTipText(messages.getString("checkToolTip"));
        officeCustomPropsCheck.setText(messages.getString("jCheckPropPersonalizadas"));
        officeCustomPropsCheck.setToolTipText(messages.getString("checkToolTip"));
        officeMinutesLabel.setText(messages.getString("jLabelMinutos"));
        officeEditPropButton.setText(messages.getString("jButtonEditarProp"));
        officePrintDateText.setToolTipText(messages.getString("jTextFechaMsg"));
        officeCreatedText.setToolTipText(messages.getString("jTextFechaMsg"));
        officeModifiedText.setToolTipText(messages.getString("jTextFechaMsg"));
        odfPropsLabel.setText(messages.getString("jLabelPropPersonalizadas"));
        odfRemovePropButton.setText(messages.getString("jButtonBorraProp"));
        odfAddPropButton.setText(messages.getString("jButtonAddProp"));
        odfNoticePane.setText(messages.getString("jLabelAvisoCheckBox"));
        odfModifiedCheck.setText(messages.getString("checkboxModificado"));
        odfModifiedCheck.setToolTipText(messages.getString("jSpinnerToolTip"));
        odfCreatedCheck.setText(messages.getString("checkboxCreado"));
        odfCreatedCheck.setToolTipText(messages.getString("jSpinnerToolTip"));
        odfKeywordsCheck.setText(messages.getString("checkPalabrasClave"));
        odfKeywordsCheck.setToolTipText(messages.getString("checkToolTip"));
        odfAuthorCheck.setText(messages.getString("checkAutor"));
        odfAuthorCheck.setToolTipText(messages.getString("checkToolTip"));
        odfSubjectCheck.setText(messages.getString("checkAsunto"));
        odfSubjectCheck.setToolTipText(messages.getString("checkToolTip"));
        odfTitleCheck.setText(messages.getString("checkTitulo"));
        odfTitleCheck.setToolTipText(messages.getString("checkToolTip"));
        odfPrintedByCheck.setText(messages.getString("jCheckImpresoPor"));
        odfPrintedByCheck.setToolTipText(messages.getString("checkToolTip"));
        odfModifiedByCheck.setText(messages.getString("jCheckModifiedBy"));
        odfModifiedByCheck.setToolTipText(messages.getString("checkToolTip"));
        odfRevisionCheck.setText(messages.getString("jCheckNRevision"));
        odfRevisionCheck.setToolTipText(messages.getString("checkToolTip"));
        odfApplicationCheck.setText(messages.getString("jCheckAplicacion"));
        odfApplicationCheck.setToolTipText(messages.getString("checkToolTip"));
        odfEditTimeSpinner.setToolTipText(messages.getString("jSpinnerTiempoEdicionMsg"));
        odfEditTimeCheck.setText(messages.getString("jCheckTiempoEdicion"));
        odfEditTimeCheck.setToolTipText(messages.getString("checkToolTip"));
        odfPrintDateCheck.setText(messages.getString("jCheckFechaImpresion"));
        odfPrintDateCheck.setToolTipText(messages.getString("checkToolTip"));
        odfCommentsCheck.setText(messages.getString("jCheckComentarios"));
        odfCommentsCheck.setToolTipText(messages.getString("checkToolTip"));
        odfCustomPropsCheck.setText(messages.getString("jCheckPropPersonalizadas"));
        odfCustomPropsCheck.setToolTipText(messages.getString("checkToolTip"));
        odfMinutesLabel.setText(messages.getString("jLabelMinutos"));
        odfEditPropButton.setText(messages.getString("jButtonEditarProp"));
        odfPrintDateText.setToolTipText(messages.getString("jTextFechaMsg"));
        odfCreatedText.setToolTipText(messages.getString("jTextFechaMsg"));
        odfModifiedText.setToolTipText(messages.getString("jTextFechaMsg"));
        // Headers of all three tables are replaced. DefaultTableModel.setColumnIdentifiers keeps
        // the existing rows, so the properties of a loaded file survive a language switch.
        for (JTable table : new JTable[]{pdfPropsTable, officePropsTable, odfPropsTable}) {
            ((DefaultTableModel) table.getModel()).setColumnIdentifiers(
                    new Object[]{messages.getString("jTableColumn1"),
                        messages.getString("jTableColumn2")});
        }
        // Menu and item texts come last. Items keep whatever enabled state they have.
        filesMenu.setText(messages.getString("jMenuFicheros"));
        addFilesItem.setText(messages.getString("jMenuItemAnadirFicheros"));
        saveMenu.setText(messages.getString("jMenuGuardar"));
        saveItem.setText(messages.getString("jMenuItemGuardar"));
        saveAsItem.setText(messages.getString("jMenuItemGuardarComo"));
        searchMenu.setText(messages.getString("jMenuBuscar"));
        fileSearchItem.setText(messages.getString("jMenuItemBuscarFicheros"));
        metadataSearchItem.setText(messages.getString("jMenuItemBuscarMetadatos"));
        batchMenu.setText(messages.getString("jMenuProcesoLotes"));
        batchItem.setText(messages.getString("jMenuItemProcesoLotes"));
        activationMenu.setText(messages.getString("jMenuActivacion"));
        activateItem.setText(messages.getString("jMenuItemActivar"));
        languageMenu.setText(messages.getString("jMenuIdioma"));
        spanishItem.setText(messages.getString("jMenuItemEspanol"));
        englishItem.setText(messages.getString("jMenuItemIngles"));
    }

    /**
     * Shows the panel of a file extension, or the empty card for null.
     */
    private void showPanel(String extension) {
        // Exact, case-sensitive match on the lower-cased extension: "pdf" gives "pdf", "odt" or
        // "ods" give "odf", and "docx", "xls" or any other extension gives "office". null gives
        // the empty card.
        String card = extension == null ? "none" : extension.equals("pdf") ? "pdf"
                : extension.startsWith("od") ? "odf" : "office";
        ((CardLayout) metadataPanel.getLayout()).show(metadataPanel, card);
        // Container.setEnabled does not pass to the children, so the fields keep the states the
        // fill methods gave them.
        metadataPanel.setEnabled(extension != null);
    }

    /**
     * Loads the single selected file into the panel of its format, through a `FileTask` while the
     * loading dialog is shown. It does nothing unless exactly one file is selected.
     */
    private void loadSelectedFile() {
        // No selection, or more than one entry, returns at once, so the file already shown and
        // currentPath stay as they were.
        if (fileList.getSelectedIndices().length != 1) {
            return;
        }
        // The list holds absolute paths. The element's toString becomes the path used for loading
        // and for later saves.
        currentPath = fileList.getSelectedValue().toString();
        // The text after the last dot, lower-cased: "C:\docs\Report.DOCX" gives "docx". Without a
        // dot, lastIndexOf gives -1 and the whole path is taken, which leads to the office card.
        currentExt = currentPath.substring(currentPath.lastIndexOf(".") + 1).toLowerCase();
        // The fillers never clear fields that are empty in the loaded file.
        fillPdfFields(null);
        // All three panels are reset, not only the one about to be shown, so switching format on
        // the next load never shows values of an earlier file.
        fillOfficeFields(null);
        fillOdfFields(null);
        // The card is switched before the task starts, so loading fills the panel that is already
        // in view.
        showPanel(currentExt);
        // The "load" action has no save path. The last argument is the bundle key of the dialog's
        // message.
        runTask("load", null, "cargandoMetadatos");
    }

    /**
     * Loads or saves the current file in a `FileTask` behind the modal loading dialog. The task
     * starts once the dialog is up, so that its end always finds the dialog to hide and this
     * window to enable.
     */
    private void runTask(String action, String savePath, String message) {
        // The message is looked up here, so callers pass a bundle key rather than a text.
        loadingDialog.setMessage(messages.getString(message));
        loadingDialog.pack();
        loadingDialog.setLocationRelativeTo(this);
        // This method never enables the window again; that is left to the end of the task.
        setEnabled(false);
        // invokeLater queues the task's start behind the events already pending. The modal
        // setVisible below runs a nested event loop, and that loop dispatches the queued start.
        EventQueue.invokeLater(new FileTask(this, currentExt, action, currentPath, savePath, this)::start);
        // Blocks this handler until the dialog is hidden, for example by showMessage, so runTask
        // returns only after that.
        loadingDialog.setVisible(true);
    }

    /**
     * Removes the selected files, last to first so the indices stay valid. Removing the loaded
     * file empties the panel.
     */
    private void removeSelectedFiles() {
        // The indices come in ascending order. With [1, 3] the loop removes 3 and then 1, whereas
        // removing 1 first would shift the old entry 3 to index 2.
        int[] selectedIndices = fileList.getSelectedIndices();
        DefaultListModel model = (DefaultListModel) fileList.getModel();
        for (int length = selectedIndices.length; length > 0; length--) {
            model.removeElementAt(selectedIndices[length - 1]);
        }
        // The panels are cleared only when the loaded path has left the list; removing other
        // entries leaves the loaded file shown. currentExt keeps its last value.
        if (currentPath != null && !model.contains(currentPath)) {
            fillPdfFields(null);
            fillOfficeFields(null);
            fillOdfFields(null);
            // With currentPath null, saveMenuMouseEntered keeps both save items disabled until
            // another file is loaded.
            currentPath = null;
            showPanel(null);
        }
    }

    /**
     * Saves the panel's metadata into the loaded file, or with `saveAs` into a file chosen by the
     * user. The trial checks of the batch process button come first, and a trial save counts one
     * use.
     */
    private void saveFile(boolean saveAs) {
        // An expired trial never saves: a second round only warns, otherwise TrialDialog opens.
        // Both branches return before the chooser.
        if (license.isTrial() && license.isTrialExpired()) {
            if (license.isSecondTrialRound()) {
                showMessage(messages.getString("msgTrialSegundaVuelta"),
                        messages.getString("msgFicherosSeleccionados"), 2);
                return;
            }
            // TrialFrameWindowListener enables this window again when the dialog closes.
            setEnabled(false);
            // The dialog gets this window's name, and its closing is what gives the window back,
            // as noted above.
            TrialDialog dialog = new TrialDialog(getName());
            dialog.pack();
            dialog.setLocationRelativeTo(this);
            dialog.setVisible(true);
            return;
        }
        // A trial save also needs its temporary files. The warning names the folder by replacing
        // the XXX marker with the java.io.tmpdir property.
        if (license.isTrial() && !license.hasTempFiles()) {
            showMessage(messages.getString("msgFicherosTmp").replace("XXX", System.getProperty("java.io.tmpdir")),
                    messages.getString("msgFicherosSeleccionados"), 2);
            return;
        }
        // Temporary files reported as tampered stop a trial save with a warning. Nothing is
        // counted.
        if (license.isTrial() && license.tempFilesTampered()) {
            showMessage(messages.getString("msgFicherosTmpManipulados"),
                    messages.getString("msgFicherosSeleccionados"), 2);
            return;
        }
        // null means saving over the loaded file. Only Save As replaces it with a chosen path.
        String savePath = null;
        if (saveAs) {
            JFileChooser chooser = new JFileChooser();
            // The home-folder and new-folder buttons are disabled before the dialog is shown.
            disableHomeFolderButtons(chooser);
            chooser.setLocale(locale);
            chooser.setDialogTitle(messages.getString("ventanaGuardarComo"));
            // Preselects the loaded file. Accepting it unchanged gives a savePath equal to
            // currentPath, which targetOf and the save methods treat as a save over the input.
            chooser.setSelectedFile(new File(currentPath));
            // Cancel, or an error in the chooser, returns without saving and before the usage
            // check.
            if (chooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) {
                return;
            }
            savePath = chooser.getSelectedFile().getAbsolutePath();
        }
        // The counter is touched only after all checks have passed and a target is known.
        if (license.isTrial() && license.limitsBatchUsage()) {
            CryptoUtils.checkUsageCounter(1, false);
        }
        // The save runs through the same task and loading dialog as a load, with the "save" action
        // and the chosen path.
        runTask("save", savePath, "guardandoMetadatos");
    }

    /**
     * The file a writer produces: `savePath`, or for a save over the input a copy named
     * `<base>_<0..9999>.<ext>` that the writer then renames over the input.
     */
    private String targetOf(String path, String savePath) {
        // A save over the input goes to a sibling name first: "/docs/report.pdf" may give
        // "/docs/report_4821.pdf", with the number drawn from 0 to 9999. The path needs a dot,
        // because substring(0, -1) throws otherwise.
        if (savePath == null || savePath.equals(path)) {
            return path.substring(0, path.lastIndexOf(".")) + "_" + randomGen.nextInt(10000)
                    + path.substring(path.lastIndexOf("."));
        }
        return savePath;
    }

    /**
     * Writes the Office panel into `path` ("Office2007" for OOXML, "Office97" for OLE2) and returns
     * the writer's status, or "error" when the panel cannot be read.
     */
    String saveOOXMLFields(String path, String savePath, String format) {
        // The panel is read before anything is written. A null result means some field could not
        // be read, and no writer is called.
        DocumentMetadata metadata = buildOfficeMetadata();
        if (metadata == null) {
            return "error";
        }
        // True when writing back over the input, either with no path or with Save As onto the same
        // path.
        boolean overwrite = savePath == null || savePath.equals(path);
        // Exact, case-sensitive match: "Office2007" goes to the OOXML writer, and any other value,
        // such as "Office97", goes to the OLE2 writer.
        if (format.equals("Office2007")) {
            return DocumentMetadata.writeOoxml(path, targetOf(path, savePath), metadata, overwrite);
        }
        return DocumentMetadata.writeOle(path, targetOf(path, savePath), metadata, overwrite);
    }

    /**
     * The same for the OpenDocument panel.
     */
    String saveOdfFields(String path, String savePath, String format) {
        // A null from the ODF builder stops the save with "error" before writeOdf runs.
        DocumentMetadata metadata = buildOdfMetadata();
        if (metadata == null) {
            return "error";
        }
        // As for Office, the overwrite flag is true for no save path or a save path equal to the
        // input.
        return DocumentMetadata.writeOdf(path, targetOf(path, savePath), metadata,
                savePath == null || savePath.equals(path));
    }

    /**
     * The same for the PDF panel.
     */
    String savePdfFields(String path, String savePath) {
        // A null from the PDF builder stops the save with "error" before writePdf runs.
        DocumentMetadata metadata = buildPdfMetadata();
        if (metadata == null) {
            return "error";
        }
        // The writer receives the input path, the target from targetOf and the overwrite flag, and
        // its status string is returned unchanged.
        return DocumentMetadata.writePdf(path, targetOf(path, savePath), metadata,
                savePath == null || savePath.equals(path));
    }

    /* *************************************************************************
     * Construir una instancia DocumentMetadata con la información de la 
     * pantalla para los PDF
     **************************************************************************/
    private DocumentMetadata buildPdfMetadata() {
        // Builds the PDF metadata from the form. It returns null if any step throws, for example a
        // date that `CryptoUtils.parseDate` rejects or a null cell value.
        DocumentMetadata metadata;
        // A fresh object on each call, so nothing carries over from an earlier save.
        metadata = new DocumentMetadata();
        try {
            // Ticked PDF text fields are passed as typed, without trimming. Unticked ones are set
            // to null.
            if (pdfSubjectCheck.isSelected() == true) {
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
            // A ticked date is parsed from the display text by CryptoUtils.parseDate and stored as
            // formatDateEnglish formats it. An unticked date is not set at all, so it keeps the
            // value a new DocumentMetadata holds.
            if (pdfCreatedCheck.isSelected() == true) {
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
                metadata.setApplication(pdfCreatorToolText.getText());
            } else {
                metadata.setApplication(null);
            }
            if (pdfProducerToolCheck.isSelected() == true) {
                metadata.setProducer(pdfProducerToolText.getText());
            } else {
                // An unticked producer is set to an empty string, not to null as the other PDF
                // text fields are.
                metadata.setProducer("");
            }
            // The table is read only while its box is ticked. Otherwise the custom map stays as
            // the new object created it.
            if (pdfCustomPropsCheck.isSelected() == true) {
                // Se detiene la edición de celda si fuera necesario, evitando
                // así perder el cambio en la celda en edición
                if (pdfPropsTable.isEditing()) {
                    int row = pdfPropsTable.getEditingRow();
                    int col = pdfPropsTable.getEditingColumn();
                    TableCellEditor tableCellEditor = pdfPropsTable.
                            getCellEditor(row, col);
                    tableCellEditor.stopCellEditing();
                }
                Map customProperties = metadata.getCustomProperties();
                // Rows with a blank name are skipped, and a repeated name keeps the value of its
                // last row because put replaces. Here names and values go in untrimmed, while the
                // Office and ODF builders trim them.
                for (int i = 0; i < pdfPropsTable.getRowCount(); i++) {
                    if (pdfPropsTable.getValueAt(i, 0).toString().trim().
                            length() > 0) {
                        customProperties.
                                put(pdfPropsTable.getValueAt(i, 0).toString(),
                                        pdfPropsTable.getValueAt(i, 1).toString());
                    }
                }
                // An empty map is not set back.
                if (!customProperties.isEmpty()) {
                    metadata.setCustomProperties(customProperties);
                }
            }
            return metadata;
        } catch (Throwable th) {
            // savePdfFields turns this null into the "error" status without writing anything.
            return null;
        }
    }

    /* *************************************************************************
     * Construir una instancia DocumentMetadata con la información de la 
     * pantalla para los archivos del Microsoft Office
     **************************************************************************/
    private DocumentMetadata buildOfficeMetadata() {
        // Builds the Office metadata. Unchecked text fields become "", an unchecked revision "0"
        // and an unchecked edit time 0. Any exception returns null.
        DocumentMetadata metadata;
        metadata = new DocumentMetadata();
        try {
            // Ticked Office fields are trimmed, so "  Ann " is saved as "Ann". Unticked ones
            // become empty strings.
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
            // Ticked dates pass through CryptoUtils.parseDate and formatDateEnglish, and an
            // exception from either ends the method with null. Unticked dates are not set.
            if (officeCreatedCheck.isSelected() == true) {
                metadata.setCreationDate(CryptoUtils.
                        formatDateEnglish(CryptoUtils.
                                parseDate(officeCreatedText.getText().trim())));
            }
            if (officeModifiedCheck.isSelected() == true) {
                metadata.setModifiedDate(CryptoUtils.
                        formatDateEnglish(CryptoUtils.
                                parseDate(officeModifiedText.getText().trim().
                                        toString())));
            }
            // Company and manager follow the same pattern: trimmed text when ticked, an empty
            // string when not.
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
                // Rows are read as in the PDF builder, but with names and values trimmed, so "
                // Dept " is stored as "Dept".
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
            // commitEdit moves text still being typed into the model. Text that cannot be parsed
            // throws ParseException, which ends in null. The Integer value is stored as its
            // decimal string, so 7 gives "7".
            if (officeRevisionCheck.isSelected() == true) {
                officeRevisionSpinner.commitEdit();
                metadata.setRevision(officeRevisionSpinner.getValue().
                        toString().trim());
            } else {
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
            // The cast relies on the Long model set in initComponents and on fillOfficeFields
            // writing only Long values into this spinner.
            if (officeEditTimeCheck.isSelected() == true) {
                officeEditTimeSpinner.commitEdit();
                metadata.setEditingTime((Long) officeEditTimeSpinner.getValue());
            } else {
                metadata.setEditingTime(0L);
            }
            // A ticked print date is parsed and formatted like the other dates. An unticked one is
            // not set.
            if (officePrintDateCheck.isSelected() == true) {
                metadata.setLastPrinted(CryptoUtils.
                        formatDateEnglish(CryptoUtils.
                                parseDate(officePrintDateText.
                                        getText().toString().trim())));
            }
            // The comments are trimmed, so surrounding blank lines are dropped.
            if (officeCommentsCheck.isSelected() == true) {
                metadata.setDescription(officeCommentsArea.getText().trim());
            } else {
                metadata.setDescription("");
            }
        } catch (Exception ex) {
            // saveOOXMLFields turns this null into the "error" status without calling a writer.
            return null;
        }
        return metadata;
    }

    /* *************************************************************************
     * Construir una instancia DocumentMetadata con la información de la 
     * pantalla para los ODF
     **************************************************************************/
    private DocumentMetadata buildOdfMetadata() {
        // Builds the ODF metadata. Unlike the Office builder, unchecked dates are set to null
        // explicitly. Any exception returns null.
        DocumentMetadata metadata;
        metadata = new DocumentMetadata();
        try {
            // Ticked ODF text fields are trimmed, and unticked ones become empty strings, as in
            // the Office builder.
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
                // Dates are parsed from the display text with parseDate and stored as
                // formatDateEnglish gives them.
                metadata.setCreationDate(CryptoUtils.
                        formatDateEnglish(CryptoUtils.
                                parseDate(odfCreatedText.getText().trim())));
            } else {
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
            // The revision goes through commitEdit and is stored as a decimal string, or "0" when
            // unticked.
            if (odfRevisionCheck.isSelected() == true) {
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
                // Rows with a blank name are skipped, names and values are trimmed, and a repeated
                // name keeps its last row's value.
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
            // Printed by exists only on the ODF panel. Unticked, it is stored as an empty string.
            if (odfPrintedByCheck.isSelected() == true) {
                metadata.setPrintedBy(odfPrintedByText.getText().trim());
            } else {
                metadata.setPrintedBy("");
            }
            if (odfApplicationCheck.isSelected() == true) {
                metadata.setApplication(odfApplicationText.getText().trim());
            } else {
                metadata.setApplication("");
            }
            // The cast relies on the Long model of the ODF edit-time spinner. Unticked, the time
            // is 0.
            if (odfEditTimeCheck.isSelected() == true) {
                odfEditTimeSpinner.commitEdit();
                metadata.setEditingTime((Long) odfEditTimeSpinner.getValue());
            } else {
                metadata.setEditingTime(0L);
            }
            // An unticked print date is stored as null, like the unticked creation and
            // modification dates here.
            if (odfPrintDateCheck.isSelected() == true) {
                metadata.setLastPrinted(CryptoUtils.
                        formatDateEnglish(CryptoUtils.
                                parseDate(odfPrintDateText.getText().
                                        toString().trim())));
            } else {
                metadata.setLastPrinted(null);
            }
            if (odfCommentsCheck.isSelected() == true) {
                metadata.setDescription(odfCommentsArea.getText().trim());
            } else {
                metadata.setDescription("");
            }
        } catch (Exception ex) {
            // saveOdfFields turns this null into the "error" status.
            return null;
        }
        return metadata;
    }

    /* *************************************************************************
     * Rellenar todos los campos de la ventana a partir de un metadato para
     * ficheros de PDF
     **************************************************************************/
    final boolean fillPdfFields(DocumentMetadata metadata) {
        // The whole body runs inside the try block. An exception stops filling at that point and
        // returns false, and fields set before it keep their new values.
        try {
            // null resets the panel: every box unticked, every field disabled and emptied, the
            // buttons off and all rows removed.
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
                pdfRemovePropButton.setEnabled(false);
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
                // Column headers are set again from the bundle, whose language may have changed.
                model.setColumnIdentifiers(
                        new String[]{messages.getString("jTableColumn1"),
                            messages.getString("jTableColumn2")});
                // Rows are removed from the last one until the model is empty. An empty table
                // skips the loop.
                int rowCount = model.getRowCount();
                while (rowCount > 0) {
                    model.removeRow(rowCount - 1);
                    rowCount--;
                }
            } else {
                // With a non-null value, only fields that have content are checked and filled.
                // Empty values leave a field as it was, which is why
                // loading a file resets with null first.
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
                // A creation date is shown only when PdfDate.decode turns the stored string into a
                // Calendar. CryptoUtils.formatDate then writes it in the display form that
                // buildPdfMetadata parses back.
                if (PdfDate.decode(metadata.getCreationDate()) != null) {
                    pdfCreatedCheck.setSelected(true);
                    pdfCreatedText.setEnabled(true);
                    pdfCreatedText.setText(CryptoUtils.
                            formatDate(PdfDate.
                                    decode(metadata.getCreationDate())));
                }
                // The modification date follows the same rule as the creation date.
                if (PdfDate.decode(metadata.getModifiedDate()) != null) {
                    pdfModifiedText.setEnabled(true);
                    pdfModifiedCheck.setSelected(true);
                    pdfModifiedText.setText(CryptoUtils.
                            formatDate(PdfDate.
                                    decode(metadata.getModifiedDate())));
                }
                if (metadata.getProducer() != null
                        && !metadata.getProducer().trim().isEmpty()) {
                    pdfProducerToolCheck.setSelected(true);
                    pdfProducerToolText.setEnabled(true);
                    pdfProducerToolText.setText(metadata.getProducer());
                }
                // The application value fills the creator-tool field, and buildPdfMetadata writes
                // that field back through setApplication, so the two stay paired.
                if (metadata.getApplication() != null
                        && !metadata.getApplication().trim().isEmpty()) {
                    pdfCreatorToolCheck.setSelected(true);
                    pdfCreatorToolText.setEnabled(true);
                    pdfCreatorToolText.setText(metadata.getApplication());
                }

                // The rows are always cleared before the file's properties are added, so the
                // table, unlike the text fields, never keeps values from before.
                DefaultTableModel model = (DefaultTableModel) pdfPropsTable.
                        getModel();
                int rowCount = model.getRowCount();
                while (rowCount > 0) {
                    model.removeRow(rowCount - 1);
                    rowCount--;
                }

                // One row per entry, in the map's iteration order. Keys and values are shown as
                // stored.
                if (!metadata.getCustomProperties().isEmpty()) {
                    Iterator i = metadata.getCustomProperties().entrySet().
                            iterator();
                    Map.Entry entry;
                    while (i.hasNext()) {
                        entry = (Map.Entry) i.next();
                        model.addRow(new Object[]{entry.getKey(), entry.getValue()});
                    }
                    // With properties present, the box is ticked and the table and all three
                    // buttons are enabled. Without them, the box is unticked and the buttons are
                    // disabled.
                    pdfRemovePropButton.setEnabled(true);
                    pdfCustomPropsCheck.setSelected(true);

                    pdfAddPropButton.setEnabled(true);
                    pdfEditPropButton.setEnabled(true);
                    pdfRemovePropButton.setEnabled(true);
                    pdfPropsTable.setEnabled(true);
                } else {
                    pdfCustomPropsCheck.setSelected(false);
                    pdfRemovePropButton.setEnabled(false);
                    pdfAddPropButton.setEnabled(false);
                    pdfEditPropButton.setEnabled(false);
                }
            }
            // true only when every step above ran without throwing.
            return true;
        } catch (Throwable th) {
            return false;
        }
    }

    /* *************************************************************************
     * Rellenar todos los campos de la ventana a partir de un metadato para
     * ficheros del Microsoft Office
     **************************************************************************/
    final boolean fillOfficeFields(DocumentMetadata metadata) {
        try {
            // Besides unticking and emptying, the reset sets the status, modified-by and
            // content-type boxes enabled again.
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
                officeRemovePropButton.setEnabled(false);
                officeCategoryText.setEnabled(false);
                officeCategoryCheck.setSelected(false);
                officeStatusText.setEnabled(false);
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
                officeRemovePropButton.setEnabled(false);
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
                // The revision spinner gets Integer 0 and the edit-time spinner Long 0L, the types
                // the build method reads back.
                officeRevisionSpinner.setValue(0);
                officeEditTimeSpinner.setValue(0L);
                officeTemplateText.setText("");
                officeApplicationText.setText("");
                officeContentTypeText.setText("");
                officePrintDateText.setText("");
                officeCommentsArea.setText("");
            } else {
                // Text fields are ticked and filled only for non-blank values. A blank value
                // leaves the state the reset gave.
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
                // Any non-null stored date ticks its box. parseDateEnglish and formatDate turn it
                // into the display form that buildOfficeMetadata later parses with parseDate.
                if (metadata.getCreationDate() != null) {
                    officeCreatedCheck.setSelected(true);
                    officeCreatedText.setEnabled(true);
                    officeCreatedText.setText(CryptoUtils.formatDate(CryptoUtils.
                            parseDateEnglish(metadata.getCreationDate())));
                }
                // This tooltip is set again on every load, whether or not a creation date is
                // present.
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
                // The rows are cleared before the entries are added, so only this file's
                // properties appear.
                DefaultTableModel model = (DefaultTableModel) officePropsTable.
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
                        // A value that parseDateEnglish accepts is shown reformatted with
                        // formatDate, and any other value appears unchanged. The cast needs every
                        // value to be a String; any other type throws and the method returns
                        // false.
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
                    officeCustomPropsCheck.setSelected(true);
                    officeAddPropButton.setEnabled(true);
                    officeRemovePropButton.setEnabled(true);
                    officeEditPropButton.setEnabled(true);
                    officePropsTable.setEnabled(true);
                } else {
                    // Without properties, the box and the add and remove buttons are turned off.
                    // The edit button keeps the state the reset gave it.
                    officeCustomPropsCheck.setSelected(false);
                    officeRemovePropButton.setEnabled(false);
                    officeAddPropButton.setEnabled(false);
                }
                if (metadata.getCategory() != null
                        && !metadata.getCategory().trim().isEmpty()) {
                    officeCategoryCheck.setSelected(true);
                    officeCategoryText.setEnabled(true);
                    officeCategoryText.setText(metadata.getCategory());
                }
                // A non-blank status is shown with the normal tooltip. Otherwise, for a
                // presentation format containing "office97", the box is unticked, the field
                // disabled and the tooltip switched to checkToolTipDeshabilitados97. In any other
                // case the field stays as reset.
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
                // A non-blank last-modified-by value enables and ticks its box, fills the field
                // and restores checkToolTip.
                if (metadata.getLastModifiedBy() != null
                        && !metadata.getLastModifiedBy().trim().isEmpty()) {
                    officeModifiedByCheck.setEnabled(true);
                    officeModifiedByCheck.setSelected(true);
                    officeModifiedByText.setEnabled(true);
                    officeModifiedByText.setText(metadata.getLastModifiedBy());
                    officeModifiedByCheck.setToolTipText(
                            messages.getString("checkToolTip"));
                }
                // The revision must be a decimal integer such as "12". Other text makes parseInt
                // throw, the method returns false, and the fields after this one stay as reset.
                if (metadata.getRevision() != null
                        && !metadata.getRevision().trim().isEmpty()) {
                    officeRevisionCheck.setSelected(true);
                    officeRevisionSpinner.setEnabled(true);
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
                // and its tooltip.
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
                // Only a positive edit time ticks its box. A time of 0 stays unticked, while 45 is
                // ticked and shown as 45.
                if (metadata.getEditingTime() > 0) {
                    officeEditTimeCheck.setSelected(true);
                    officeEditTimeSpinner.setEnabled(true);
                    officeEditTimeSpinner.setValue(metadata.getEditingTime());
                }
                // Any non-null print date ticks its box and is reformatted like the creation and
                // modification dates.
                if (metadata.getLastPrinted() != null) {
                    officePrintDateText.setEnabled(true);
                    officePrintDateCheck.setSelected(true);
                    officePrintDateText.setText(CryptoUtils.formatDate(CryptoUtils.
                            parseDateEnglish(metadata.getLastPrinted())));
                }
                // Non-blank comments tick the box and fill the area as stored, without trimming.
                if (metadata.getDescription() != null
                        && !metadata.getDescription().trim().isEmpty()) {
                    officeCommentsCheck.setSelected(true);
                    officeCommentsArea.setEnabled(true);
                    officeCommentsArea.setText(metadata.getDescription());
                }
            }
            // true only when every step ran. A throwing step gives false and leaves a partly
            // filled panel.
            return true;
        } catch (Throwable th) {
            return false;
        }
    }

    /* *************************************************************************
     * Rellenar todos los campos de la ventana a partir de un metadato para
     * ficheros de OpenDocument
     **************************************************************************/
    final boolean fillOdfFields(DocumentMetadata metadata) {
        try {
            // The reset also sets the modified-by and printed-by boxes enabled again, besides
            // unticking, disabling and emptying everything.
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
                odfModifiedByCheck.setEnabled(true);
                odfModifiedByCheck.setSelected(false);
                odfModifiedByText.setEnabled(false);
                odfRevisionCheck.setSelected(false);
                odfRevisionSpinner.setEnabled(false);
                odfCustomPropsCheck.setSelected(false);
                odfAddPropButton.setEnabled(false);
                odfEditPropButton.setEnabled(false);
                odfRemovePropButton.setEnabled(false);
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
                // Integer 0 for the revision, and below Long 0L for the edit time, matching what
                // buildOdfMetadata reads.
                odfRevisionSpinner.setValue(0);
                odfRemovePropButton.setEnabled(false);
                DefaultTableModel model = (DefaultTableModel) odfPropsTable.
                        getModel();
                model.setColumnIdentifiers(
                        new String[]{messages.getString("jTableColumn1"),
                            messages.getString("jTableColumn2")});
                int rowCount = model.getRowCount();
                while (rowCount > 0) {
                    model.removeRow(rowCount - 1);
                    rowCount--;
                }
                odfEditTimeSpinner.setValue(0L);
                odfApplicationText.setText("");
                odfPrintedByText.setText("");
                odfPrintDateText.setText("");
                odfCommentsArea.setText("");
            } else {
                // As in the other panels, only non-blank text values tick and fill their fields.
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
                // A non-null date ticks its box, is reformatted for display and switches the
                // tooltip from jSpinnerToolTip to checkToolTip.
                if (metadata.getCreationDate() != null) {
                    odfCreatedCheck.setSelected(true);
                    odfCreatedText.setEnabled(true);
                    odfCreatedText.setText(CryptoUtils.formatDate(CryptoUtils.
                            parseDateEnglish(metadata.getCreationDate())));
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
                // Unlike the Office panel, no tooltip is changed here.
                if (metadata.getLastModifiedBy() != null
                        && !metadata.getLastModifiedBy().trim().isEmpty()) {
                    odfModifiedByCheck.setSelected(true);
                    odfModifiedByText.setEnabled(true);
                    odfModifiedByText.setText(metadata.getLastModifiedBy());
                }
                // The revision must parse as an int. Otherwise the method returns false, leaving
                // the table and the fields after it as reset.
                if (metadata.getRevision() != null
                        && !metadata.getRevision().trim().isEmpty()) {
                    odfRevisionCheck.setSelected(true);
                    odfRevisionSpinner.setEnabled(true);
                    odfRevisionSpinner.setValue(Integer.
                            parseInt(metadata.getRevision()));
                }
                // Rows are cleared before the properties are added.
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
                        // Values that parseDateEnglish accepts are shown reformatted, and the rest
                        // are shown as stored. The cast requires String values.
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
                    odfRemovePropButton.setEnabled(true);
                    odfEditPropButton.setEnabled(true);
                    odfPropsTable.setEnabled(true);
                } else {
                    // Without properties, the box, add and remove are turned off, and edit keeps
                    // its reset state.
                    odfCustomPropsCheck.setSelected(false);
                    odfRemovePropButton.setEnabled(false);
                    odfAddPropButton.setEnabled(false);
                }
                if (metadata.getApplication() != null
                        && !metadata.getApplication().trim().isEmpty()) {
                    odfApplicationCheck.setSelected(true);
                    odfApplicationText.setEnabled(true);
                    odfApplicationText.setText(metadata.getApplication());
                }
                // Only an edit time above zero is ticked and shown.
                if (metadata.getEditingTime() > 0) {
                    odfEditTimeCheck.setSelected(true);
                    odfEditTimeSpinner.setEnabled(true);
                    odfEditTimeSpinner.setValue(metadata.getEditingTime());
                }
                // A non-blank printed-by value ticks and fills its field.
                if (metadata.getPrintedBy() != null
                        && !metadata.getPrintedBy().trim().isEmpty()) {
                    odfPrintedByCheck.setSelected(true);
                    odfPrintedByText.setEnabled(true);
                    odfPrintedByText.setText(metadata.getPrintedBy());
                }
                // Any non-null print date ticks its box and is shown in display form.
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
            // true when every step ran, false after the first exception.
            return true;
        } catch (Throwable th) {
            return false;
        }
    }

    /**
     * Hands the files dropped on `list` to `FileDropHandler`, replacing any earlier drop target.
     * With `true` the list takes only the batch family and refuses folders.
     */
    static void bindListSelection(final JList list, final boolean flag) {
        // A new DropTarget replaces the list's previous one, so calling this again switches the
        // mode instead of adding a second handler. Only copy drops are offered.
        list.setDropTarget(new DropTarget(list, DnDConstants.ACTION_COPY, new DropTargetAdapter() {
            public void drop(DropTargetDropEvent evt) {
                // A drop without a file list, such as plain text, is refused before acceptDrop.
                if (!evt.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
                    evt.rejectDrop();
                    return;
                }
                try {
                    // The drop is accepted before its data is read, and dropComplete then reports
                    // success or failure back to the drag source.
                    evt.acceptDrop(DnDConstants.ACTION_COPY);
                    // An unchecked cast of the file-list flavour's data to a List of File.
                    List<File> files = (List<File>) evt.getTransferable().getTransferData(DataFlavor.javaFileListFlavor);
                    // A new handler for each drop, carrying the mode flag and the target list,
                    // receives the files as an array.
                    new FileDropHandler(flag, list).onFiles(files.toArray(new File[0]));
                    evt.dropComplete(true);
                } catch (Exception e) {
                    // Any failure while reading or adding the files reports a failed drop. Nothing
                    // is shown to the user.
                    evt.dropComplete(false);
                }
            }
        }));
    }

    /**
     * Disables the chooser's home-folder and new-folder buttons.
     */
    static void disableHomeFolderButtons(Container chooser) {
        // Walks the whole component tree of the chooser, because its buttons sit inside nested
        // panels rather than directly in it.
        for (Component c : chooser.getComponents()) {
            if (c instanceof AbstractButton) {
                Object icon = ((AbstractButton) c).getIcon();
                // Icons are compared by identity with the current look and feel's home-folder and
                // new-folder icons, so buttons with any other icon stay enabled.
                if (icon != null && (icon == UIManager.getIcon("FileChooser.homeFolderIcon")
                        || icon == UIManager.getIcon("FileChooser.newFolderIcon"))) {
                    c.setEnabled(false);
                }
            }
            // Buttons are containers too, so the walk also enters them. Leaves without children
            // end the recursion.
            if (c instanceof Container) {
                disableHomeFolderButtons((Container) c);
            }
        }
    }

    /**
     * Hides the loading dialog, if shown, then shows the message.
     */
    void showMessage(String msg, String title, int icon) {
        // Hiding a visible loading dialog also ends the modal wait in runTask's setVisible(true).
        if (loadingDialog.isVisible()) {
            loadingDialog.setVisible(false);
        }
        // The icon is a JOptionPane message type; the calls here pass 2 for a warning and 3 for a
        // question.
        JOptionPane.showMessageDialog(this, msg, title, icon);
    }

    /**
     * Opens the URL in the desktop's default browser.
     */
    void openWebsite(String url) {
        try {
            // A malformed URL, or a platform without desktop browsing, throws, and the exception
            // is dropped here.
            Desktop.getDesktop().browse(new URI(url));
        } catch (Exception e) {
            // no browser: nothing is opened
        }
    }

    /**
     * Removes the selected rows of a property table, last to first so the indices stay valid;
     * with none selected it asks for a selection. An emptied table turns edit and remove off.
     */
    private void removeProperties(JTable table, JButton remove, JButton edit) {
        // Selected row indices come in ascending order. With [0, 2], row 2 goes first and then row
        // 0, so index 0 still names the right row.
        int[] selectedRows = table.getSelectedRows();
        if (selectedRows.length > 0) {
            DefaultTableModel model = (DefaultTableModel) table.getModel();
            for (int length = selectedRows.length; length > 0; length--) {
                model.removeRow(selectedRows[length - 1]);
            }
            // Only emptying the table turns edit and remove off. The add button keeps its state.
            if (model.getRowCount() == 0) {
                remove.setEnabled(false);
                edit.setEnabled(false);
            }
            return;
        }
        // Icon 3 is JOptionPane.QUESTION_MESSAGE, used for the prompt to select a row.
        showMessage(messages.getString("seleccionaUnaPropiedadBorrarMsg"),
                messages.getString("msgFicherosSeleccionados"), 3);
    }

    /**
     * Opens the dialog that adds a row to a property table of the format "PDF", "MO" or "OO". A
     * pending cell edit is committed first; rows without a name only give a warning.
     */
    private void addProperty(JTable table, String format) {
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        boolean allNamed = true;
        // Stopping a pending edit first puts the typed name into the model, so the blank-name scan
        // below sees it.
        if (table.isEditing() && table.getRowCount() > 0) {
            table.getCellEditor(table.getEditingRow(), table.getEditingColumn()).stopCellEditing();
        }
        // Every row is checked. A single row whose name is blank after trimming is enough for the
        // warning.
        for (int i = 0; i < model.getRowCount(); i++) {
            if (model.getValueAt(i, 0).toString().trim().length() <= 0) {
                allNamed = false;
            }
        }
        // The warning does not stop the add; the dialog opens afterwards either way.
        if (!allNamed) {
            showMessage(messages.getString("anadirPropPersonalizada"),
                    messages.getString("msgFicherosSeleccionados"), 2);
        }
        // The dialog enables this window again when it closes; `null` rows means a new row.
        setEnabled(false);
        // The dialog receives the model itself, so the row it adds appears in this table.
        CustomPropertyFrame dialog = new CustomPropertyFrame(model, null, format, getName());
        dialog.pack();
        dialog.setLocationRelativeTo(this);
        dialog.setVisible(true);
    }

    /**
     * Edits the one selected row of a property table in the dialog, or asks for one row.
     */
    private void editProperty(JTable table, String format) {
        // Only exactly one selected row opens the editor. Zero or several selected rows give the
        // question message instead.
        if (table.getSelectedRows().length == 1) {
            setEnabled(false);
            // The selected row indices go to the dialog, which edits that row of the shared model.
            CustomPropertyFrame dialog = new CustomPropertyFrame((DefaultTableModel) table.getModel(),
                    table.getSelectedRows(), format, getName());
            dialog.pack();
            dialog.setLocationRelativeTo(this);
            dialog.setVisible(true);
            return;
        }
        showMessage(messages.getString("seleccionaUnaPropiedadEditarMsg"),
                messages.getString("msgFicherosSeleccionados"), 3);
    }

    /**
     * Ticking the custom-properties box enables the table and the add button. Edit and remove
     * follow only while rows exist, so an empty table keeps them off. A pending cell edit is
     * committed either way, so the typed value is not lost.
     */
    private void enableProperties(boolean on, JTable table, JButton add, JButton edit, JButton remove) {
        table.setEnabled(on);
        add.setEnabled(on);
        if (table.getRowCount() > 0) {
            edit.setEnabled(on);
            remove.setEnabled(on);
        }
        if (table.isEditing()) {
            table.getCellEditor(table.getEditingRow(), table.getEditingColumn()).stopCellEditing();
        }
    }

    /**
     * Opens the date dialog for a date field named by its bundle key, with this window disabled
     * while it is open. Clicks on a disabled field, one whose box is unticked, are ignored.
     */
    private void pickDate(JTextField field, String key) {
        // A disabled field, one whose box is unticked, ignores the click, so no dialog opens and
        // the window stays enabled.
        if (field.isEnabled()) {
            setEnabled(false);
            // The same dialog class as the property editor, here given the field, the bundle key
            // and null for the format.
            CustomPropertyFrame dialog = new CustomPropertyFrame(field, key, null, getName());
            dialog.pack();
            dialog.setLocationRelativeTo(this);
            dialog.setVisible(true);
        }
    }

    static void deleteFilesItemActionPerformed(MetaCleanMain frame, ActionEvent event) {
        // Shared with the Delete key: removes the selected paths and clears the panels if the
        // loaded file went with them.
        frame.removeSelectedFiles();
    }

    static void showMetadataItemActionPerformed(MetaCleanMain frame, ActionEvent event) {
        // The popup's show item; it is enabled only for one selected entry, the case
        // loadSelectedFile accepts.
        frame.loadSelectedFile();
    }

    /**
     * The right button shows the popup, whose show item needs exactly one selected file; a left
     * press loads the selected file.
     */
    static void fileListMousePressed(MetaCleanMain frame, MouseEvent event) {
        // The right button, or the platform's popup trigger, opens the menu at the pointer instead
        // of loading.
        if (SwingUtilities.isRightMouseButton(event) || event.isPopupTrigger()) {
            // The show item is enabled only for exactly one selected entry.
            frame.showMetadataItem.setEnabled(fileList.getSelectedIndices().length == 1);
            frame.popupMenu.show(fileList, event.getX(), event.getY());
        } else {
            // Any other press loads the selection. With several or no selected entries,
            // loadSelectedFile does nothing.
            frame.loadSelectedFile();
        }
    }

    static void fileListMouseEntered(MetaCleanMain frame, MouseEvent event) {
    }

    static void fileListKeyPressed(MetaCleanMain frame, KeyEvent event) {
        // Delete removes entries only while at least one is selected, and other keys are ignored.
        if (fileList.getSelectedIndices().length > 0 && event.getKeyCode() == KeyEvent.VK_DELETE) {
            frame.removeSelectedFiles();
        }
    }

    // Moving through the list with the arrow keys loads the file reached.
    static void fileListKeyReleased(MetaCleanMain frame, KeyEvent event) {
        // The list moves its selection on key press, so on release loadSelectedFile reads the
        // entry reached. A shift-extended selection holds several entries and loads nothing.
        if (event.getKeyCode() == KeyEvent.VK_UP || event.getKeyCode() == KeyEvent.VK_DOWN) {
            frame.loadSelectedFile();
        }
    }

    static void pdfRemovePropButtonActionPerformed(MetaCleanMain frame, ActionEvent event) {
        // The static edit and remove buttons are passed so that an emptied table turns them off.
        frame.removeProperties(frame.pdfPropsTable, pdfRemovePropButton, pdfEditPropButton);
    }

    static void pdfAddPropButtonActionPerformed(MetaCleanMain frame, ActionEvent event) {
        // The "PDF" format string tells the dialog which panel's table it is adding to.
        frame.addProperty(frame.pdfPropsTable, "PDF");
    }

    static void pdfProducerToolCheckActionPerformed(MetaCleanMain frame, ActionEvent event) {
        // Each PDF box handler enables its field exactly while the box is ticked and leaves the
        // field's text alone.
        frame.pdfProducerToolText.setEnabled(frame.pdfProducerToolCheck.isSelected());
    }

    static void pdfCreatorToolCheckActionPerformed(MetaCleanMain frame, ActionEvent event) {
        frame.pdfCreatorToolText.setEnabled(frame.pdfCreatorToolCheck.isSelected());
    }

    static void pdfModifiedCheckActionPerformed(MetaCleanMain frame, ActionEvent event) {
        frame.pdfModifiedText.setEnabled(frame.pdfModifiedCheck.isSelected());
    }

    static void pdfCreatedCheckActionPerformed(MetaCleanMain frame, ActionEvent event) {
        frame.pdfCreatedText.setEnabled(frame.pdfCreatedCheck.isSelected());
    }

    static void pdfKeywordsCheckActionPerformed(MetaCleanMain frame, ActionEvent event) {
        frame.pdfKeywordsText.setEnabled(frame.pdfKeywordsCheck.isSelected());
    }

    static void pdfAuthorCheckActionPerformed(MetaCleanMain frame, ActionEvent event) {
        frame.pdfAuthorText.setEnabled(frame.pdfAuthorCheck.isSelected());
    }

    static void pdfSubjectCheckActionPerformed(MetaCleanMain frame, ActionEvent event) {
        frame.pdfSubjectText.setEnabled(frame.pdfSubjectCheck.isSelected());
    }

    static void pdfTitleCheckActionPerformed(MetaCleanMain frame, ActionEvent event) {
        frame.pdfTitleText.setEnabled(frame.pdfTitleCheck.isSelected());
    }

    static void pdfCustomPropsCheckActionPerformed(MetaCleanMain frame, ActionEvent event) {
        // Ticking enables the table and add, and also edit and remove when rows exist. Unticking
        // disables them.
        frame.enableProperties(frame.pdfCustomPropsCheck.isSelected(), frame.pdfPropsTable,
                frame.pdfAddPropButton, pdfEditPropButton, pdfRemovePropButton);
    }

    static void pdfEditPropButtonActionPerformed(MetaCleanMain frame, ActionEvent event) {
        // Edits the one selected PDF property, with "PDF" as the format.
        frame.editProperty(frame.pdfPropsTable, "PDF");
    }

    static void pdfCreatedTextMouseClicked(MetaCleanMain frame, MouseEvent event) {
        // The bundle key names the date being set in the dialog.
        frame.pickDate(frame.pdfCreatedText, "checkboxCreado");
    }

    // The modified date field's action is not used.
    static void pdfModifiedTextActionPerformed(MetaCleanMain frame, ActionEvent event) {
    }

    static void pdfModifiedTextMouseClicked(MetaCleanMain frame, MouseEvent event) {
        // The modification date uses the checkboxModificado key.
        frame.pickDate(frame.pdfModifiedText, "checkboxModificado");
    }

    // The title field's action is not used.
    static void officeTitleTextActionPerformed(MetaCleanMain frame, ActionEvent event) {
    }

    static void officeRemovePropButtonActionPerformed(MetaCleanMain frame, ActionEvent event) {
        // The Office edit and remove buttons are static fields, passed in the same way as the PDF
        // ones.
        frame.removeProperties(frame.officePropsTable, officeRemovePropButton, officeEditPropButton);
    }

    static void officeAddPropButtonActionPerformed(MetaCleanMain frame, ActionEvent event) {
        // "MO" marks the Office table for the dialog.
        frame.addProperty(frame.officePropsTable, "MO");
    }

    static void officeCompanyCheckActionPerformed(MetaCleanMain frame, ActionEvent event) {
        // Each Office box handler enables its field, spinner or comments area exactly while the
        // box is ticked.
        frame.officeCompanyText.setEnabled(frame.officeCompanyCheck.isSelected());
    }

    static void officeManagerCheckActionPerformed(MetaCleanMain frame, ActionEvent event) {
        frame.officeManagerText.setEnabled(frame.officeManagerCheck.isSelected());
    }

    static void officeModifiedCheckActionPerformed(MetaCleanMain frame, ActionEvent event) {
        frame.officeModifiedText.setEnabled(frame.officeModifiedCheck.isSelected());
    }

    static void officeCreatedCheckActionPerformed(MetaCleanMain frame, ActionEvent event) {
        frame.officeCreatedText.setEnabled(frame.officeCreatedCheck.isSelected());
    }

    static void officeKeywordsCheckActionPerformed(MetaCleanMain frame, ActionEvent event) {
        frame.officeKeywordsText.setEnabled(frame.officeKeywordsCheck.isSelected());
    }

    static void officeAuthorCheckActionPerformed(MetaCleanMain frame, ActionEvent event) {
        frame.officeAuthorText.setEnabled(frame.officeAuthorCheck.isSelected());
    }

    static void officeSubjectCheckActionPerformed(MetaCleanMain frame, ActionEvent event) {
        frame.officeSubjectText.setEnabled(frame.officeSubjectCheck.isSelected());
    }

    static void officeTitleCheckActionPerformed(MetaCleanMain frame, ActionEvent event) {
        frame.officeTitleText.setEnabled(frame.officeTitleCheck.isSelected());
    }

    static void officeCategoryCheckActionPerformed(MetaCleanMain frame, ActionEvent event) {
        frame.officeCategoryText.setEnabled(frame.officeCategoryCheck.isSelected());
    }

    static void officeStatusCheckActionPerformed(MetaCleanMain frame, ActionEvent event) {
        frame.officeStatusText.setEnabled(frame.officeStatusCheck.isSelected());
    }

    // The status field's action is not used.
    static void officeStatusTextActionPerformed(MetaCleanMain frame, ActionEvent event) {
    }

    static void officeModifiedByCheckActionPerformed(MetaCleanMain frame, ActionEvent event) {
        frame.officeModifiedByText.setEnabled(frame.officeModifiedByCheck.isSelected());
    }

    // The application field's action is not used.
    static void officeApplicationTextActionPerformed(MetaCleanMain frame, ActionEvent event) {
    }

    static void officeRevisionCheckActionPerformed(MetaCleanMain frame, ActionEvent event) {
        // The revision box enables the spinner, whose value is committed only when saving.
        frame.officeRevisionSpinner.setEnabled(frame.officeRevisionCheck.isSelected());
    }

    static void officeTemplateCheckActionPerformed(MetaCleanMain frame, ActionEvent event) {
        frame.officeTemplateText.setEnabled(frame.officeTemplateCheck.isSelected());
    }

    static void officeApplicationCheckActionPerformed(MetaCleanMain frame, ActionEvent event) {
        frame.officeApplicationText.setEnabled(frame.officeApplicationCheck.isSelected());
    }

    static void officeEditTimeCheckActionPerformed(MetaCleanMain frame, ActionEvent event) {
        // The edit-time box enables the Long spinner beside the minutes label.
        frame.officeEditTimeSpinner.setEnabled(frame.officeEditTimeCheck.isSelected());
    }

    static void officeContentTypeCheckActionPerformed(MetaCleanMain frame, ActionEvent event) {
        frame.officeContentTypeText.setEnabled(frame.officeContentTypeCheck.isSelected());
    }

    static void officePrintDateCheckActionPerformed(MetaCleanMain frame, ActionEvent event) {
        frame.officePrintDateText.setEnabled(frame.officePrintDateCheck.isSelected());
    }

    static void officeCommentsCheckActionPerformed(MetaCleanMain frame, ActionEvent event) {
        frame.officeCommentsArea.setEnabled(frame.officeCommentsCheck.isSelected());
    }

    static void officeCustomPropsCheckActionPerformed(MetaCleanMain frame, ActionEvent event) {
        // The same rule as for PDF: rows must exist before edit and remove follow the box.
        frame.enableProperties(frame.officeCustomPropsCheck.isSelected(), frame.officePropsTable,
                frame.officeAddPropButton, officeEditPropButton, officeRemovePropButton);
    }

    static void officeEditPropButtonActionPerformed(MetaCleanMain frame, ActionEvent event) {
        // Edits the one selected Office property, with "MO" as the format.
        frame.editProperty(frame.officePropsTable, "MO");
    }

    static void officePrintDateTextMouseClicked(MetaCleanMain frame, MouseEvent event) {
        // The print date uses the jCheckFechaImpresion key.
        frame.pickDate(frame.officePrintDateText, "jCheckFechaImpresion");
    }

    static void officeCreatedTextMouseClicked(MetaCleanMain frame, MouseEvent event) {
        frame.pickDate(frame.officeCreatedText, "checkboxCreado");
    }

    static void officeModifiedTextMouseClicked(MetaCleanMain frame, MouseEvent event) {
        frame.pickDate(frame.officeModifiedText, "checkboxModificado");
    }

    static void odfRemovePropButtonActionPerformed(MetaCleanMain frame, ActionEvent event) {
        // Removes the selected ODF rows and turns edit and remove off when the table empties.
        frame.removeProperties(frame.odfPropsTable, odfRemovePropButton, odfEditPropButton);
    }

    static void odfAddPropButtonActionPerformed(MetaCleanMain frame, ActionEvent event) {
        // "OO" marks the ODF table for the dialog.
        frame.addProperty(frame.odfPropsTable, "OO");
    }

    static void odfModifiedCheckActionPerformed(MetaCleanMain frame, ActionEvent event) {
        // Each ODF box handler enables its field exactly while the box is ticked.
        frame.odfModifiedText.setEnabled(frame.odfModifiedCheck.isSelected());
    }

    static void odfCreatedCheckActionPerformed(MetaCleanMain frame, ActionEvent event) {
        frame.odfCreatedText.setEnabled(frame.odfCreatedCheck.isSelected());
    }

    static void odfKeywordsCheckActionPerformed(MetaCleanMain frame, ActionEvent event) {
        frame.odfKeywordsText.setEnabled(frame.odfKeywordsCheck.isSelected());
    }

    static void odfAuthorCheckActionPerformed(MetaCleanMain frame, ActionEvent event) {
        frame.odfAuthorText.setEnabled(frame.odfAuthorCheck.isSelected());
    }

    static void odfSubjectCheckActionPerformed(MetaCleanMain frame, ActionEvent event) {
        frame.odfSubjectText.setEnabled(frame.odfSubjectCheck.isSelected());
    }

    static void odfTitleCheckActionPerformed(MetaCleanMain frame, ActionEvent event) {
        frame.odfTitleText.setEnabled(frame.odfTitleCheck.isSelected());
    }

    static void odfPrintedByCheckActionPerformed(MetaCleanMain frame, ActionEvent event) {
        frame.odfPrintedByText.setEnabled(frame.odfPrintedByCheck.isSelected());
    }

    static void odfModifiedByCheckActionPerformed(MetaCleanMain frame, ActionEvent event) {
        frame.odfModifiedByText.setEnabled(frame.odfModifiedByCheck.isSelected());
    }

    static void odfRevisionCheckActionPerformed(MetaCleanMain frame, ActionEvent event) {
        frame.odfRevisionSpinner.setEnabled(frame.odfRevisionCheck.isSelected());
    }

    static void odfApplicationCheckActionPerformed(MetaCleanMain frame, ActionEvent event) {
        frame.odfApplicationText.setEnabled(frame.odfApplicationCheck.isSelected());
    }

    static void odfEditTimeCheckActionPerformed(MetaCleanMain frame, ActionEvent event) {
        frame.odfEditTimeSpinner.setEnabled(frame.odfEditTimeCheck.isSelected());
    }

    static void odfPrintDateCheckActionPerformed(MetaCleanMain frame, ActionEvent event) {
        frame.odfPrintDateText.setEnabled(frame.odfPrintDateCheck.isSelected());
    }

    static void odfCommentsCheckActionPerformed(MetaCleanMain frame, ActionEvent event) {
        frame.odfCommentsArea.setEnabled(frame.odfCommentsCheck.isSelected());
    }

    static void odfCustomPropsCheckActionPerformed(MetaCleanMain frame, ActionEvent event) {
        // Enables the ODF table and buttons under the same rule as the other two panels.
        frame.enableProperties(frame.odfCustomPropsCheck.isSelected(), frame.odfPropsTable,
                frame.odfAddPropButton, odfEditPropButton, odfRemovePropButton);
    }

    static void odfEditPropButtonActionPerformed(MetaCleanMain frame, ActionEvent event) {
        // Edits the one selected ODF property, with "OO" as the format.
        frame.editProperty(frame.odfPropsTable, "OO");
    }

    static void odfPrintDateTextMouseClicked(MetaCleanMain frame, MouseEvent event) {
        // Date dialogs for the ODF print, creation and modification dates, each named by its
        // bundle key.
        frame.pickDate(frame.odfPrintDateText, "jCheckFechaImpresion");
    }

    static void odfCreatedTextMouseClicked(MetaCleanMain frame, MouseEvent event) {
        frame.pickDate(frame.odfCreatedText, "checkboxCreado");
    }

    static void odfModifiedTextMouseClicked(MetaCleanMain frame, MouseEvent event) {
        frame.pickDate(frame.odfModifiedText, "checkboxModificado");
    }

    static void filesMenuMouseEntered(MetaCleanMain frame, MouseEvent event) {
        // Adding files is always allowed, so entering the menu simply enables the item.
        frame.addFilesItem.setEnabled(true);
    }

    /**
     * Adds files through a chooser offering the families the licence allows. They join the list
     * as dropped files do: without duplicates, folders reported.
     */
    static void addFilesItemActionPerformed(MetaCleanMain frame, ActionEvent event) {
        JFileChooser chooser = new JFileChooser();
        disableHomeFolderButtons(chooser);
        chooser.setLocale(locale);
        chooser.setDialogTitle(messages.getString("ventanaSeleccionaFicheros"));
        chooser.setMultiSelectionEnabled(true);
        // The accept-all filter is removed, so the chooser offers only the document filters added
        // below.
        chooser.setAcceptAllFileFilterUsed(false);
        AllDocumentFilter allFilter = new AllDocumentFilter(frame);
        chooser.addChoosableFileFilter(allFilter);
        // Each family's filters are added only when the licence allows that family. The
        // all-documents filter is always offered.
        if (license.allowsMicrosoftOffice()) {
            chooser.addChoosableFileFilter(new MsOfficeFilter(frame));
            chooser.addChoosableFileFilter(new WordFileFilter(frame));
            chooser.addChoosableFileFilter(new ExcelFileFilter(frame));
            chooser.addChoosableFileFilter(new PowerPointFileFilter(frame));
            chooser.addChoosableFileFilter(new VisioFileFilter(frame));
        }
        if (license.allowsOpenOffice()) {
            chooser.addChoosableFileFilter(new OpenOfficeAllFileFilter(frame));
            chooser.addChoosableFileFilter(new OpenOfficeOdtFileFilter(frame));
            chooser.addChoosableFileFilter(new OpenOfficeOdsFileFilter(frame));
            chooser.addChoosableFileFilter(new OpenOfficeOdpFileFilter(frame));
        }
        if (license.allowsPdf()) {
            chooser.addChoosableFileFilter(new PdfFileFilter(frame));
        }
        // The all-documents filter is selected at the start, whatever the licence adds.
        chooser.setFileFilter(allFilter);
        if (chooser.showOpenDialog(frame) == JFileChooser.APPROVE_OPTION) {
            // Cancelling leaves the list unchanged. Approved files go to the main list in
            // non-batch mode.
            new FileDropHandler(false, fileList).onFiles(chooser.getSelectedFiles());
        }
    }

    static void saveMenuMouseEntered(MetaCleanMain frame, MouseEvent event) {
        // Both save items follow whether a file is loaded, re-checked on each entry into the menu.
        frame.saveItem.setEnabled(frame.currentPath != null);
        frame.saveAsItem.setEnabled(frame.currentPath != null);
    }

    static void saveItemActionPerformed(MetaCleanMain frame, ActionEvent event) {
        frame.saveFile(false);
    }

    static void saveAsItemActionPerformed(MetaCleanMain frame, ActionEvent event) {
        frame.saveFile(true);
    }

    static void searchMenuMouseEntered(MetaCleanMain frame, MouseEvent event) {
        // Both search items are always enabled on entry.
        frame.fileSearchItem.setEnabled(true);
        frame.metadataSearchItem.setEnabled(true);
    }

    /**
     * Opens the file search, built on first use; a type other than "MO", "OO" or "PDF" lets the
     * licence decide the file types. FileSearchWindowAdapter gives this window back.
     */
    static void fileSearchItemActionPerformed(MetaCleanMain frame, ActionEvent event) {
        // Disabled before the search frame opens. FileSearchWindowAdapter gives the window back,
        // as noted above.
        frame.setEnabled(false);
        if (frame.fileSearchFrame == null) {
            // The first opening builds the frame with this window's name, the main list and "ALL".
            frame.fileSearchFrame = new FileSearchFrame(frame.getName(), fileList, "ALL");
        } else {
            frame.fileSearchFrame.reinitialize(frame.getName(), fileList, "ALL");
        }
        frame.fileSearchFrame.setLocationRelativeTo(frame);
        frame.fileSearchFrame.setVisible(true);
    }

    /**
     * Opens a new metadata search; its results replace the list.
     */
    static void metadataSearchItemActionPerformed(MetaCleanMain frame, ActionEvent event) {
        // A new search window each time, titled from the current bundle and bound to the main
        // list.
        metadataDialog = new SearchMetadataFrame(messages.getString("ventanaBuscarMetadatos"), fileList, "ALL");
        frame.setEnabled(false);
        metadataDialog.setVisible(true);
    }

    static void batchMenuMouseEntered(MetaCleanMain frame, MouseEvent event) {
        // The batch item needs at least one listed file.
        frame.batchItem.setEnabled(fileList.getModel().getSize() > 0);
    }

    /**
     * Opens the batch type choice, built once and reset whenever it is shown.
     */
    static void batchItemActionPerformed(MetaCleanMain frame, ActionEvent event) {
        // Disabled while the type choice is open.
        frame.setEnabled(false);
        if (frame.batchTypeFrame == null) {
            frame.batchTypeFrame = new BatchTypeFrame();
        }
        frame.batchTypeFrame.setLocationRelativeTo(frame);
        frame.batchTypeFrame.setVisible(true);
    }

    static void activationMenuMouseEntered(MetaCleanMain frame, MouseEvent event) {
        // Activation is always offered when the menu is entered.
        frame.activateItem.setEnabled(true);
    }

    // ActivationFrame enables this window again when it closes.
    static void activateItemActionPerformed(MetaCleanMain frame, ActionEvent event) {
        frame.setEnabled(false);
        ActivationFrame activation = new ActivationFrame();
        activation.setLocationRelativeTo(frame);
        activation.setVisible(true);
    }

    static void languageMenuMouseEntered(MetaCleanMain frame, MouseEvent event) {
        // Both language items are always enabled on entry.
        frame.spanishItem.setEnabled(true);
        frame.englishItem.setEnabled(true);
    }

    static void spanishItemActionPerformed(MetaCleanMain frame, ActionEvent event) {
        // Spanish uses the "es" bundle.
        frame.setLanguage(new Locale("es"));
    }

    // English is the base bundle; Locale.ENGLISH would fall back to the default locale first.
    static void englishItemActionPerformed(MetaCleanMain frame, ActionEvent event) {
        frame.setLanguage(Locale.ROOT);
    }

    /**
     * The other windows read the new bundle when next shown; the batch frame is built anew.
     */
    private void setLanguage(Locale newLocale) {
        // Locale and bundle change first, so that applyTexts reads the new language. The other
        // windows' static fields see the change at once.
        locale = newLocale;
        messages = ResourceBundle.getBundle("properties.MyResources", locale);
        applyTexts();
        // Only the batch editor reference is dropped. The search and batch-type frames are kept.
        metadataEditor = null;
    }

    public static void main(String[] args) {
        // The window is built on the Swing event thread, and main returns as soon as the launcher
        // is queued.
        EventQueue.invokeLater(new MainWindowLauncher());
    }
}
