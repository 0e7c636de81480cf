package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the owning frame through its officeTitleCheckActionPerformed handler.
 */
final class OfficeTitleListener implements ActionListener
{
    private BatchProcessFrame owner;
    
    OfficeTitleListener(final BatchProcessFrame owner) {
        this.owner = owner;
    }
    
    /**
     * The handler is static, so the frame it acts on is passed explicitly as its first argument.
     */
    public final void actionPerformed(final ActionEvent e) {
    	BatchProcessFrame.officeTitleCheckActionPerformed(this.owner, e);
    }
}
