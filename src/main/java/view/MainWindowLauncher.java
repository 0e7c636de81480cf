/*
 * Creates, stores as the shared instance, packs and shows the main window.
 */
package view;

final class MainWindowLauncher implements Runnable
{
	public final void run()
	{
		MetaCleanMain.instance = new MetaCleanMain();
		MetaCleanMain.instance.pack();
		MetaCleanMain.instance.setVisible( true );
	}
}
