/*
 * Inverts red, green and blue in each pixel, so black becomes white; alpha is kept.
 */
package com.norriria.photoeditor.graphics.filters;

import android.graphics.Bitmap;

/** Each channel 255 - c. */
public class InvertColorFilter extends ImageProcessingFilter {
	@Override
	public Bitmap process(Bitmap bitmap) {
		return mapChannels(bitmap, c -> 255 - c, c -> 255 - c, c -> 255 - c);
	}
}
