/*
 * Turns every pixel grey by its weighted luminance, keeping alpha.
 */
package com.norriria.photoeditor.graphics.filters;

import android.graphics.Bitmap;
import android.graphics.Color;

/** Each pixel its luminance. */
public class GrayscaleFilter extends ImageProcessingFilter {
	@Override
	public Bitmap process(Bitmap bitmap) {
		return mapColors(bitmap, c -> {
			// The weights sum to 1, so white stays 255; the cast truncates, so pure red gives 76.
			int luminance = (int) (0.299 * Color.red(c) + 0.587 * Color.green(c) + 0.114 * Color.blue(c));
			return Color.argb(Color.alpha(c), luminance, luminance, luminance);
		});
	}
}
