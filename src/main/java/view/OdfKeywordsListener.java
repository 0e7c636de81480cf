/*
 * Forwards every action event to a static BatchProcessFrame handler, which does the actual work.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OdfKeywordsListener implements ActionListener {

    private BatchProcessFrame owner;

    OdfKeywordsListener (BatchProcessFrame owner) { this.owner = owner; }

    public final void actionPerformed (ActionEvent evt) {

        // The handler is static, so the stored frame is passed in explicitly.
        BatchProcessFrame.odfKeywordsCheckActionPerformed(owner, evt);
    }
}
