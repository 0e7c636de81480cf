/*
 * Builds a small window for entering one named property whose value is either free text or a date.
 * It runs in one of two modes chosen by the constructor. In date-only mode it edits a date that is
 * written back into a given text field; in table mode it adds or edits a name and value row in a
 * table model. Both constructors fill the type list, call buildLayout to create every component
 * and attach the listener classes, and then set up the date spinner. The fields are
 * package-private so those listeners can read the mode and the entered values.
 */
package view;

import java.awt.Dimension;
import java.awt.Font;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerDateModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.DefaultFormatter;

import app.util.CryptoUtils;

public final class CustomPropertyFrame extends JFrame
{
    /**
     * Message bundle taken from MetaCleanMain; it supplies the labels, the comma-separated type
     * names and the warning texts.
     */
    ResourceBundle bundle;
    /**
     * PropertyTypeItem entries, filled by each constructor before buildLayout hands them to the
     * type combo's model.
     */
    private Vector typeItems;
    /**
     * Table being edited; it stays null in date-only mode.
     */
    DefaultTableModel tableModel;
    /**
     * Null means a new row is added; otherwise only the first entry is read and written, as the
     * row being edited.
     */
    int[] selectedRows;
    /**
     * Set only in date-only mode; OkButtonListener treats a non-null value as the sign of that
     * mode and writes the chosen date here.
     */
    JTextField targetField;
    /**
     * Compared with "PDF", "MO" and "OO" when a row is added; null in date-only mode.
     */
    String documentType;
    /**
     * Names refused for PDF documents: OkButtonListener rejects any key that starts with one of
     * these, case-sensitively, so "Titles" is refused but "title" is not.
     */
    final String reservedKeys[] = { "Title", "Subject", "Author", "Creator", "Producer", "Keywords", "CreationDate", "ModDate" };
    /**
     * Name of the calling window; the listeners compare it with "MetaCleanMain",
     * "BatchProcessFrame" and "VentanaBusquedaMetaDatos" to choose which window to restore and
     * which buttons to enable.
     */
    String parentName;
    private JButton cancelButton;
    private JButton okButton;
    /**
     * OkButtonListener reads its selected position, and TypeItemListener reacts to its change
     * events.
     */
    JComboBox typeCombo;
    private JLabel nameLabel;
    private JLabel typeLabel;
    private JLabel valueLabel;
    /**
     * Shares one layout row with valueField; TypeItemListener shows one of the two and hides the
     * other.
     */
    JSpinner dateSpinner;
    /**
     * Property name; it is read-only in date-only mode, where it shows a bundle label instead of a
     * key.
     */
    JTextField keyField;
    JTextField valueField;
    
    /**
     * Date-only mode. The name comes from the bundle entry nameKey with its colons removed, and
     * the text field is hidden. The spinner starts at the date in targetField when that text
     * parses to a Calendar, and otherwise at the current time.
     */
    public CustomPropertyFrame(final javax.swing.JTextField targetField, final String nameKey, final String extra, final String parentName) {
        this.typeItems = new Vector();
        this.bundle = MetaCleanMain.messages;
        this.targetField = targetField;
        this.documentType = null;
        this.parentName = parentName;
        final String[] split = this.bundle.getString("CustomPropertyTipoCombo").split(",");
        // The loop starts at 1, which leaves out the first type name; each item keeps its position
        // in the split list as its index.
        for (int i = 1; i < split.length; ++i) {
            this.typeItems.addElement(new PropertyTypeItem(this, i, split[i]));
        }
        this.buildLayout();
        final Calendar calendar = Calendar.getInstance();
        final Date now = calendar.getTime();
        // The spinner is bounded to 300 years either side of now; the
        // second add of 600 goes from -300 to +300.
        calendar.add(Calendar.YEAR, -300);
        final Date earliest = calendar.getTime();
        calendar.add(Calendar.YEAR, 600);
        final Date latest = calendar.getTime();
        this.dateSpinner.setEnabled(true);
        // The arrow buttons move the date by one year.
        this.dateSpinner.setModel(new SpinnerDateModel(now, earliest, latest, Calendar.YEAR));
        this.dateSpinner.setEditor(new JSpinner.DateEditor(this.dateSpinner, "dd MMM yyyy, HH:mm:ss a"));
        this.dateSpinner.setToolTipText(this.bundle.getString("jSpinnerDateMsg"));
        ((DefaultFormatter)((JSpinner.DefaultEditor)this.dateSpinner.getEditor()).getTextField().getFormatter()).setAllowsInvalid(false);
        this.keyField.setText(this.bundle.getString(nameKey).replace(":", ""));
        this.keyField.setEditable(false);
        this.valueField.setVisible(false);
        this.setTitle(this.bundle.getString("CustomPropertyVentanaGenerica"));
        if (this.targetField.getText().trim().length() > 0) {
            try {
                // parseDate is called twice, once to test and once to read; a ParseException or a
                // non-Calendar result leaves the spinner at the current time.
                if (CryptoUtils.parseDate(this.targetField.getText().trim().toString()) instanceof Calendar) {
                    this.dateSpinner.setValue(CryptoUtils.parseDate(this.targetField.getText().trim().toString()).getTime());
                }
            }
            catch (ParseException ex) {}
        }
    }
    
    /**
     * Table mode. Every type name is offered, the text field is shown and the spinner is hidden.
     * When selectedRows is given, the first selected row preloads the name and value.
     */
    public CustomPropertyFrame(final DefaultTableModel defaultTableModel, final int[] selectedRows, final String documentType, final String parentName) {
        this.typeItems = new Vector();
        this.bundle = MetaCleanMain.messages;
        this.tableModel = defaultTableModel;
        this.selectedRows = selectedRows;
        this.documentType = documentType;
        this.parentName = parentName;
        final String[] split = this.bundle.getString("CustomPropertyTipoCombo").split(",");
        for (int i = 0; i < split.length; ++i) {
            this.typeItems.addElement(new PropertyTypeItem(this, i, split[i]));
        }
        this.setTitle(this.bundle.getString("CustomPropertyVentana"));
        this.buildLayout();
        final Calendar calendar = Calendar.getInstance();
        final Date now = calendar.getTime();
        calendar.add(Calendar.YEAR, -300);
        final Date earliest = calendar.getTime();
        calendar.add(Calendar.YEAR, 600);
        final Date latest = calendar.getTime();
        this.dateSpinner.setEnabled(true);
        this.dateSpinner.setModel(new SpinnerDateModel(now, earliest, latest, Calendar.YEAR));
        this.dateSpinner.setEditor(new JSpinner.DateEditor(this.dateSpinner, "dd MMM yyyy, HH:mm:ss a"));
        this.dateSpinner.setToolTipText(this.bundle.getString("jSpinnerDateMsg"));
        ((DefaultFormatter)((JSpinner.DefaultEditor)this.dateSpinner.getEditor()).getTextField().getFormatter()).setAllowsInvalid(false);
        // Hidden because the combo starts on the first type, index 0, which is text.
        this.dateSpinner.setVisible(false);
        if (selectedRows != null) {
            try {
                if (this.tableModel.getValueAt(selectedRows[0], 0) != null) {
                    this.keyField.setText((String)this.tableModel.getValueAt(selectedRows[0], 0));
                }
                if (this.tableModel.getValueAt(selectedRows[0], 1) != null) {
                    // A value that parses to a Calendar switches the type to date. Selecting index
                    // 1 fires TypeItemListener, which hides the text field and shows the spinner.
                    // If parseDate throws, neither value editor receives the row's value.
                    if (CryptoUtils.parseDate((String)this.tableModel.getValueAt(selectedRows[0], 1)) instanceof Calendar) {
                        this.dateSpinner.setValue(CryptoUtils.parseDate((String)this.tableModel.getValueAt(selectedRows[0], 1)).getTime());
                        this.typeCombo.setSelectedIndex(1);
                    }
                    else {
                        this.valueField.setText((String)this.tableModel.getValueAt(selectedRows[0], 1));
                    }
                }
            }
            catch (ParseException ex) {}
        }
        this.typeCombo.setEnabled(true);
        this.valueField.setEnabled(true);
    }
    
    /**
     * Creates every component, wires the window, component, button and combo listeners, and lays
     * everything out. The constructors must fill typeItems before calling this and may touch the
     * components only after it.
     */
    private void buildLayout() {
        this.nameLabel = new JLabel();
        this.keyField = new JTextField();
        this.typeLabel = new JLabel();
        this.valueLabel = new JLabel();
        this.valueField = new JTextField();
        this.okButton = new JButton();
        this.cancelButton = new JButton();
        this.typeCombo = new JComboBox<>();
        this.dateSpinner = new JSpinner();
        // Closing fires windowClosed, and the parent is restored.
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        this.setIconImage(new ImageIcon(this.getClass().getResource("/img/iconos/16x16/logos_productos.png")).getImage());
        this.setResizable(false);
        // Together these restore the calling window when this one closes and put this one on top
        // when it is shown.
        this.addWindowListener(new DialogWindowListener(this));
        this.addComponentListener(new DialogComponentListener(this));
        this.nameLabel.setFont(new Font("Arial", 0, 12));
        this.nameLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        this.nameLabel.setText(this.bundle.getString("CustomPropertyNombre"));
        this.nameLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
        this.nameLabel.setMaximumSize(new Dimension(140, 14));
        this.nameLabel.setOpaque(true);
        this.nameLabel.setPreferredSize(new Dimension(140, 14));
        this.nameLabel.setVerifyInputWhenFocusTarget(false);
        this.keyField.setPreferredSize(new Dimension(6, 21));
        this.typeLabel.setFont(new Font("Arial", 0, 12));
        this.typeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        this.typeLabel.setText(this.bundle.getString("CustomPropertyTipo"));
        this.typeLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
        this.valueLabel.setFont(new Font("Arial", 0, 12));
        this.valueLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        this.valueLabel.setText(this.bundle.getString("CustomPropertyValor"));
        this.valueLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
        this.valueField.setFont(new Font("Arial", 0, 11));
        this.valueField.setPreferredSize(new Dimension(6, 21));
        this.valueField.setVerifyInputWhenFocusTarget(false);
        this.okButton.setFont(new Font("Arial", 0, 12));
        this.okButton.setText(this.bundle.getString("CustomPropertyBotonOK"));
        this.okButton.setMaximumSize(new Dimension(77, 23));
        this.okButton.setPreferredSize(new Dimension(77, 23));
        this.okButton.addActionListener(new OkButtonListener(this));
        this.cancelButton.setFont(new Font("Arial", 0, 12));
        this.cancelButton.setText(this.bundle.getString("batchProcessBotonSalir"));
        this.cancelButton.addActionListener(new DialogCancelListener(this));
        this.typeCombo.setFont(new Font("Arial", 0, 12));
        // The combo displays each item's toString, its label. A non-empty model starts with its
        // first item selected, and TypeItemListener gets no event for that because it is added on
        // the next line.
        this.typeCombo.setModel(new DefaultComboBoxModel<>(this.typeItems));
        this.typeCombo.addItemListener(new TypeItemListener(this));
        this.dateSpinner.setFont(new Font("Arial", 0, 12));
        this.dateSpinner.setAutoscrolls(true);
        this.dateSpinner.setPreferredSize(new Dimension(27, 21));
        final GroupLayout layout = new GroupLayout(this.getContentPane());
        this.getContentPane().setLayout(layout);
        // Horizontally there is a right-aligned label column, a 10-pixel gap, then a column 165
        // wide holding the name field, the combo, and the value field beside the spinner; the
        // buttons sit right-aligned below, Cancel before OK.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addComponent(this.cancelButton, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.okButton, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE)).addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(this.nameLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(this.typeLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(this.valueLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addGap(10, 10, 10).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(this.valueField, GroupLayout.PREFERRED_SIZE, 165, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.dateSpinner, GroupLayout.PREFERRED_SIZE, 165, GroupLayout.PREFERRED_SIZE)).addComponent(this.typeCombo, GroupLayout.PREFERRED_SIZE, 165, GroupLayout.PREFERRED_SIZE).addComponent(this.keyField, GroupLayout.PREFERRED_SIZE, 165, GroupLayout.PREFERRED_SIZE)))).addContainerGap(18, Short.MAX_VALUE)));
        // Vertically there are four baseline-aligned rows for name, type, value and buttons, with
        // 10-pixel gaps between the field rows and 15 before the buttons.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap(26, Short.MAX_VALUE).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.nameLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.keyField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(10, 10, 10).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.typeLabel).addComponent(this.typeCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(10, 10, 10).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.valueField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.valueLabel).addComponent(this.dateSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(15, 15, 15).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.okButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(this.cancelButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(0, 11, Short.MAX_VALUE)));
        // Sizes the frame once from the preferred sizes; the frame cannot be resized afterwards.
        this.pack();
    }
}
