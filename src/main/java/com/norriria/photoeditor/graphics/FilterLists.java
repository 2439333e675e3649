/*
 * Static catalogs that other code reads by position: display titles paired with preview drawables,
 * three lists of ready-built image filters with short and long labels for the first list, and
 * sticker category titles. Class initialization fills everything, the lists in the static block
 * and the two id arrays in their field initializers, so no setup call is needed before use. The
 * parallel lists stay aligned only through the order of the add calls; inserting or removing an
 * entry in one list without its partners shifts every later pairing. Being final fixes only each
 * list reference, so callers can still change list contents and break that alignment.
 */
package com.norriria.photoeditor.graphics;

import android.graphics.Color;

import com.norriria.overgramcamera.R;
import com.norriria.photoeditor.graphics.filters.BlackFrameFilter;
import com.norriria.photoeditor.graphics.filters.ColorBoostFilter;
import com.norriria.photoeditor.graphics.filters.ColorFilterCommand;
import com.norriria.photoeditor.graphics.filters.DecreaseColorDepthFilter;
import com.norriria.photoeditor.graphics.filters.EmbossFilter;
import com.norriria.photoeditor.graphics.filters.EmptyFilter;
import com.norriria.photoeditor.graphics.filters.GammaCorrectionFilter;
import com.norriria.photoeditor.graphics.filters.GaussianBlurFilter;
import com.norriria.photoeditor.graphics.filters.GrayscaleFilter;
import com.norriria.photoeditor.graphics.filters.ImageProcessingFilter;
import com.norriria.photoeditor.graphics.filters.InvertColorFilter;
import com.norriria.photoeditor.graphics.filters.MirrorFilter;
import com.norriria.photoeditor.graphics.filters.SepiaFilter;
import com.norriria.photoeditor.graphics.filters.SharpenFilter;
import com.norriria.photoeditor.graphics.filters.TintFilter;

import java.util.ArrayList;

public class FilterLists {
	/**
	 * Twenty-three filters in menu order; index i pairs with Title2.get(i) and Names.get(i),
	 * because each filter below is added right before its two labels.
	 */
	public static final ArrayList <ImageProcessingFilter> listOfModule1 = new ArrayList <ImageProcessingFilter>();
	/**
	 * Holds the same 23 filters in the same order as listOfModule1, but as separate instances, so
	 * none of the three lists shares a filter object with another.
	 */
	public static final ArrayList <ImageProcessingFilter> listOfMagazine1 = new ArrayList <ImageProcessingFilter>();
	/**
	 * Matches listOfMagazine1 in content and order; the three lists are kept in step only by
	 * repeating each add by hand.
	 */
	public static final ArrayList <ImageProcessingFilter> listOfMagazine2 = new ArrayList <ImageProcessingFilter>();
	/**
	 * Long labels, one for each listOfModule1 entry; the wording can differ from Title2, for
	 * example Gaussian Blur versus Gaussian.
	 */
	public static final ArrayList <String> Names = new ArrayList <String>();
	/**
	 * Thirty-two titles whose positions match the 32 drawables in ImageIds; this class builds no
	 * filter object for them.
	 */
	public static final ArrayList <String> Title = new ArrayList <String>();
	/**
	 * Short labels, one for each listOfModule1 entry, in the same order.
	 */
	public static final ArrayList <String> Title2 = new ArrayList <String>();
	/**
	 * Eight sticker category names; nothing in this class pairs them with ids or objects.
	 */
	public static final ArrayList <String> TitleSticker = new ArrayList <String>();
	
	static{
	//FILTER	
		Title.add("Normal");
		// Index 1 pairs with ImageIds[1], sample_1977; the leading Normal entry matches
		// sample_normal at index 0, so the two lists have no offset.
		Title.add("1977");
		Title.add("Amaro");
		Title.add("Brannan");
		Title.add("Earlybird");
		Title.add("Hefe");
		Title.add("Hudson");
		Title.add("Inkwell");
		Title.add("Lomo");
		Title.add("LordKelvin");
		Title.add("Nashville");
		Title.add("Rise");
		Title.add("Sierra");
		Title.add("Sutro");
		Title.add("Toaster");
		Title.add("Valencia");
		Title.add("Walden");
		Title.add("Xproll");
		Title.add("Contrast");
		Title.add("Pixelation");
		Title.add("Hue");
		Title.add("Gamma");
		Title.add("Sepia");
		Title.add("Grayscale");
		Title.add("Sharpness");
		Title.add("Posterize");
		Title.add("Highlight");
		Title.add("Monochrome");
		Title.add("White Balance");
		Title.add("Vignette");
		Title.add("ToneCurve");
		Title.add("Amatorka");
		
	//MODULE 1
		listOfModule1.add(new EmptyFilter());
		// The first Module 1 entry is an EmptyFilter labelled No Filter, so real filters start at
		// index 1.
		Title2.add("No Filter");
		Names.add("No Filter");
		
		listOfModule1.add(new GaussianBlurFilter());
		Title2.add("Gaussian");
		Names.add("Gaussian Blur");
		
		listOfModule1.add(new GrayscaleFilter());
		Title2.add("Grayscale");
		Names.add("Grayscale");
		
		// The two tint entries differ only in their argument, 30 versus 70.
		listOfModule1.add(new TintFilter(30));
		Title2.add("Tint 1");
		Names.add("Tint 1");

		listOfModule1.add(new TintFilter(70));
		Title2.add("Tint 2");
		Names.add("Tint 2");

		listOfModule1.add(new BlackFrameFilter());
		Title2.add("Corners");
		Names.add("Rounded Corners");
		
		// The three boost entries share the amount 20 and differ only in the
		// android.graphics.Color constant.
		listOfModule1.add(new ColorBoostFilter(Color.RED, 20));
		Title2.add("Red Boost");
		Names.add("Red Boost");
		
		listOfModule1.add(new ColorBoostFilter(Color.GREEN, 20));
		Title2.add("Green Boos");
		Names.add("Green Boost");
		
		listOfModule1.add(new ColorBoostFilter(Color.BLUE, 20));
		Title2.add("Blue Boost");
		Names.add("Blue Boost");
		
		// Across Filters 1 to 3, the value 1.1 moves from the first argument to the second to the
		// third while the other two stay at 0.7; Filter 4 uses 1.3, 1.1 and 0.8.
		listOfModule1.add(new ColorFilterCommand(1.1D, 0.7D, 0.7D));
		Title2.add("Filter 1");
		Names.add("Color Filter 1");
		
		listOfModule1.add(new ColorFilterCommand(0.7D, 1.1D, 0.7D));
		Title2.add("Filter 2");
		Names.add("Color Filter 2");
		
		listOfModule1.add(new ColorFilterCommand(0.7D, 0.7D, 1.1D));
		Title2.add("Filter 3");
		Names.add("Color Filter 3");
		
		listOfModule1.add(new ColorFilterCommand(1.3D, 1.1D, 0.8D));
		Title2.add("Filter 4");
		Names.add("Color Filter 4");
		
		listOfModule1.add(new DecreaseColorDepthFilter(128));
		Title2.add("Color Depth");
		Names.add("Decrease Color Depth");

		listOfModule1.add(new GammaCorrectionFilter(0.6D, 0.5D, 0.7D));
		Title2.add("Gamma");
		Names.add("Gamma Correction");

		listOfModule1.add(new InvertColorFilter());
		Title2.add("Invert Color");
		Names.add("Invert Color");

		listOfModule1.add(new MirrorFilter());
		Title2.add("Mirror");
		Names.add("Mirror");

		// Four sepia variants: the first two differ only in their second argument, and the last
		// one raises the fourth argument from 20 to 45.
		listOfModule1.add(new SepiaFilter(2.0D, 1.0D, 0.0D, 20));
		Title2.add("Sepia");
		Names.add("Sepia");

		listOfModule1.add(new SepiaFilter(2.0D, 2.0D, 0.0D, 20));
		Title2.add("Sepia 2");
		Names.add("Sepia 2");

		listOfModule1.add(new SepiaFilter(1.62D, 0.78D, 1.21D, 20));
		Title2.add("Sepia 3");
		Names.add("Sepia 3");

		listOfModule1.add(new SepiaFilter(1.62D, 1.28D, 1.01D, 45));
		Title2.add("Sepia 4");
		Names.add("Sepia 4");

		listOfModule1.add(new SharpenFilter(13));
		Title2.add("Sharpen");
		Names.add("Sharpen");

		listOfModule1.add(new EmbossFilter());
		Title2.add("Emboss");
		Names.add("Emboss");

	//MAGAZINE 1	    
		listOfMagazine1.add(new EmptyFilter());
		// Repeats the Module 1 sequence with fresh instances and no labels, so index i here builds
		// the same kind of filter as listOfModule1.get(i).
		listOfMagazine1.add(new GaussianBlurFilter());
		listOfMagazine1.add(new GrayscaleFilter());
		listOfMagazine1.add(new TintFilter(30));
		listOfMagazine1.add(new TintFilter(70));
		listOfMagazine1.add(new BlackFrameFilter());
		listOfMagazine1.add(new ColorBoostFilter(Color.RED, 20));
		listOfMagazine1.add(new ColorBoostFilter(Color.GREEN, 20));
		listOfMagazine1.add(new ColorBoostFilter(Color.BLUE, 20));
		listOfMagazine1.add(new ColorFilterCommand(1.1D, 0.7D, 0.7D));
		listOfMagazine1.add(new ColorFilterCommand(0.7D, 1.1D, 0.7D));
		listOfMagazine1.add(new ColorFilterCommand(0.7D, 0.7D, 1.1D));
		listOfMagazine1.add(new ColorFilterCommand(1.3D, 1.1D, 0.8D));
		listOfMagazine1.add(new DecreaseColorDepthFilter(128));
		listOfMagazine1.add(new GammaCorrectionFilter(0.6D, 0.5D, 0.7D));
		listOfMagazine1.add(new InvertColorFilter());
		listOfMagazine1.add(new MirrorFilter());
		listOfMagazine1.add(new SepiaFilter(2.0D, 1.0D, 0.0D, 20));
		listOfMagazine1.add(new SepiaFilter(2.0D, 2.0D, 0.0D, 20));
		listOfMagazine1.add(new SepiaFilter(1.62D, 0.78D, 1.21D, 20));
		listOfMagazine1.add(new SepiaFilter(1.62D, 1.28D, 1.01D, 45));
		listOfMagazine1.add(new SharpenFilter(13));
		listOfMagazine1.add(new EmbossFilter());

	//MAGAZINE 2
		listOfMagazine2.add(new EmptyFilter());
		// A third copy of the same sequence, again made of new instances.
		listOfMagazine2.add(new GaussianBlurFilter());
		listOfMagazine2.add(new GrayscaleFilter());
		listOfMagazine2.add(new TintFilter(30));
		listOfMagazine2.add(new TintFilter(70));
		listOfMagazine2.add(new BlackFrameFilter());
		listOfMagazine2.add(new ColorBoostFilter(Color.RED, 20));
		listOfMagazine2.add(new ColorBoostFilter(Color.GREEN, 20));
		listOfMagazine2.add(new ColorBoostFilter(Color.BLUE, 20));
		listOfMagazine2.add(new ColorFilterCommand(1.1D, 0.7D, 0.7D));
		listOfMagazine2.add(new ColorFilterCommand(0.7D, 1.1D, 0.7D));
		listOfMagazine2.add(new ColorFilterCommand(0.7D, 0.7D, 1.1D));
		listOfMagazine2.add(new ColorFilterCommand(1.3D, 1.1D, 0.8D));
		listOfMagazine2.add(new DecreaseColorDepthFilter(128));
		listOfMagazine2.add(new GammaCorrectionFilter(0.6D, 0.5D, 0.7D));
		listOfMagazine2.add(new InvertColorFilter());
		listOfMagazine2.add(new MirrorFilter());
		listOfMagazine2.add(new SepiaFilter(2.0D, 1.0D, 0.0D, 20));
		listOfMagazine2.add(new SepiaFilter(2.0D, 2.0D, 0.0D, 20));
		listOfMagazine2.add(new SepiaFilter(1.62D, 0.78D, 1.21D, 20));
		listOfMagazine2.add(new SepiaFilter(1.62D, 1.28D, 1.01D, 45));
		listOfMagazine2.add(new SharpenFilter(13));
		listOfMagazine2.add(new EmbossFilter());

	//STICKER TITLE 	
		TitleSticker.add("Emotions");
		TitleSticker.add("Decoration");
		TitleSticker.add("Glass");
		TitleSticker.add("Headwear");
		TitleSticker.add("Heart");
		TitleSticker.add("Pencils");
		TitleSticker.add("Weather");
		TitleSticker.add("Words");
	}

	/**
	 * Thirty-two drawable ids that run parallel to Title; adding a title without a matching
	 * drawable here would shift every later pairing.
	 */
	public static final Integer[] ImageIds = {
		R.drawable.sample_normal,
		R.drawable.sample_1977,
		R.drawable.sample_amaro,
		R.drawable.sample_brannan,
		R.drawable.sample_earlybird,
		R.drawable.sample_hefe,
		R.drawable.sample_hudson,
		R.drawable.sample_inkwell,
		R.drawable.sample_lomo,
		R.drawable.sample_lordkelvin,
		R.drawable.sample_nashville,
		R.drawable.sample_rise,
		R.drawable.sample_sierra,
		R.drawable.sample_sutro,
		R.drawable.sample_toaster,
		R.drawable.sample_valencia,
		R.drawable.sample_walden,
		R.drawable.sample_xproll,
		R.drawable.sample_contrast,
		R.drawable.sample_pixelation,
		R.drawable.sample_hue,
		R.drawable.sample_gamma,
		R.drawable.sample_sepia,
		R.drawable.sample_grayscale,
		R.drawable.sample_sharpness,
		R.drawable.sample_posterize,
		R.drawable.sample_highlight,
		R.drawable.sample_monochrome,
		R.drawable.sample_whitebalance,
		R.drawable.sample_vignette,
		R.drawable.sample_tonecurve,
		R.drawable.sample_amatorka
	};
	/**
	 * Twenty-three drawable ids, sample_0 to sample_22, equal in count to listOfModule1, Title2
	 * and Names, so any index valid for one of them is valid for the others.
	 */
	public static final Integer[] ImageIds2 = {
		R.drawable.sample_0,
		R.drawable.sample_1,
		R.drawable.sample_2,
		R.drawable.sample_3,
		R.drawable.sample_4,
		R.drawable.sample_5,
		R.drawable.sample_6,
		R.drawable.sample_7,
		R.drawable.sample_8,
		R.drawable.sample_9,
		R.drawable.sample_10,
		R.drawable.sample_11,
		R.drawable.sample_12,
		R.drawable.sample_13,
		R.drawable.sample_14,
		R.drawable.sample_15,
		R.drawable.sample_16,
		R.drawable.sample_17,
		R.drawable.sample_18,
		R.drawable.sample_19,
		R.drawable.sample_20,
		R.drawable.sample_21,
		R.drawable.sample_22
	};
	
}
