/*
 * Relays the component-shown event to BatchProcessFrame.formComponentShown with the frame given at
 * construction, so that handler runs each time the watched component becomes visible.
 */
package view;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class ComponentShownForwarder extends ComponentAdapter {

    private BatchProcessFrame host;

    ComponentShownForwarder(final BatchProcessFrame host) {
        super();
        this.host = host;
    }

    @Override
    public final void componentShown(final ComponentEvent e) {
        BatchProcessFrame.formComponentShown(host, e);
    }

    // ComponentShownForwarder end
}
