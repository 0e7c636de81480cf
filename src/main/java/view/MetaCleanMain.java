package view;

import java.awt.Component;
import java.awt.Container;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.net.URI;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.UIManager;

import app.util.LicenseManager;

/**
 * Main window: the list of selected files and, for the file loaded from it, its metadata. The
 * static fields are the state the other windows share with it.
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
    static ResourceBundle messages = ResourceBundle.getBundle("properties.MyResources", locale);
    public static LicenseManager license = new LicenseManager();
    /**
     * The family chosen for the batch ("MO", "OO" or "PDF"); it filters what may be dropped on the
     * batch list.
     */
    static String appTitle = "";
    /**
     * The main list of absolute paths. Other windows replace its model with their results.
     */
    static JList fileList;
    static Loading loadingDialog;
    static BatchProcessFrame metadataEditor;
    static SearchMetadataFrame metadataDialog;
    static JButton pdfEditPropButton, pdfRemovePropButton, officeEditPropButton,
            officeRemovePropButton, odfEditPropButton, odfRemovePropButton;
    private JPanel listPanel;
    private JScrollPane listScroll;

    public MetaCleanMain() {
        setName("MetaCleanMain");
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setIconImage(new ImageIcon(getClass().getResource("/img/iconos/16x16/logos_productos.png")).getImage());
        initComponents();
        loadingDialog = new Loading();
        bindListSelection(fileList, false);
    }

    private void initComponents() {
        listPanel = new JPanel();
        listScroll = new JScrollPane();
        fileList = new JList();

        fileList.setModel(new DefaultListModel());
        listScroll.setViewportView(fileList);
        listScroll.setPreferredSize(new Dimension(300, 450));

        GroupLayout listLayout = new GroupLayout(listPanel);
        listPanel.setLayout(listLayout);
        listLayout.setHorizontalGroup(listLayout.createParallelGroup()
                .addComponent(listScroll, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE));
        listLayout.setVerticalGroup(listLayout.createParallelGroup()
                .addComponent(listScroll, GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE));
        getContentPane().add(listPanel);

        applyTexts();
    }

    /**
     * Sets every text of the window from `messages`; called again after a language switch.
     */
    void applyTexts() {
        setTitle(messages.getString("ventanaPrincipal"));
        fileList.setToolTipText(messages.getString("jListFicherosSeleccionadosToolTip"));
    }

    /**
     * Hands the files dropped on `list` to `FileDropHandler`, replacing any earlier drop target.
     * With `true` the list takes only the batch family and refuses folders.
     */
    static void bindListSelection(final JList list, final boolean flag) {
        list.setDropTarget(new DropTarget(list, DnDConstants.ACTION_COPY, new DropTargetAdapter() {
            public void drop(DropTargetDropEvent evt) {
                if (!evt.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
                    evt.rejectDrop();
                    return;
                }
                try {
                    evt.acceptDrop(DnDConstants.ACTION_COPY);
                    List<File> files = (List<File>) evt.getTransferable().getTransferData(DataFlavor.javaFileListFlavor);
                    new FileDropHandler(flag, list).onFiles(files.toArray(new File[0]));
                    evt.dropComplete(true);
                } catch (Exception e) {
                    evt.dropComplete(false);
                }
            }
        }));
    }

    /**
     * Disables the chooser's home-folder and new-folder buttons.
     */
    static void disableHomeFolderButtons(Container chooser) {
        for (Component c : chooser.getComponents()) {
            if (c instanceof AbstractButton) {
                Object icon = ((AbstractButton) c).getIcon();
                if (icon != null && (icon == UIManager.getIcon("FileChooser.homeFolderIcon")
                        || icon == UIManager.getIcon("FileChooser.newFolderIcon"))) {
                    c.setEnabled(false);
                }
            }
            if (c instanceof Container) {
                disableHomeFolderButtons((Container) c);
            }
        }
    }

    /**
     * Hides the loading dialog, if shown, then shows the message.
     */
    void showMessage(String msg, String title, int icon) {
        if (loadingDialog.isVisible()) {
            loadingDialog.setVisible(false);
        }
        JOptionPane.showMessageDialog(this, msg, title, icon);
    }

    void openWebsite(String url) {
        try {
            Desktop.getDesktop().browse(new URI(url));
        } catch (Exception e) {
            // no browser: nothing is opened
        }
    }

    public static void main(String[] args) {
        EventQueue.invokeLater(new MainWindowLauncher());
    }
}
