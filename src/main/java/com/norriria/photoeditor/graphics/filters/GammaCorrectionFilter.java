/*
 * Applies separate gamma curves to red, green and blue, leaving alpha unchanged.
 */
package com.norriria.photoeditor.graphics.filters;

import android.graphics.Bitmap;

import java.util.function.IntUnaryOperator;

/** Per channel 255 * (c / 255)^(1 / gamma). */
public class GammaCorrectionFilter extends ImageProcessingFilter {
	private double red;
	private double green;
	private double blue;

	public GammaCorrectionFilter(double red, double green, double blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	private static IntUnaryOperator gamma(double gamma) {
		// Gamma above 1 brightens mid tones: with gamma 2, 64 gives 255 × 0.251^0.5 ≈ 127.8,
		// rounded to 128; 0 and 255 stay fixed.
		return c -> (int) Math.round(255 * Math.pow(c / 255.0, 1 / gamma));
	}

	@Override
	public Bitmap process(Bitmap bitmap) {
		return mapChannels(bitmap, gamma(red), gamma(green), gamma(blue));
	}
}
