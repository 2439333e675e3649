/*
 * Softens the picture with a 3x3 weighted average in which the centre counts most.
 */
package com.norriria.photoeditor.graphics.filters;

import android.graphics.Bitmap;

/** 3x3 Gaussian blur. */
public class GaussianBlurFilter extends ImageProcessingFilter {
	@Override
	public Bitmap process(Bitmap bitmap) {
		// The weights sum to 16, the divisor.
		return convolve(bitmap, new int[] {1, 2, 1, 2, 4, 2, 1, 2, 1}, 16, 0);
	}
}
