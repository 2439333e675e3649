package com.norriria.photoeditor.graphics.filters;

import android.graphics.Bitmap;

/** The picture unchanged, as a new bitmap. */
public class EmptyFilter extends ImageProcessingFilter {
	@Override
	public Bitmap process(Bitmap bitmap) {
		return mapColors(bitmap, c -> c);
	}
}
