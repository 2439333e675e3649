/*
 * Tests the filter catalogue and single filters on small two-colour bitmaps. The helpers build the
 * test images, read back every pixel and compare colours with a hex failure message. The tests
 * check that the catalogue lists match in size and order. They also check that each catalogue
 * filter returns a new bitmap of the same size and leaves its input unchanged, and that single
 * filters give exact pixel values. Each test builds its own bitmaps, so no state is shared between
 * tests.
 */
package com.norriria.photoeditor.graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.norriria.photoeditor.graphics.filters.*;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric supplies working Bitmap and Color classes so these Android types can be used in a
 * plain JVM test.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterListsTest {
	/**
	 * A and B share green 100 but differ in red and blue, so results that touch one channel are
	 * easy to tell apart.
	 */
	private static final int A = Color.rgb(200, 100, 50);
	private static final int B = Color.rgb(50, 100, 230);

	/** w x h, the left half of the columns one colour and the right half the other. */
	private static Bitmap halves(int w, int h, int left, int right) {
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		for (int y = 0; y < h; y++)
			for (int x = 0; x < w; x++)
				bitmap.setPixel(x, y, x < w / 2 ? left : right);
		return bitmap;
	}

	private static int[] pixels(Bitmap bitmap) {
		int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
		// The stride equals the width, so pixel (x, y) lands at index y * width + x.
		bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
		return pixels;
	}

	private static void assertColor(String what, int r, int g, int b, int actual) {
		// The received colour is added to the message in hex, so a failure shows it next to the
		// expected int.
		assertEquals(what + " " + Integer.toHexString(actual), Color.rgb(r, g, b), actual);
	}

	@Test
	public void catalogueListsStayInStep() {
		assertEquals(32, FilterLists.Title.size());
		assertEquals(32, FilterLists.ImageIds.length);
		assertEquals(8, FilterLists.TitleSticker.size());
		// All six lists must hold 23 entries so that one index picks a matching title, name, image
		// and filter.
		for (List<?> list : Arrays.<List<?>>asList(FilterLists.listOfModule1, FilterLists.listOfMagazine1,
				FilterLists.listOfMagazine2, FilterLists.Title2, FilterLists.Names, Arrays.asList(FilterLists.ImageIds2)))
			assertEquals(23, list.size());
		// Entry i of both magazine lists must use the same filter class as the module list,
		// keeping the three lists aligned by index.
		for (int i = 0; i < 23; i++) {
			assertEquals(FilterLists.listOfModule1.get(i).getClass(), FilterLists.listOfMagazine1.get(i).getClass());
			assertEquals(FilterLists.listOfModule1.get(i).getClass(), FilterLists.listOfMagazine2.get(i).getClass());
		}
	}

	@Test
	public void everyFilterReturnsANewBitmapAndKeepsItsInput() {
		Bitmap input = halves(16, 16, A, B);
		// The snapshot is taken once, so any filter that writes into the shared input fails the
		// check in the loop below.
		int[] before = pixels(input);
		for (ImageProcessingFilter filter : FilterLists.listOfMagazine1) {
			Bitmap output = filter.process(input);
			// The filter id serves as the failure message and names the failing catalogue entry.
			assertNotSame(filter.getId(), input, output);
			assertEquals(filter.getId(), 16, output.getWidth());
			assertEquals(filter.getId(), 16, output.getHeight());
			assertEquals(filter.getId(), Arrays.toString(before), Arrays.toString(pixels(input)));
		}
	}

	@Test
	public void perPixelFiltersFollowTheirRules() {
		Bitmap colours = halves(4, 2, A, B);
		assertColor("empty", 200, 100, 50, new EmptyFilter().process(colours).getPixel(0, 0));
		// Inversion expects 255 minus each channel: 255-200=55, 255-100=155, 255-50=205.
		assertColor("invert", 55, 155, 205, new InvertColorFilter().process(colours).getPixel(0, 0));
		// On a width-4 image mirroring swaps the halves, so column 0 takes B and column 3 takes A.
		assertColor("mirror", 50, 100, 230, new MirrorFilter().process(colours).getPixel(0, 1));
		assertColor("mirror", 200, 100, 50, new MirrorFilter().process(colours).getPixel(3, 1));
		assertColor("grayscale", 124, 124, 124, new GrayscaleFilter().process(colours).getPixel(0, 0));
		assertColor("tint 30", 200, 175, 50, new TintFilter(30).process(colours).getPixel(0, 0));
		assertColor("tint 70", 125, 200, 50, new TintFilter(70).process(colours).getPixel(0, 0));
		// The boosts expect the chosen channel raised by 20 percent: red 200 gives 240 and green
		// 100 gives 120. Blue 230 would give 276, so 255 is expected.
		assertColor("red boost", 240, 100, 50, new ColorBoostFilter(Color.RED, 20).process(colours).getPixel(0, 0));
		assertColor("green boost", 200, 120, 50, new ColorBoostFilter(Color.GREEN, 20).process(colours).getPixel(0, 0));
		assertColor("blue boost at most 255", 50, 100, 255, new ColorBoostFilter(Color.BLUE, 20).process(colours).getPixel(3, 0));
		// The expected values are each channel times its factor, capped at 255: 200*1.3=260
		// becomes 255, 100*1.1=110, 50*0.8=40.
		assertColor("colour filter", 255, 110, 40, new ColorFilterCommand(1.3, 1.1, 0.8).process(colours).getPixel(0, 0));
		assertColor("colour depth", 255, 128, 0, new DecreaseColorDepthFilter(128).process(colours).getPixel(0, 0));
		assertColor("gamma", 170, 39, 25, new GammaCorrectionFilter(0.6, 0.5, 0.7).process(colours).getPixel(0, 0));
		assertColor("sepia", 156, 136, 116, new SepiaFilter(2.0, 1.0, 0.0, 20).process(colours).getPixel(0, 0));

		// A one-colour image isolates the frame: the corners turn black, while the pixel two
		// columns in on the top edge and the centre keep colour A.
		Bitmap corners = new BlackFrameFilter().process(halves(16, 16, A, A));
		assertColor("corner", 0, 0, 0, corners.getPixel(0, 0));
		assertColor("corner", 0, 0, 0, corners.getPixel(15, 15));
		assertColor("edge", 200, 100, 50, corners.getPixel(2, 0));
		assertColor("middle", 200, 100, 50, corners.getPixel(8, 8));
	}

	@Test
	public void kernelFiltersKeepFlatAreasAndChangeEdges() {
		// Grey 100 fills columns 0-1 and grey 200 fills columns 2-3, with one vertical edge in the
		// middle; row 1 is the middle of three rows.
		Bitmap edge = halves(4, 3, Color.rgb(100, 100, 100), Color.rgb(200, 200, 200));
		Bitmap blurred = new GaussianBlurFilter().process(edge);
		assertColor("blur flat", 100, 100, 100, blurred.getPixel(0, 1));
		// 125 and 175 lie a quarter of the 100-step in from each side of the edge.
		assertColor("blur ramp", 125, 125, 125, blurred.getPixel(1, 1));
		assertColor("blur ramp", 175, 175, 175, blurred.getPixel(2, 1));
		Bitmap sharpened = new SharpenFilter(13).process(edge);
		assertColor("sharpen flat", 100, 100, 100, sharpened.getPixel(0, 1));
		// Sharpening overshoots the edge by 40 each way: 100 falls to 60 and 200 rises to 240.
		assertColor("sharpen dark side", 60, 60, 60, sharpened.getPixel(1, 1));
		assertColor("sharpen light side", 240, 240, 240, sharpened.getPixel(2, 1));
		Bitmap embossed = new EmbossFilter().process(edge);
		// Emboss is expected to give mid-grey 128 on flat areas and a different value only at the
		// edge.
		assertColor("emboss flat", 128, 128, 128, embossed.getPixel(0, 1));
		assertNotEquals("emboss edge", Color.rgb(128, 128, 128), embossed.getPixel(1, 1));
	}
}
