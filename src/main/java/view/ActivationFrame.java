/*
 * Builds a fixed-size activation window that shows a machine-specific verification code for the
 * user to copy, and accepts an activation code to check and save. The constructor creates every
 * component, wires its listeners, lays them out with GroupLayout and then fills the verification
 * field from CryptoUtils.computeMachineId. Each time the window is shown, its texts are reloaded
 * from a bundle for the current locale, so the shared bundle field can change between showings.
 * Activation decrypts the entered code, compares it with a hash of this machine's first hardware
 * address and host name, and writes it to an activation.key properties file beside the running
 * program. Closing the window by any route re-enables and shows the main window.
 */
package view;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import app.util.CryptoUtils;
import app.util.AesCipher;

public final class ActivationFrame extends JFrame {

    /**
     * Starts as the main window's shared bundle; componentShown replaces it with one loaded for
     * the current locale, and the buy button reads it at click time, so it always uses whichever
     * bundle was loaded last.
     */
    ResourceBundle bundle = MetaCleanMain.messages;
    JButton activateButton;
    JButton buyButton;
    private JButton copyKeyButton;
    private JButton pasteKeyButton;
    JLabel activationCodeLabel;
    JLabel verificationLabel;
    JLabel buyUrlLabel;
    JTextField activationCodeField;
    JTextField verificationField;

    /**
     * Creates a new ActivationFrame instance.
     */
    public ActivationFrame() {
        verificationLabel = new JLabel();
        copyKeyButton = new JButton();
        buyButton = new JButton();
        buyUrlLabel = new JLabel();
        verificationField = new JTextField();
        activateButton = new JButton();
        activationCodeField = new JTextField();
        activationCodeLabel = new JLabel();
        pasteKeyButton = new JButton();

        // Disposing fires windowClosed, which the listener below relies on to bring the main
        // window back; both the close box and the dispose calls in the buttons take this path.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(bundle.getString("RegisterWindowTitle")); // NOI18N
        setIconImage(new ImageIcon(getClass().getResource("/img/iconos/16x16/logos_productos.png")).getImage());
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {            
            public void windowClosed(java.awt.event.WindowEvent evt) {
                MetaCleanMain.instance.setEnabled(true);
                MetaCleanMain.instance.setVisible(true);
            }            
        });
        addComponentListener (new java.awt.event.ComponentAdapter() {            
            public void componentShown (java.awt.event.ComponentEvent evt) {
                // Reloading here rather than only in the constructor lets a locale change made in
                // the main window show up the next time this window opens.
                bundle = ResourceBundle.getBundle("properties.MyResources", MetaCleanMain.locale);
                setTitle(bundle.getString("RegisterWindowTitle"));
                verificationLabel.setText(bundle.getString("RegisterWindowVerificationCode"));
                // The purchase text differs by platform, so this overrides the Windows text set in
                // the constructor when running elsewhere.
                if (!CryptoUtils.isWindows()) {
                    buyUrlLabel.setText(bundle.getString("RegisterWindowUrlCompraNoWindows"));
                }
                else {
                    buyUrlLabel.setText(bundle.getString("RegisterWindowUrlCompra"));
                }
                buyButton.setText(bundle.getString("RegisterWindowUrlCompraButton"));
                activationCodeLabel.setText(bundle.getString("jLabelCodActivacion"));
                // Resets any code typed during an earlier showing back to the bundle's placeholder
                // text.
                activationCodeField.setText(bundle.getString("jTextFieldCodActivacion"));
                activateButton.setText(bundle.getString("jButtonActivarProducto"));
                setAlwaysOnTop(true);
            }
        });

        verificationLabel.setFont(new java.awt.Font("Arial", 0, 12));
        verificationLabel.setText(bundle.getString("RegisterWindowVerificationCode")); // NOI18N

        copyKeyButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/16x16/copy.png"))); // NOI18N
        copyKeyButton.setToolTipText(bundle.getString("jButtonCopyKey"));
        copyKeyButton.setMaximumSize(new Dimension(51, 24));
        copyKeyButton.setMinimumSize(new Dimension(51, 24));
        copyKeyButton.setPreferredSize(new Dimension(51, 24));
        copyKeyButton.addActionListener(new ActionListener() {
            public final void actionPerformed(java.awt.event.ActionEvent evt) {
                // Copies the whole verification code and selects it, so the user sees what went to
                // the clipboard.
                Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection (verificationField.getText().toString()), null);
                verificationField.selectAll();
            }
        });

        buyButton.setFont(new java.awt.Font("Arial", 0, 12));
        buyButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/16x16/world.png"))); // NOI18N
        buyButton.setText(bundle.getString("RegisterWindowUrlCompraButton")); // NOI18N
        buyButton.setToolTipText(bundle.getString("jLabelWebAdarsus"));
        buyButton.setMaximumSize(new Dimension(115, 25));
        buyButton.setMinimumSize(new Dimension(95, 25));
        buyButton.setPreferredSize(new Dimension(110, 23));
        buyButton.addActionListener(new ActionListener() {
            public final void actionPerformed(java.awt.event.ActionEvent evt) {

                // The URL comes from the current bundle, so it follows the locale; disposing
                // afterwards returns the user to the main window through windowClosed.
                MetaCleanMain.instance.openWebsite(bundle.getString("jLabelWebAdarsus"));
                dispose();
            }
        });

        buyUrlLabel.setFont(new java.awt.Font("Arial", 0, 12));
        buyUrlLabel.setText(bundle.getString("RegisterWindowUrlCompra")); // NOI18N

        verificationField.setMinimumSize(new Dimension(320, 20));
        verificationField.setPreferredSize(new Dimension(485, 20));
        verificationField.setRequestFocusEnabled(false);
        verificationField.setSelectionEnd(65);
        verificationField.setSelectionStart(65);
        verificationField.addMouseListener(new MouseAdapter() {
            public final void mouseClicked(java.awt.event.MouseEvent evt) {
                verificationField.selectAll();
            }
        });

        activateButton.setFont(new java.awt.Font("Arial", 0, 12));
        activateButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/16x16/tick.png"))); // NOI18N
        activateButton.setText(bundle.getString("jButtonActivarProducto")); // NOI18N
        activateButton.setToolTipText(""); // NOI18N
        activateButton.setMaximumSize(new Dimension(170, 25));
        activateButton.setMinimumSize(new Dimension(120, 25));
        activateButton.setPreferredSize(new Dimension(120, 23));
        activateButton.addActionListener(new ActionListener() {
            public final void actionPerformed (java.awt.event.ActionEvent evt) {
                Properties properties = new Properties();
                FileWriter writer = null;
                // The code is trimmed, and one of 20 characters or fewer is rejected as incorrect
                // without any decryption.
                String key = activationCodeField.getText().trim();
                // Holds the success marker until a branch overwrites it with a bundle key, or with
                // an exception message on I/O failure; the finally block picks the dialog from
                // this value.
                String result = "correcto";

                try {
                    if (key.length() > 20) {
                        // Any failure to decrypt the entered text is not an IOException, so it
                        // lands in the generic catch below and is reported as an incorrect code.
                        String decoded = new AesCipher("<ACTIVATION_CIPHER_KEY>").decryptHex(key);

                        // Hardware address of the first network interface that has one
                        Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
                        StringBuilder builder = new StringBuilder();
                        while (interfaces.hasMoreElements()) {
                            byte[] hardwareAddress = interfaces.nextElement().getHardwareAddress();
                            if (hardwareAddress != null && hardwareAddress.length > 0) {
                                for (int i = 0; i < hardwareAddress.length; i++) {
                                    // Each byte becomes two uppercase hex digits with dashes
                                    // between, so bytes 00 1A 2B 3C 4D 5E give 00-1A-2B-3C-4D-5E;
                                    // no dash follows the last byte.
                                    builder.append(String.format("%02X%s", hardwareAddress[i], i < hardwareAddress.length - 1 ? "-" : ""));
                                }
                                // Stops at the first interface that has an address, so the result
                                // depends on the order in which NetworkInterface enumerates them.
                                break;
                            }
                        }
                        String macAddress = builder.toString();
                        // Lookup failures here or in getNetworkInterfaces are IOExceptions, so
                        // their messages are shown to the user as they stand.
                        String hostName = InetAddress.getLocalHost().getHostName();

                        // The check below hashes the address and host name joined with nothing
                        // between them, and compares that with the decrypted text minus its last
                        // character, so a decrypted value of hash plus one extra character
                        // matches.
                        if (hostName.length() > 0 || macAddress.length() > 0) {
                            // The constructor is called only for its effect on the static encrypt
                            // call below; the instance itself is discarded.
                            new CryptoUtils("<MACHINE_HASH_SALT>");
                            // The code must have been issued for this machine
                            if (CryptoUtils.encrypt(macAddress + hostName).contentEquals(decoded.substring(0, decoded.length() - 1))) {
                                // Resolves where the running code was loaded from; a URI
                                // conversion failure falls to the generic catch and reads as an
                                // incorrect code.
                                String path = MetaCleanMain.class.getProtectionDomain().getCodeSource().getLocation().toURI().getPath();
                                // Removing the jar and exe file names leaves the containing
                                // directory with its trailing separator, so the key file is looked
                                // up in an activation folder next to the program.
                                String folder = path.replaceAll("MetaClean.jar", "").replaceAll("MetaClean.exe", "");
                                File file = new File(folder + "activation" + File.separator + "activation.key");
                                // canRead is false for a file that does not exist, so the key file
                                // must already be present; a missing file is reported as a
                                // read-permission problem.
                                if (!file.canRead()) {
                                    result = "PermisosLectura";
                                } else if (!file.canWrite()) {
                                    result = "PermisosEscritura";
                                } else {
                                    // The entered code is stored as typed, still encrypted, not
                                    // the decrypted text.
                                    properties.setProperty("clave", key);
                                    // FileWriter replaces the file's contents; the writer is held
                                    // in a variable declared outside the try so the finally block
                                    // can close it.
                                    writer = new FileWriter(file);
                                    properties.store(writer, "MetaClean");
                                }
                            } else {
                                // The code decrypted but was issued for a different address and
                                // host name.
                                result = "cadenaActivacionDeOtroEquipo";
                            }
                        }
                    } else {
                        result = "cadenaActivacionIncorrecta";
                    }
                }
                catch (IOException e) {
                    result = e.getMessage();
                }
                catch (Exception e) {
                    // Every other failure, including decryption and URI errors, is shown as an
                    // incorrect activation code.
                    result = "cadenaActivacionIncorrecta";
                }
                finally {
                    if (writer != null) {
                        try {
                            // Closing flushes the written properties, so an error here replaces
                            // the result and shows an error even after store returned normally.
                            writer.close();
                        }
                        catch (IOException e) {
                            result = e.getMessage();
                        }
                    }

                    // On success the field and button are locked before disposing, and disposing
                    // hands control back to the main window.
                    if (result.contentEquals("correcto")) {
                        JOptionPane.showMessageDialog(ActivationFrame.this, MetaCleanMain.messages.getString("activacionCorrecta"), MetaCleanMain.messages.getString("jLabelCodActivacion"), JOptionPane.INFORMATION_MESSAGE);
                        activationCodeField.setEditable(false);
                        activateButton.setEnabled(false);
                        dispose();
                    } else if (!result.contentEquals("cadenaActivacionIncorrecta") && !result.contentEquals("PermisosLectura")
                            && !result.contentEquals("PermisosEscritura") && !result.contentEquals("cadenaActivacionDeOtroEquipo")) {
                        // Any result that is not one of the four bundle keys is an exception
                        // message and is shown directly rather than looked up.
                        JOptionPane.showMessageDialog(ActivationFrame.this, result, MetaCleanMain.messages.getString("jLabelCodActivacion"), JOptionPane.ERROR_MESSAGE);
                    } else {
                        // The four known failure keys are translated through the main window's
                        // message bundle.
                        JOptionPane.showMessageDialog(ActivationFrame.this, MetaCleanMain.messages.getString(result), MetaCleanMain.messages.getString("jLabelCodActivacion"), JOptionPane.ERROR_MESSAGE);
                    }
                }
        }});

        activationCodeField.setFont(new java.awt.Font("Arial", 0, 12));
        activationCodeField.setText(bundle.getString("jTextFieldCodActivacion")); // NOI18N
        activationCodeField.addMouseListener(new MouseAdapter() {
            public final void mouseClicked (java.awt.event.MouseEvent evt) {
                activationCodeField.selectAll();
            }
        });

        activationCodeLabel.setFont(new java.awt.Font("Arial", 0, 12));
        activationCodeLabel.setText(bundle.getString("jLabelCodActivacion")); // NOI18N

        pasteKeyButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/16x16/paste.png"))); // NOI18N
        pasteKeyButton.setToolTipText(bundle.getString("jButtonPasteKey"));
        pasteKeyButton.setMaximumSize(new Dimension(47, 24));
        pasteKeyButton.setMinimumSize(new Dimension(47, 24));
        pasteKeyButton.setPreferredSize(new Dimension(47, 24));
        pasteKeyButton.addActionListener(new ActionListener() {
            public final void actionPerformed (java.awt.event.ActionEvent evt) {
                String clipString = "";
                Transferable contents = Toolkit.getDefaultToolkit ().getSystemClipboard().getContents(null);
                // Only text content is accepted; anything else leaves the activation field
                // unchanged.
                if (contents != null && contents.isDataFlavorSupported(DataFlavor.stringFlavor)) {
                    try {
                        clipString = (String) contents.getTransferData(DataFlavor.stringFlavor);
                    }
                    catch (Exception e) {
                        return;
                    }
                    finally {
                        // This runs even after the return in the catch, so a failed read clears
                        // the field to an empty string.
                        activationCodeField.setText(clipString);
                    }
                }
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(activationCodeLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(verificationLabel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(verificationField, GroupLayout.PREFERRED_SIZE, 505, GroupLayout.PREFERRED_SIZE)
                        .addGap(15, 15, 15)
                        .addComponent(copyKeyButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(activationCodeField, GroupLayout.PREFERRED_SIZE, 505, GroupLayout.PREFERRED_SIZE)
                        .addGap(15, 15, 15)
                        .addComponent(pasteKeyButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(buyUrlLabel, GroupLayout.PREFERRED_SIZE, 361, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(buyButton, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE))
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(activateButton, GroupLayout.PREFERRED_SIZE, 113, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(13, 13, 13)
                .addComponent(verificationLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(verificationField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(copyKeyButton, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE))
                .addGap(19, 19, 19)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(buyUrlLabel, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
                    .addComponent(buyButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(8, 8, 8)
                .addComponent(activationCodeLabel, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(pasteKeyButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                    .addComponent(activationCodeField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(15, 15, 15)
                .addComponent(activateButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // Sizes the window from the layout before the machine code is filled in, so the window
        // size does not depend on that text.
        pack();

        verificationField.setEditable(false);
        // The machine code is computed once per window, at construction, not on each showing.
        String machineId = CryptoUtils.computeMachineId();

        // A missing code or one of 10 characters or fewer leaves the field empty and only warns,
        // so the user has nothing to copy.
        if (machineId != null && machineId.length() > 10) {
            verificationField.setText(machineId);
        } else {
            JOptionPane.showMessageDialog(this, bundle.getString("RegisterWindowVerificationCodeError"), bundle.getString("RegisterWindowTitle"), JOptionPane.WARNING_MESSAGE);
        }

    }
}
