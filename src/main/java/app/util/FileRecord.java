/*
 * Mutable holder for a file's path, title and note. The public constructor stores only these three
 * values and ignores tipo, size and creation.
 */
package app.util;

public final class FileRecord {
	private String path;
	private String title;
	private String note;

	FileRecord() {
	}

	public FileRecord (String path, String tipo, String title, String note, long size, long creation ) {
		this.path = path;
		this.title = title;
		this.note = note;
	}

	public final String getPath() {
		return path;
	}

	public final void setPath(String path) {
		this.path = path;
	}

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getNote() {
		return note;
	}

	public final void setNote(String note) {
		this.note = note;
	}
}
