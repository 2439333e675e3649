package com.norriria.photoeditor.graphics.filters;

import android.graphics.Bitmap;

/** Flat areas go mid grey, edges light or dark. */
public class EmbossFilter extends ImageProcessingFilter {
	@Override
	public Bitmap process(Bitmap bitmap) {
		return convolve(bitmap, new int[] {-1, -1, 0, -1, 0, 1, 0, 1, 1}, 1, 128);
	}
}
