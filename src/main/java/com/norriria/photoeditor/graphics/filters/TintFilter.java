/*
 * Rotates every pixel's hue in HSV space while keeping saturation, value and alpha.
 */
package com.norriria.photoeditor.graphics.filters;

import android.graphics.Bitmap;
import android.graphics.Color;

/** Turns the colours by degree degrees round the colour wheel. */
public class TintFilter extends ImageProcessingFilter {
	private int degree;

	public TintFilter(int degree) {
		this.degree = degree;
	}

	@Override
	public Bitmap process(Bitmap bitmap) {
		return mapColors(bitmap, c -> {
			float[] hsv = new float[3];
			Color.colorToHSV(c, hsv);
			// The modulo wraps the hue, so 300 plus 90 becomes 30.
			hsv[0] = (hsv[0] + degree) % 360;
			return Color.HSVToColor(Color.alpha(c), hsv);
		});
	}
}
