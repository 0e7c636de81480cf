/*
 * Keeps the trial frame above other windows by setting always-on-top each time it is shown.
 */
package view;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class TrialFrameComponentListener extends ComponentAdapter {

	private TrialDialog frame;

	TrialFrameComponentListener(TrialDialog frame) {
		this.frame = frame;
	}

	@Override
	public final void componentShown(final ComponentEvent cE) {
		this.frame.setAlwaysOnTop(true);
	}

}
