/*
 * Builds the window where the user picks one document family for batch cleaning: three grouped
 * radio buttons for Microsoft Office, OpenDocument and PDF, with Cancel and Accept below. Its
 * components are package-private fields that separate listener classes read and change. The radio
 * listeners enable Accept, the accept listener opens the batch editor, the component listener
 * resets labels and selection on each show, and the window listener restores the main window after
 * disposal. Which radios can be used depends on MetaCleanMain.license.
 */
package view;

import java.awt.Dimension;
import java.awt.Font;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

public final class BatchTypeFrame extends JFrame {

    /**
     * Starts as the shared application bundle; the component listener replaces it with one for the
     * current locale whenever the window is shown.
     */
    ResourceBundle bundle = MetaCleanMain.messages;
    /**
     * Holds the three radios so at most one family is selected; the component listener clears it
     * on each show.
     */
    ButtonGroup typeGroup;
    JButton acceptButton;
    JButton cancelButton;
    JPanel selectionPanel;
    JRadioButton officeRadio;
    JRadioButton openOfficeRadio;
    JRadioButton pdfRadio;

    public BatchTypeFrame() {
        acceptButton = new JButton();
        cancelButton = new JButton();
        selectionPanel = new JPanel();
        officeRadio = new JRadioButton();
        pdfRadio = new JRadioButton();
        openOfficeRadio = new JRadioButton();

        // Disposing on close fires windowClosed in BatchTypeWindowListener, which re-enables the
        // main window; the close box and Cancel both end there.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(bundle.getString("batchProcessVentana"));
        setAlwaysOnTop(true);
        setIconImage(new ImageIcon(getClass().getResource("/img/iconos/16x16/logos_productos.png")).getImage());
        setName("BatchProcessType");
        setPreferredSize(new Dimension(370, 190));
        setResizable(false);
        addWindowListener(new BatchTypeWindowListener(this));
        // The component listener runs on every show, including the first, so the labels set below
        // are refreshed from the locale bundle each time.
        addComponentListener(new BatchTypeComponentListener(this));

        acceptButton.setFont(new Font("Arial", Font.PLAIN, 12));
        acceptButton.setText(bundle.getString("batchProcessBotonAceptar"));
        // Disabled until a radio is selected; the radio listeners turn it on.
        acceptButton.setEnabled(false);
        acceptButton.setMaximumSize(new Dimension(75, 23));
        acceptButton.setMinimumSize(new Dimension(75, 23));
        acceptButton.setPreferredSize(new Dimension(75, 23));
        acceptButton.addActionListener(new AcceptButtonListener(this));

        cancelButton.setFont(new Font("Arial", Font.PLAIN, 12));
        cancelButton.setText(bundle.getString("batchProcessBotonCancelar"));
        cancelButton.addActionListener(new CancelButtonListener(this));

        // A TitledBorder is required here because the component listener casts this border to
        // TitledBorder to relabel it.
        selectionPanel.setBorder(BorderFactory.createTitledBorder(null, bundle.getString("batchProcessSelectedFiles"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.PLAIN, 13)));

        officeRadio.setFont(new Font("Arial", Font.PLAIN, 12));
        officeRadio.setText(bundle.getString("batchProcessMicrosoftOffice"));
        officeRadio.setContentAreaFilled(false);
        officeRadio.setFocusPainted(false);
        officeRadio.addActionListener(new OfficeRadioListener(this));

        pdfRadio.setFont(new Font("Arial", Font.PLAIN, 12));
        pdfRadio.setText(bundle.getString("batchProcessPDF"));
        pdfRadio.setContentAreaFilled(false);
        pdfRadio.setFocusPainted(false);
        pdfRadio.addActionListener(new PdfRadioListener(this));

        openOfficeRadio.setFont(new Font("Arial", Font.PLAIN, 12));
        openOfficeRadio.setText(bundle.getString("batchProcessOpenOffice"));
        openOfficeRadio.setContentAreaFilled(false);
        openOfficeRadio.setFocusPainted(false);
        openOfficeRadio.addActionListener(new OpenOfficeRadioListener(this));

        GroupLayout jPanel1Layout = new GroupLayout(selectionPanel);
        selectionPanel.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(officeRadio)
                                        .addComponent(pdfRadio)
                                        .addComponent(openOfficeRadio))
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Radios are stacked office, OpenDocument, PDF with 4, 5, 5 and 7 pixel gaps, while
        // horizontally they share one left-aligned column.
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                .addGap(4, 4, 4)
                                .addComponent(officeRadio)
                                .addGap(5, 5, 5)
                                .addComponent(openOfficeRadio)
                                .addGap(5, 5, 5)
                                .addComponent(pdfRadio)
                                .addGap(7, 7, 7))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Bottom row: a 134 gap, Cancel fixed at 100, an 18 gap, Accept fixed at 100 and a 17 gap,
        // totalling 369 within the 370 preferred width; the fixed 100 overrides the 75 preferred
        // width set on Accept.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addGap(134, 134, 134)
                                .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addComponent(acceptButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                .addGap(17, 17, 17))
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(selectionPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGap(15, 15, 15))
        );
        // Vertically: a 10 gap, the panel at its preferred height, an 8 gap, both buttons on one
        // baseline at 23 high, then 10.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addGap(10, 10, 10)
                                .addComponent(selectionPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(8, 8, 8)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(acceptButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                .addGap(10, 10, 10))
        );

        // Packing sizes the frame from the layouts and the 370 by 190 preferred size; the button
        // group created below does not affect layout.
        pack();
        
        // We create the group to avoid interference between the buttons
        typeGroup = new ButtonGroup();
        typeGroup.add(officeRadio);
        typeGroup.add(openOfficeRadio);
        typeGroup.add(pdfRadio); 
        
        // A full license enables all three families; otherwise each radio follows its own license
        // check, and a disabled radio cannot be chosen, so Accept stays off for that family.
        if (MetaCleanMain.license.isFullLicense()) {
            officeRadio.setEnabled(true);
            openOfficeRadio.setEnabled(true);
            pdfRadio.setEnabled(true);
        } else {
            officeRadio.setEnabled(MetaCleanMain.license.allowsMicrosoftOffice());
            openOfficeRadio.setEnabled(MetaCleanMain.license.allowsOpenOffice());
            pdfRadio.setEnabled(MetaCleanMain.license.allowsPdf());
        }
    }
}
