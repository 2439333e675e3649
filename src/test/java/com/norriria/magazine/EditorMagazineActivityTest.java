/*
 * Drives EditorMagazineActivity under Robolectric and checks what it wires up: adapter sizes, the
 * bitmaps shared with BlurProcessor, the screen size statics, a photo loaded from an Intent Uri,
 * effect results reaching the right ImageView, and the arrow's slide. Effect results arrive later
 * from the processor, so awaitChange runs the main looper until the shown bitmap object changes.
 * Identity checks are used because the activity shows the very bitmaps held by the processor.
 */
package com.norriria.magazine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.norriria.blurprocessor.BlurProcessor;
import com.norriria.overgramcamera.R;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class EditorMagazineActivityTest {

	/**
	 * Assumes a BitmapDrawable, which setImageBitmap puts into the view.
	 */
	private static Bitmap shown(EditorMagazineActivity activity, int id) {
		return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
	}

	/** Lets the worker and the main looper run until the view at id shows another bitmap. */
	private static Bitmap awaitChange(EditorMagazineActivity activity, int id, Bitmap before) throws InterruptedException {
		// Compares by reference, so a result with equal pixels still counts as a change; it gives
		// up after 500 rounds of about 10 ms.
		for (int i = 0; i < 500 && shown(activity, id) == before; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertNotSame(before, shown(activity, id));
		return shown(activity, id);
	}

	@Test
	public void launchShowsPhotoStylesAndEffectLists() {
		// setup() runs create, start and resume and makes the activity visible, so layout,
		// adapters and child rows exist before the checks.
		ActivityController<EditorMagazineActivity> controller = Robolectric.buildActivity(EditorMagazineActivity.class).setup();
		EditorMagazineActivity activity = controller.get();
		GridView grid = activity.findViewById(R.id.grid_magazine_style);
		ListView photoEffects = activity.findViewById(R.id.list_effect_photo);
		ListView styleEffects = activity.findViewById(R.id.list_effect_style);
		// These counts follow the number of magazine_style drawables and of FilterLists.ImageIds2
		// entries, and must change with them.
		assertEquals(39, grid.getAdapter().getCount());
		assertEquals(23, photoEffects.getAdapter().getCount());
		assertEquals(23, styleEffects.getAdapter().getCount());
		assertTrue(grid.getChildCount() > 0);
		// The same object, not merely equal pixels: the view holds exactly the bitmap handed to
		// the processor.
		assertSame(BlurProcessor.getInstance().getBackgroundBitmap(), shown(activity, R.id.image_photo));
		assertSame(BlurProcessor.getInstance().getForegroundBitmap(), shown(activity, R.id.image_style));
		assertSame(activity, BlurProcessor.getInstance().getProcessListener());
		assertEquals(activity.getResources().getDisplayMetrics().widthPixels, ScreenResolution.SCREEN_WIDTH);
		assertEquals(activity.getResources().getDisplayMetrics().heightPixels, ScreenResolution.SCREEN_HEIGHT);
		assertNotEquals(-1, ScreenResolution.getTypeScreen());

		// the magazine list's icons come through Picasso, which swaps in its own drawable once loaded
		ImageView icon = photoEffects.getChildAt(1).findViewById(R.id.image_style_effect);
		// Loops while the icon is still exactly a BitmapDrawable, advancing the main looper 50 ms
		// per round so Picasso can deliver.
		for (int i = 0; i < 100 && icon.getDrawable().getClass() == BitmapDrawable.class; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			SystemClock.sleep(10);
		}
		assertEquals("PicassoDrawable", icon.getDrawable().getClass().getSimpleName());

		Bitmap photo = shown(activity, R.id.image_photo);
		controller.destroy();
		assertNull(BlurProcessor.getInstance().getProcessListener());
		assertTrue(photo.isRecycled());
	}

	@Test
	public void photoFromTheIntentUri() throws Exception {
		File file = File.createTempFile("photo", ".png");
		// The copy serves only as a known image 60 pixels wide, so a shown width of 60 means the
		// file was decoded.
		Files.copy(new File("src/main/res/drawable/magazine_style_5.png").toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		EditorMagazineActivity activity = Robolectric.buildActivity(EditorMagazineActivity.class,
				new Intent(Intent.ACTION_EDIT, Uri.fromFile(file))).setup().get();
		assertEquals(60, shown(activity, R.id.image_photo).getWidth());
	}

	@Test
	public void effectsRunOnPhotoAndOnPickedStyle() throws Exception {
		EditorMagazineActivity activity = Robolectric.setupActivity(EditorMagazineActivity.class);
		ListView photoEffects = activity.findViewById(R.id.list_effect_photo);
		Bitmap photo = shown(activity, R.id.image_photo);
		photoEffects.performItemClick(null, 15, 0);
		Bitmap inverted = awaitChange(activity, R.id.image_photo, photo);
		// Inverting red, green and blue equals a bitwise NOT of the pixel with alpha set back to
		// opaque, which holds for an opaque photo.
		assertEquals(~photo.getPixel(0, 0) | 0xFF000000, inverted.getPixel(0, 0));

		GridView grid = activity.findViewById(R.id.grid_magazine_style);
		Bitmap style0 = shown(activity, R.id.image_style);
		// Grid position 7 loads magazine_style_7 at once inside the click, so no waiting is needed
		// before comparing.
		grid.performItemClick(null, 7, 0);
		Bitmap style7 = shown(activity, R.id.image_style);
		assertNotSame(style0, style7);
		assertSame(style7, BlurProcessor.getInstance().getForegroundBitmap());
		ListView styleEffects = activity.findViewById(R.id.list_effect_style);
		styleEffects.performItemClick(null, 16, 0);
		Bitmap mirrored = awaitChange(activity, R.id.image_style, style7);
		// The style is 60 pixels wide, so column 59 mirrors to column 0.
		assertEquals(style7.getPixel(59, 0), mirrored.getPixel(0, 0));
	}

	@Test
	public void arrowSlidesTheEffectListsAndBack() {
		EditorMagazineActivity activity = Robolectric.setupActivity(EditorMagazineActivity.class);
		ListView photoEffects = activity.findViewById(R.id.list_effect_photo);
		View arrow = activity.findViewById(R.id.button_down_arrow);
		// Measured height after setup; each slide is expected to move the top margins by exactly
		// this amount.
		int height = photoEffects.getHeight();
		assertTrue(height > 0);
		arrow.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(height, ((RelativeLayout.LayoutParams) photoEffects.getLayoutParams()).topMargin);
		assertEquals(height, ((RelativeLayout.LayoutParams) arrow.getLayoutParams()).topMargin);
		arrow.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(0, ((RelativeLayout.LayoutParams) photoEffects.getLayoutParams()).topMargin);
		assertEquals(0, ((RelativeLayout.LayoutParams) arrow.getLayoutParams()).topMargin);
	}
}
