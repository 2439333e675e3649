/*
 * Binds CustomEffectData entries to rows of the magazine row layout, setting the title and
 * background color directly and loading the image asynchronously through Picasso. Rows reuse their
 * child views through a Holder kept as the view tag.
 */
package com.norriria.magazine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norriria.overgramcamera.R;
import com.squareup.picasso.Picasso;

public class CustomArrayAdapterEffectMagazine extends ArrayAdapter<CustomEffectData>
{
	private LayoutInflater mInflater;
	private Context mContext;

	public CustomArrayAdapterEffectMagazine(Context context,
			CustomEffectData[] values)
	{
		super(context, R.layout.custom_data_effect_view, values);
		mContext = context;
		mInflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		Holder holder;

		if (convertView == null)
		{
			convertView = mInflater.inflate(
					R.layout.custom_data_effect_view_magazine, parent, false);
			holder = new Holder();

			holder.imageView = convertView.findViewById(R.id.image_style_effect);
			holder.textView = convertView.findViewById(R.id.text_style_effect);

			convertView.setTag(holder);

		}
		else
		{
			holder = (Holder) convertView.getTag();
		}

		holder.textView.setText(getItem(position).getTitle());

		// Loads getImage() as a resource id. The placeholder shows until the image is ready and
		// the launcher icon shows on failure, while fit() scales the image to the view's measured
		// size, waiting for layout if needed. Picasso cancels any earlier request into a recycled
		// view, and tagging by context lets all of this screen's loads be paused or cancelled
		// together.
		Picasso.with(mContext)
				.load(getItem(position).getImage())
				.placeholder(R.drawable.placeholder)
				.error(R.drawable.ic_launcher).fit().tag(mContext)
				.into(holder.imageView);
		convertView.setBackgroundColor(getItem(position).getBackgroundColor());

		return convertView;
	}

	private static class Holder
	{
		public ImageView imageView;
		public TextView textView;
	}
}
