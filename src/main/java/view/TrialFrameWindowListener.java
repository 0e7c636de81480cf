/*
 * Runs after the trial frame is disposed. It clears the always-on-top flag and restores the window
 * named by ownerName: the main instance is re-enabled and shown, or the metadata editor is shown,
 * enabled and kept on top.
 */
package view;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class TrialFrameWindowListener extends WindowAdapter {

	private TrialDialog frame;

	TrialFrameWindowListener(final TrialDialog frame) {
		this.frame = frame;
	}

	@Override
	public final void windowClosed(final WindowEvent wE) {
		this.frame.setAlwaysOnTop(false);
		// A null ownerName throws a NullPointerException here, and unknown names leave both
		// windows untouched.
		if (this.frame.ownerName.contentEquals("MetaCleanMain")) {
			MetaCleanMain.instance.setEnabled(true);
			MetaCleanMain.instance.setVisible(true);
		} else if (this.frame.ownerName.contentEquals("BatchProcessFrame")) {
			MetaCleanMain.metadataEditor.setVisible(true);
			MetaCleanMain.metadataEditor.setEnabled(true);
			MetaCleanMain.metadataEditor.setAlwaysOnTop(true);
		}
	}

}
