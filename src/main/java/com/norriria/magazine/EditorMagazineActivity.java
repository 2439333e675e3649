/*
 * Shows a photo from the launching Intent's Uri, or a bundled sample, beneath a magazine style
 * image, and hands both bitmaps to the BlurProcessor singleton as background and foreground. Grid
 * clicks swap the style. Effect list clicks queue filters with target 3 (photo) or 2 (style), and
 * onProcessEnd puts each result into the matching ImageView. onDestroy detaches the listener
 * first, then releases the processor's bitmaps.
 */
package com.norriria.magazine;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.norriria.blurprocessor.BlurProcessor;
import com.norriria.overgramcamera.R;
import com.norriria.photoeditor.CustomAnimation;
import com.norriria.photoeditor.graphics.FilterLists;
import com.norriria.photoeditor.graphics.ImageProcessorListener;
import com.norriria.photoeditor.graphics.filters.ImageProcessingFilter;

import java.io.InputStream;

/**
 * The magazine editor: the photo with a magazine style over it, the grid of styles, and one list
 * of effects for the photo (target 3) and one for the style (target 2), run by BlurProcessor.
 */
public class EditorMagazineActivity extends Activity implements ImageProcessorListener {
	private static final int PHOTO_EFFECT_COLOR = 0xFF1E3A5F;
	private static final int STYLE_EFFECT_COLOR = 0xFF5F1E3A;
	private static final long ANIMATION_DURATION = 300;

	private BlurProcessor mBlurProcessor;
	private ImageView mPhotoView;
	private ImageView mStyleView;
	private ListView mPhotoEffectList;
	private ListView mStyleEffectList;
	private View mDownArrowButton;
	/**
	 * False while the lists are in place; toggleEffects flips it after starting the animations, so
	 * it chooses the direction and rotation of the next slide.
	 */
	private boolean mEffectsHidden;

	/**
	 * Multiplies dp by the display density, e.g. 10 dp at density 2.0 gives 20 px.
	 */
	public static float convertDpToPixel(float dp, Context context) {
		return dp * context.getResources().getDisplayMetrics().density;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_editor_magazine);
		mPhotoView = findViewById(R.id.image_photo);
		mStyleView = findViewById(R.id.image_style);
		mPhotoEffectList = findViewById(R.id.list_effect_photo);
		mStyleEffectList = findViewById(R.id.list_effect_style);
		mDownArrowButton = findViewById(R.id.button_down_arrow);

		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		ScreenResolution.SCREEN_WIDTH = displayMetrics.widthPixels;
		ScreenResolution.SCREEN_HEIGHT = displayMetrics.heightPixels;
		ScreenResolution.calTypeScreen();

		// getData is null when the activity is launched without a Uri, and loadPhoto then falls
		// back to the sample.
		Bitmap photo = loadPhoto(getIntent().getData());
		mPhotoView.setImageBitmap(photo);
		// The listener and both bitmaps are set before any effect can be clicked; setStyle(0)
		// gives the processor a foreground before the grid is touched.
		mBlurProcessor = BlurProcessor.getInstance();
		mBlurProcessor.setApplicationCotnext(getApplicationContext());
		mBlurProcessor.setProcessListener(this);
		mBlurProcessor.setBackgroundBitmap(photo);
		setStyle(0);

		GridView grid = findViewById(R.id.grid_magazine_style);
		grid.setAdapter(new ImageAdapter(this));
		grid.setOnItemClickListener((parent, view, position, id) -> setStyle(position));

		// Both lists get one row per ImageIds2 entry and share its icons; row i runs filter i of
		// listOfMagazine1 or listOfMagazine2, so those lists are read by the same positions.
		int count = FilterLists.ImageIds2.length;
		CustomEffectData[] photoEffects = new CustomEffectData[count];
		CustomEffectData[] styleEffects = new CustomEffectData[count];
		for (int i = 0; i < count; i++) {
			photoEffects[i] = new CustomEffectData(PHOTO_EFFECT_COLOR, FilterLists.ImageIds2[i], FilterLists.Title2.get(i));
			styleEffects[i] = new CustomEffectData(STYLE_EFFECT_COLOR, FilterLists.ImageIds2[i], FilterLists.Names.get(i));
		}
		mPhotoEffectList.setAdapter(new CustomArrayAdapterEffectMagazine(this, photoEffects));
		mPhotoEffectList.setOnItemClickListener((parent, view, position, id) -> runEffect(FilterLists.listOfMagazine1.get(position), 3));
		mStyleEffectList.setAdapter(new CustomArrayAdapterEffect(this, styleEffects));
		mStyleEffectList.setOnItemClickListener((parent, view, position, id) -> runEffect(FilterLists.listOfMagazine2.get(position), 2));

		mDownArrowButton.setOnClickListener(v -> toggleEffects());
	}

	/** The picture at the Intent's Uri, as a gallery hands one over; else the sample photo. */
	private Bitmap loadPhoto(Uri uri) {
		// A failure to open or decode the Uri is logged and ends in the bundled sample, so the
		// editor still gets a photo.
		if (uri != null) {
			try (InputStream in = getContentResolver().openInputStream(uri)) {
				Bitmap photo = BitmapFactory.decodeStream(in);
				if (photo != null)
					return photo;
			} catch (Exception e) {
				Log.e("EditorMagazineActivity", "cannot read " + uri, e);
			}
		}
		return BitmapFactory.decodeResource(getResources(), R.drawable.sample_normal);
	}

	private void setStyle(int position) {
		// Looks the drawable up by name, so grid position n shows magazine_style_n; the same
		// bitmap object goes to the processor and to the view, so style effects start from what is
		// shown.
		int id = getResources().getIdentifier("magazine_style_" + position, "drawable", getPackageName());
		Bitmap style = BitmapFactory.decodeResource(getResources(), id);
		mBlurProcessor.setForegroundBitmap(style);
		mStyleView.setImageBitmap(style);
	}

	private void runEffect(ImageProcessingFilter filter, int target) {
		filter.setTarget(target);
		mBlurProcessor.runCommand(filter);
	}

	/** Slides the effect lists down by their height and turns the arrow, and back. */
	private void toggleEffects() {
		// Hiding moves by +height and showing by -height, from the layout params; the arrow turns
		// 0 to 180 degrees on hide and back on show.
		int height = mPhotoEffectList.getLayoutParams().height;
		int delta = mEffectsHidden ? -height : height;
		new CustomAnimation(mPhotoEffectList).startCustomAnimation(ANIMATION_DURATION, delta);
		new CustomAnimation(mStyleEffectList).startCustomAnimation(ANIMATION_DURATION, delta);
		new CustomAnimation(mDownArrowButton).startCustomAnimation(ANIMATION_DURATION, delta,
				mEffectsHidden ? 180 : 0, mEffectsHidden ? 0 : 180, this, null);
		mEffectsHidden = !mEffectsHidden;
	}

	@Override
	public void onProcessStart() {
	}

	@Override
	public void onProcessEnd(Bitmap bitmap, int target) {
		// Target -1, which arrives with a null bitmap when a filter gives no result, matches
		// neither branch and leaves both views as they were.
		if (target == 3)
			mPhotoView.setImageBitmap(bitmap);
		else if (target == 2)
			mStyleView.setImageBitmap(bitmap);
	}

	@Override
	protected void onDestroy() {
		mBlurProcessor.clearProcessListener();
		mBlurProcessor.releaseBitmap();
		super.onDestroy();
	}
}
