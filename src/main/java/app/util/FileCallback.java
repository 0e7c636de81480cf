package app.util;

import java.io.File;

/**
 * Callback que recibe una lista de ficheros.
 */
public interface FileCallback {
	/**
	 * @param files Ficheros recibidos
	 */
	void onFiles(File[] files);
}
