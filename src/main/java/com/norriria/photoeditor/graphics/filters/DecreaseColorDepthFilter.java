/*
 * Posterizes each channel to the nearest multiple of step, keeping alpha.
 */
package com.norriria.photoeditor.graphics.filters;

import android.graphics.Bitmap;

import java.util.function.IntUnaryOperator;

/** Each channel rounded to a multiple of step. */
public class DecreaseColorDepthFilter extends ImageProcessingFilter {
	private int step;

	public DecreaseColorDepthFilter(int step) {
		this.step = step;
	}

	@Override
	public Bitmap process(Bitmap bitmap) {
		// With step 64, 100 / 64 ≈ 1.56 rounds to 2 and gives 128; 230 gives 256, which is clamped
		// to 255.
		IntUnaryOperator round = c -> Math.round((float) c / step) * step;
		return mapChannels(bitmap, round, round, round);
	}
}
