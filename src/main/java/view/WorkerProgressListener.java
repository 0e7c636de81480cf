package view;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.SwingWorker.StateValue;

/**
 * Follows the state of the batch worker. The worker never sets a progress value, so only its
 * "state" changes are handled.
 */
final class WorkerProgressListener implements PropertyChangeListener {

    private BatchProcessFrame frame;

    WorkerProgressListener(BatchProcessFrame frame) {
        this.frame = frame;
    }

    public final void propertyChange(PropertyChangeEvent evt) {
        if (evt.getPropertyName().equals("state")) {
            // Identity comparison is enough because StateValue is an enum. Other property names
            // and PENDING are ignored.
            if (evt.getNewValue() == StateValue.STARTED) {
                // While the worker runs, the process button cancels it. `done()` puts the
                // process text back.
                frame.processButton.setText(frame.messages.getString("batchProcessBotonCancelar"));
            } else if (evt.getNewValue() == StateValue.DONE) {
                // A normal end or `cancel(true)`: the worker is cleared so the button starts a
                // new run, and the idle state is restored.
                BatchProcessFrame.clearWorker(frame, null);
                // The worker reference is cleared first, and then the controls return to their
                // idle state.
                BatchProcessFrame.resetControls(frame, true);
            }
        }
    }
}
