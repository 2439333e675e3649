package com.norriria.photoeditor.graphics.filters;

import android.graphics.Bitmap;

/** Rounded corners: black outside a rounded rectangle, the middle unchanged. */
public class BlackFrameFilter extends ImageProcessingFilter {
	@Override
	public Bitmap process(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int radius = Math.min(width, height) / 8;
		int[] pixels = pixelsOf(bitmap);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// distance from the nearest point of the rectangle that the corner circles round off
				int dx = x - Math.min(Math.max(x, radius), width - 1 - radius);
				int dy = y - Math.min(Math.max(y, radius), height - 1 - radius);
				if (dx * dx + dy * dy > radius * radius)
					pixels[y * width + x] &= 0xFF000000;
			}
		}
		return bitmapOf(pixels, bitmap);
	}
}
