/*
 * Builds a fixed-size, non-resizable trial notice window with a title, a message, a link text with
 * a buy button, a renewal hint, and a key field with an activate button. The layout uses two
 * nested GroupLayouts. The constructor stores the owner name and then builds the whole UI. Every
 * text comes from the shared bundle MetaCleanMain.messages. Four listeners in this package receive
 * the frame and read its package-visible fields bundle, ownerName, keyField and activateButton, so
 * those fields must not become private.
 */
package view;

import java.awt.Dimension;
import java.awt.Font;
import java.util.ResourceBundle;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import app.util.CryptoUtils;

public final class TrialDialog extends JFrame {

	/**
	 * Set from MetaCleanMain.messages by the field initializer, which runs before the constructor
	 * body, so initComponents can use it. Any key missing from the bundle makes getString throw
	 * MissingResourceException.
	 */
	ResourceBundle bundle = MetaCleanMain.messages;
	/**
	 * On close, TrialFrameWindowListener compares this with "MetaCleanMain" and
	 * "BatchProcessFrame"; any other value restores no window, and null throws there.
	 */
	String ownerName;
	/**
	 * Package-private because TrialFrameActivateListener disables it after a successful renewal.
	 */
	JButton activateButton;
	private JButton buyButton;
	private JLabel messageLabel;
	private JLabel renewLabel;
	private JLabel titleLabel;
	private JLabel urlLabel;
	private JPanel contentPanel;
	/**
	 * Package-private because TrialFrameActivateListener reads and trims its text.
	 */
	JTextField keyField;

	/**
	 * The owner must be non-null, since windowClosed calls contentEquals on it.
	 */
	public TrialDialog(final String owner) {
		this.ownerName = owner;
		this.initComponents();
	}

	private void initComponents() {

		// Every component is created before any is configured, because the listeners and both
		// layouts hold references to them.
		this.contentPanel = new JPanel();
		this.messageLabel = new JLabel();
		this.urlLabel = new JLabel();
		this.buyButton = new JButton();
		this.renewLabel = new JLabel();
		this.keyField = new JTextField();
		this.activateButton = new JButton();
		this.titleLabel = new JLabel();

		// Disposing, rather than hiding, is what fires windowClosed, which
		// TrialFrameWindowListener needs in order to restore the owner window.
		this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		this.setTitle(this.bundle.getString("TrialWindowTitle"));
		// Resource paths are absolute on the classpath; if the file is absent, getResource returns
		// null and building the ImageIcon fails.
		this.setIconImage(new ImageIcon(this.getClass().getResource(
				"/img/iconos/16x16/logos_productos.png")).getImage());
		this.setPreferredSize(new Dimension(624, 216));
		this.setResizable(false);
		this.addWindowListener(new TrialFrameWindowListener(this));
		// This listener sets always-on-top each time the frame becomes visible.
		this.addComponentListener(new TrialFrameComponentListener(this));
		// A height of 32767 equals Short.MAX_VALUE, leaving the panel's height effectively
		// unbounded.
		this.contentPanel.setMaximumSize(new Dimension(700, 32767));
		this.contentPanel.setPreferredSize(new Dimension(400, 237));

		this.messageLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		this.messageLabel.setText(this.bundle.getString("msgTrialAviso"));
		this.messageLabel.setMaximumSize(new Dimension(400, 14));
		this.messageLabel.setMinimumSize(new Dimension(100, 14));
		this.messageLabel.setPreferredSize(new Dimension(400, 14));
		// Focus moving onto this label will not run the input verifier of the component that loses
		// focus.
		this.messageLabel.setVerifyInputWhenFocusTarget(false);

		this.urlLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		this.urlLabel.setText(this.bundle.getString("msgTrialURL"));

		this.buyButton.setFont(new Font("Arial", Font.PLAIN, 12));
		this.buyButton.setIcon(new ImageIcon(this.getClass().getResource(
				"/img/iconos/16x16/world.png")));
		this.buyButton.setText(this.bundle.getString("RegisterWindowUrlCompraButton"));
		this.buyButton.setToolTipText(this.bundle.getString("msgTrialURLFeedBack"));
		this.buyButton.setFocusPainted(false);
		this.buyButton.setMaximumSize(new Dimension(115, 25));
		this.buyButton.setMinimumSize(new Dimension(95, 25));
		this.buyButton.setPreferredSize(new Dimension(110, 23));
		// Clicking opens the product web page and then drops the frame's always-on-top state.
		this.buyButton.addActionListener(new TrialFrameUrlListener(this));

		this.renewLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		this.renewLabel.setText(this.bundle.getString("msgReNewTrial"));

		// Only the height matters here, because the horizontal layout below fixes the field's
		// width at 462 px.
		this.keyField.setPreferredSize(new Dimension(14, 23));

		this.activateButton.setFont(new Font("Arial", Font.PLAIN, 12));
		this.activateButton.setIcon(new ImageIcon(this.getClass().getResource("/img/iconos/16x16/tick.png")));
		this.activateButton.setText(this.bundle.getString("jButtonActivarProducto"));
		this.activateButton.setMaximumSize(new Dimension(170, 25));
		this.activateButton.setPreferredSize(new Dimension(120, 23));
		this.activateButton.addActionListener(new TrialFrameActivateListener(this));

		this.titleLabel.setFont(new Font("Arial", Font.PLAIN, 24));
		this.titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
		this.titleLabel.setText(this.bundle.getString("msgTrialTitulo"));

		GroupLayout contentPanelLayout = new GroupLayout(this.contentPanel);
		this.contentPanel.setLayout(contentPanelLayout);
		// Horizontally there is a 15 px margin on each side. The key row is 462 + 18 + 113 = 593
		// px, plus 30 px of margins, for 623 px inside the 624 px frame. The text rows stretch to
		// Short.MAX_VALUE, and the URL label takes whatever width the 113 px buy button leaves.
		contentPanelLayout.setHorizontalGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(contentPanelLayout.createSequentialGroup().addGap(15, 15, 15)
						.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(contentPanelLayout.createSequentialGroup()
										.addComponent(this.keyField, GroupLayout.PREFERRED_SIZE, 462, GroupLayout.PREFERRED_SIZE)
										.addGap(18, 18, 18)
										.addComponent(this.activateButton, GroupLayout.PREFERRED_SIZE, 113, GroupLayout.PREFERRED_SIZE))
								.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
										.addComponent(this.titleLabel)
										.addComponent(this.messageLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addComponent(this.renewLabel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addGroup(contentPanelLayout.createSequentialGroup()
												.addComponent(this.urlLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
												.addComponent(this.buyButton, GroupLayout.PREFERRED_SIZE, 113, GroupLayout.PREFERRED_SIZE))))
						.addGap(15, 15, 15)));
		// The vertical stack runs: container gap, title 50 px, gap 5 px, message 24 px, related
		// gap, URL row (label 37 px, baseline-aligned with the button), related gap, renew hint 24
		// px, no gap, key row, then 10 px at the bottom. Trailing alignment pushes any spare
		// height above the stack.
		contentPanelLayout.setVerticalGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING, contentPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addComponent(this.titleLabel, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
						.addGap(5, 5, 5)
						.addComponent(this.messageLabel, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(this.urlLabel, GroupLayout.PREFERRED_SIZE, 37, GroupLayout.PREFERRED_SIZE)
								.addComponent(this.buyButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(this.renewLabel, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
						.addGap(0, 0, 0)
						.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(this.keyField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(this.activateButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addGap(10, 10, 10)));

		// The panel fills the full width of the content pane and keeps a fixed 206 px height. A
		// flexible gap below it absorbs any extra height.
		GroupLayout layout = new GroupLayout(this.getContentPane());
		this.getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(this.contentPanel, GroupLayout.DEFAULT_SIZE, 624, Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addComponent(this.contentPanel, GroupLayout.PREFERRED_SIZE, 206, GroupLayout.PREFERRED_SIZE)
						.addGap(0, 0, Short.MAX_VALUE)));

		// The frame is sized from the preferred sizes here, so the text change below does not
		// trigger a repack.
		this.pack();

		// The buy button is hidden here and replaced by a plain-text hint.
		if (CryptoUtils.isLinux()) {
			this.buyButton.setVisible(false);
			// The stretchable URL label receives the text of key msgTrialURLNoWindows whenever
			// CryptoUtils.isLinux() returns true.
			this.urlLabel.setText(this.bundle.getString("msgTrialURLNoWindows"));
		}
	}
}
