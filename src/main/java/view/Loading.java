package view;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

/**
 * Modal dialog shown while a file is loaded, saved or processed: a message above an
 * indeterminate progress bar. The worker thread hides it when it ends.
 */
final class Loading extends JDialog {

    private JLabel messageLabel;
    private JProgressBar progressBar;

    Loading() {
        initComponents();
    }

    private void initComponents() {
        messageLabel = new JLabel();
        progressBar = new JProgressBar();

        // Modal, so setVisible(true) blocks its caller until the dialog is hidden. Any work must
        // be queued before the dialog is shown.
        setModal(true);
        setResizable(false);
        // The icon must be on the classpath, or the null resource makes the ImageIcon constructor
        // throw.
        setIconImage(new ImageIcon(getClass().getResource("/img/iconos/16x16/logos_productos.png")).getImage());

        messageLabel.setFont(new Font("Arial", 0, 12)); // NOI18N
        messageLabel.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 10));
        // Indeterminate, because the length of the work is not known.
        progressBar.setIndeterminate(true);
        progressBar.setBorder(BorderFactory.createEmptyBorder(5, 10, 10, 10));

        getContentPane().add(messageLabel, BorderLayout.NORTH);
        getContentPane().add(progressBar, BorderLayout.CENTER);
    }

    void setMessage(String text) {
        messageLabel.setText(text);
    }
}
