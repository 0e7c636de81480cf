/*
 * Handles the activate button. It trims the key field text, and when the text equals a fixed
 * literal it calls CryptoUtils.checkUsageCounter(10000, true); any other text shows a warning
 * dialog.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;
import app.util.CryptoUtils;

final class TrialFrameActivateListener implements ActionListener {

	private TrialDialog frame;

	TrialFrameActivateListener(TrialDialog frame) {
		this.frame = frame;
	}

	@Override
	public final void actionPerformed(final ActionEvent aE) {
		// Trimming keeps stray spaces around a pasted key from failing the comparison.
		String tempKey = this.frame.keyField.getText().trim();
		if (tempKey.contentEquals("nPBfxCAFDGM")) {
			// Only a result equal to "correcto" shows the success dialog and disables the button,
			// which prevents repeated use; any other result shows nothing.
			tempKey = CryptoUtils.checkUsageCounter(10000, true);
			if (tempKey.contentEquals("correcto")) {
				JOptionPane.showMessageDialog(this.frame,
						this.frame.bundle.getString("msgOkReNewTrial"),
						this.frame.bundle.getString("TrialWindowTitle"),
						JOptionPane.INFORMATION_MESSAGE);
				this.frame.activateButton.setEnabled(false);
			}
		} else {
			JOptionPane.showMessageDialog(this.frame,
					this.frame.bundle.getString("msgErrorReNewTrial"),
					this.frame.bundle.getString("TrialWindowTitle"),
					JOptionPane.WARNING_MESSAGE);
		}
	}

}
