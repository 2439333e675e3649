/*
 * Integer codes choosing whether to restore the saved or the preview bitmap.
 */
package com.norriria.photoeditor.editoractivity;

public class EditorSaveConstants {
	public static final int RESTORE_SAVED_BITMAP = 0;
	public static final int RESTORE_PREVIEW_BITMAP = 1;
}
