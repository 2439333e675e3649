package com.norriria.photoeditor.graphics.filters;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.function.IntUnaryOperator;

/** One channel rises by percent %, at most 255. */
public class ColorBoostFilter extends ImageProcessingFilter {
	private int color;
	private int percent;

	/**
	 * color is Color.RED, Color.GREEN or Color.BLUE: the channel that rises by percent %.
	 */
	public ColorBoostFilter(int color, int percent) {
		this.color = color;
		this.percent = percent;
	}

	private IntUnaryOperator boost(int channel) {
		return channel == color ? c -> c * (100 + percent) / 100 : c -> c;
	}

	@Override
	public Bitmap process(Bitmap bitmap) {
		return mapChannels(bitmap, boost(Color.RED), boost(Color.GREEN), boost(Color.BLUE));
	}
}
