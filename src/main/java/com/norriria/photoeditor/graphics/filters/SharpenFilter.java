package com.norriria.photoeditor.graphics.filters;

import android.graphics.Bitmap;

/** weight in the centre of the kernel, -2 on its four sides; the larger weight, the milder. */
public class SharpenFilter extends ImageProcessingFilter {
	private int weight;

	public SharpenFilter(int weight) {
		this.weight = weight;
	}

	@Override
	public Bitmap process(Bitmap bitmap) {
		return convolve(bitmap, new int[] {0, -2, 0, -2, weight, -2, 0, -2, 0}, weight - 8, 0);
	}
}
