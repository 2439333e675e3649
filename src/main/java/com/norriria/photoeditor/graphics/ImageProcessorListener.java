package com.norriria.photoeditor.graphics;

import android.graphics.Bitmap;

/**
 * Told on the UI thread when BlurProcessor starts a filter and when it ends. target is 3 for the
 * background, 2 for the foreground, and -1, with a null bitmap, when the filter gave no result.
 */
public interface ImageProcessorListener {
	void onProcessStart();

	void onProcessEnd(Bitmap bitmap, int target);
}
