/*
 * Tones the picture by reducing each pixel to the plain average of its channels and then shifting
 * that grey by a fixed offset per channel, depth times its factor; alpha is kept.
 */
package com.norriria.photoeditor.graphics.filters;

import android.graphics.Bitmap;
import android.graphics.Color;

/** The pixel's grey level plus depth times each channel's factor. */
public class SepiaFilter extends ImageProcessingFilter {
	private double red;
	private double green;
	private double blue;
	private int depth;

	public SepiaFilter(double red, double green, double blue, int depth) {
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.depth = depth;
	}

	@Override
	public Bitmap process(Bitmap bitmap) {
		return mapColors(bitmap, c -> {
			// With grey 100, depth 20 and factors 2, 1, 0, the result is 140, 120, 100; offsets
			// are truncated and results clamped to 0..255.
			int grey = (Color.red(c) + Color.green(c) + Color.blue(c)) / 3;
			return Color.argb(Color.alpha(c), clamp(grey + (int) (depth * red)), clamp(grey + (int) (depth * green)),
					clamp(grey + (int) (depth * blue)));
		});
	}
}
