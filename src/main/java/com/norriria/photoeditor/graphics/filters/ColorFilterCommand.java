/*
 * Multiplies each pixel's red, green and blue by their own factor, keeping alpha.
 */
package com.norriria.photoeditor.graphics.filters;

import android.graphics.Bitmap;

/** Each channel times its factor. */
public class ColorFilterCommand extends ImageProcessingFilter {
	private double red;
	private double green;
	private double blue;

	public ColorFilterCommand(double red, double green, double blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	@Override
	public Bitmap process(Bitmap bitmap) {
		// The casts truncate, then mapChannels clamps: 200 × 1.5 = 300 becomes 255.
		return mapChannels(bitmap, c -> (int) (c * red), c -> (int) (c * green), c -> (int) (c * blue));
	}
}
