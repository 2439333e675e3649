/*
 * Flips the picture left to right into a new bitmap.
 */
package com.norriria.photoeditor.graphics.filters;

import android.graphics.Bitmap;

/** Flipped left to right. */
public class MirrorFilter extends ImageProcessingFilter {
	@Override
	public Bitmap process(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int[] pixels = pixelsOf(bitmap);
		int[] result = new int[pixels.length];
		for (int i = 0; i < pixels.length; i++)
			result[i] = pixels[i - i % width + width - 1 - i % width];
		return bitmapOf(result, bitmap);
	}
}
