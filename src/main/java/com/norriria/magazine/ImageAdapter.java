/*
 * Feeds a grid of the 39 magazine style drawables to an AbsListView, sizing each cell from the
 * screen width in dp: a third of that width less 20 dp. The constructors compute the screen size
 * once; getView builds or reuses a plain ImageView and lets Picasso load the drawable at that
 * position. Items are identified only by position: getItem gives null and every id is 0.
 */
package com.norriria.magazine;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.norriria.overgramcamera.R;
import com.norriria.photoeditor.MyLog;
import com.squareup.picasso.Picasso;

public class ImageAdapter extends BaseAdapter implements ListAdapter
{
	/**
	 * Screen size in density-independent pixels, raw pixels divided by density. Example: 1080
	 * pixels at density 3 gives 360.
	 */
	private float dpHeight;
	private float dpWidth;
	private Context mContext;
	private Activity mActivity;

	// references to our images
	private Integer[] mThumbIds = {
			R.drawable.magazine_style_0, R.drawable.magazine_style_1,
			R.drawable.magazine_style_2, R.drawable.magazine_style_3,
			R.drawable.magazine_style_4, R.drawable.magazine_style_5,
			R.drawable.magazine_style_6, R.drawable.magazine_style_7,
			R.drawable.magazine_style_8, R.drawable.magazine_style_9,
			R.drawable.magazine_style_10, R.drawable.magazine_style_11,
			R.drawable.magazine_style_12, R.drawable.magazine_style_13,
			R.drawable.magazine_style_14, R.drawable.magazine_style_15,
			R.drawable.magazine_style_16, R.drawable.magazine_style_17,
			R.drawable.magazine_style_18, R.drawable.magazine_style_19,
			R.drawable.magazine_style_20, R.drawable.magazine_style_21,
			R.drawable.magazine_style_22, R.drawable.magazine_style_23,
			R.drawable.magazine_style_24, R.drawable.magazine_style_25,
			R.drawable.magazine_style_26, R.drawable.magazine_style_27,
			R.drawable.magazine_style_28, R.drawable.magazine_style_29,
			R.drawable.magazine_style_30, R.drawable.magazine_style_31,
			R.drawable.magazine_style_32, R.drawable.magazine_style_33,
			R.drawable.magazine_style_34, R.drawable.magazine_style_35,
			R.drawable.magazine_style_36, R.drawable.magazine_style_37,
			R.drawable.magazine_style_38 };

	public ImageAdapter(Activity activity)
	{
		MyLog.d("ImageAdapter", "ImageAdapter contruc");
		mActivity = activity;
		// The activity's base context is kept for resources and for Picasso.
		mContext = mActivity.getBaseContext();

		DisplayMetrics displayMetrics = mContext.getResources()
				.getDisplayMetrics();
		dpHeight = displayMetrics.heightPixels / displayMetrics.density;
		dpWidth = displayMetrics.widthPixels / displayMetrics.density;

	}

	

	public ImageAdapter(Context c)
	{
		MyLog.d("ImageAdapter", "ImageAdapter contruc");
		mContext = c;
		DisplayMetrics displayMetrics = mContext.getResources()
				.getDisplayMetrics();
		dpHeight = displayMetrics.heightPixels / displayMetrics.density;
		dpWidth = displayMetrics.widthPixels / displayMetrics.density;
	}

	@Override
	public int getCount()
	{
		return mThumbIds.length;
	}

	@Override
	public Object getItem(int position)
	{
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ImageView imageView;
		// Only fresh views are sized; a recycled convertView keeps the layout params and padding
		// set when it was made.
		if (convertView == null)
		{

			imageView = new ImageView(mContext);

			imageView.requestLayout();
			MyLog.d("ImageAdapter", "getView " + position);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);

			imageView.setPadding(10, 10, 10, 10);

			if (isTablet(mContext) == false){

				int padding =(int)( dpWidth * 20 / 360);
				int width = (int)((dpWidth-20)/3);
				int heigt = (width * 140)/100;
				
				 AbsListView.LayoutParams stagelp = new
				AbsListView.LayoutParams(
				(int)EditorMagazineActivity.convertDpToPixel(width,
				mContext),
				(int)EditorMagazineActivity.convertDpToPixel(heigt,
				mContext));
				imageView.setLayoutParams(stagelp);
				imageView.setPadding(padding/2, padding/2, padding/2, padding/2);
			}

			// Sizes in dp: padding scales at 20 per 360 of width, width is a third of the width
			// less 20, and height is 140 percent of width, each truncated to int. Example: dpWidth
			// 360 gives padding 20, width 113 and height 158. Width and height go through
			// convertDpToPixel, while half the padding, 10, goes to setPadding as it is.
			int padding =(int)( dpWidth * 20 / 360);
			int width = (int)((dpWidth-20)/3);
			int heigt = (width * 140)/100;
			
			 AbsListView.LayoutParams stagelp = new
			AbsListView.LayoutParams(
			(int)EditorMagazineActivity.convertDpToPixel(width,
			mContext),
			(int)EditorMagazineActivity.convertDpToPixel(heigt,
			mContext));
			imageView.setLayoutParams(stagelp);
			imageView.setPadding(padding/2, padding/2, padding/2, padding/2);

		}
		else
		{
			imageView = (ImageView) convertView;
		}

		// Picasso loads the drawable id at this position, showing the placeholder meanwhile and
		// the launcher icon on failure. A recycled view's earlier load is cancelled, so a fast
		// scroll cannot paint a stale image.
		Picasso.with(mContext).load(mThumbIds[position])
				.placeholder(R.drawable.placeholder)
				.error(R.drawable.ic_launcher).fit().tag(mContext)
				.into(imageView);
		return imageView;
	}

	private static class ViewHolder
	{
		ImageView ivIcon;
	}

	

	/**
	 * Compares only the screen size bits of the configuration, so large and xlarge layouts both
	 * count as tablets.
	 */
	public static boolean isTablet(Context context)
	{
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
}
