package com.norriria.photoeditor.graphics.filters;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.function.IntUnaryOperator;

/**
 * A filter that BlurProcessor runs against its background (target 3) or foreground (target 2)
 * bitmap. process returns a new bitmap and leaves its input as it was.
 */
public abstract class ImageProcessingFilter {
	private int target;

	public abstract Bitmap process(Bitmap bitmap);

	/**
	 * Filters of one class share this id, so BlurProcessor's queue replaces a pending one of the
	 * same class and target with the newest.
	 */
	public String getId() {
		return getClass().getName();
	}

	public int getTarget() {
		return target;
	}

	public void setTarget(int target) {
		this.target = target;
	}

	protected static int[] pixelsOf(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		return pixels;
	}

	protected static Bitmap bitmapOf(int[] pixels, Bitmap source) {
		return Bitmap.createBitmap(pixels, source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
	}

	/** Maps each colour on its own. */
	protected static Bitmap mapColors(Bitmap bitmap, IntUnaryOperator operator) {
		int[] pixels = pixelsOf(bitmap);
		for (int i = 0; i < pixels.length; i++)
			pixels[i] = operator.applyAsInt(pixels[i]);
		return bitmapOf(pixels, bitmap);
	}

	/**
	 * Maps each colour channel on its own, alpha kept.
	 */
	protected static Bitmap mapChannels(Bitmap bitmap, IntUnaryOperator red, IntUnaryOperator green, IntUnaryOperator blue) {
		return mapColors(bitmap, c -> Color.argb(Color.alpha(c), clamp(red.applyAsInt(Color.red(c))),
				clamp(green.applyAsInt(Color.green(c))), clamp(blue.applyAsInt(Color.blue(c)))));
	}

	/**
	 * Convolves the 3x3 kernel (row by row) over each channel, divides by divisor and adds offset;
	 * pixels past the border repeat the edge, and alpha is kept.
	 */
	protected static Bitmap convolve(Bitmap bitmap, int[] kernel, int divisor, int offset) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int[] pixels = pixelsOf(bitmap);
		int[] result = new int[pixels.length];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int red = 0, green = 0, blue = 0;
				for (int k = 0; k < 9; k++) {
					int c = pixels[Math.min(Math.max(y + k / 3 - 1, 0), height - 1) * width
							+ Math.min(Math.max(x + k % 3 - 1, 0), width - 1)];
					red += kernel[k] * Color.red(c);
					green += kernel[k] * Color.green(c);
					blue += kernel[k] * Color.blue(c);
				}
				result[y * width + x] = Color.argb(Color.alpha(pixels[y * width + x]), clamp(red / divisor + offset),
						clamp(green / divisor + offset), clamp(blue / divisor + offset));
			}
		}
		return bitmapOf(result, bitmap);
	}

	protected static int clamp(int value) {
		return Math.min(Math.max(value, 0), 255);
	}
}
