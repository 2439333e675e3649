/*
 * Binds an array of CustomEffectData entries to list rows, each row an image, a title and a
 * background color inflated from one layout. Views are recycled through the view-holder tag, so
 * each row's child lookups happen only once.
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

public class CustomArrayAdapterEffect extends ArrayAdapter<CustomEffectData> {
	private LayoutInflater mInflater;
	
	public CustomArrayAdapterEffect(Context context,CustomEffectData[] values) {
		super(context, R.layout.custom_data_effect_view , values);
		mInflater =(LayoutInflater) getContext().getSystemService (Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		
       // A fresh row is inflated without attaching it to parent, and its two child views are
       // cached in a Holder stored as the tag. Recycled rows read that tag back, which assumes
       // every convertView came from this method.
       if (convertView ==null){
    	   	convertView=mInflater.inflate(R.layout.custom_data_effect_view,parent,false);
    	   	holder=new Holder();
    	   	
    	   	holder.imageView = convertView.findViewById(R.id.image_style_effect);
    	   	holder.textView = convertView.findViewById(R.id.text_style_effect);
    	   	
    	   	convertView.setTag(holder);
    	   	
       }
       else {
    	   holder =(Holder)convertView.getTag();
       }
       
       // getImage() is a drawable resource id. The background is set on every bind because recycled
       // rows keep their previous color.
       holder.imageView.setImageResource(getItem(position).getImage());

       holder.textView.setText(getItem(position).getTitle());
       convertView.setBackgroundColor(getItem(position).getBackgroundColor());
		
		return convertView;
	}

	private static class Holder{
		public ImageView imageView;
		public TextView textView;
	}
}
