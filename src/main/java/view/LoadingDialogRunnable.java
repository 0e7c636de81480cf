/*
 * Creates a new Loading dialog and makes it visible on each call to run.
 */
package view;

final class LoadingDialogRunnable implements Runnable
{
    
    public final void run()
    {
        Loading loadingDialog = new Loading();
        loadingDialog.setVisible(true);
    }
}
