/*
 * Opens the page named by bundle key jLabelWebAdarsus through the main window, then clears the
 * frame's always-on-top flag.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TrialFrameUrlListener implements ActionListener {

	private TrialDialog frame;

	TrialFrameUrlListener(TrialDialog frame) {
		this.frame = frame;
	}

	@Override
	public final void actionPerformed(final ActionEvent aE) {
		MetaCleanMain.instance.openWebsite(this.frame.bundle.getString("jLabelWebAdarsus"));
		this.frame.setAlwaysOnTop(false);
	}

}
