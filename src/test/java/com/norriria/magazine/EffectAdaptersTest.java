/*
 * Checks that both effect list adapters rebind a recycled row: the convertView passed in must come
 * back showing the second item's label and background colour, and for CustomArrayAdapterEffect its
 * icon too. A row that kept the first item's content would show stale data when a ListView reuses
 * rows.
 */
package com.norriria.magazine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.norriria.overgramcamera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EffectAdaptersTest {
	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * The two items differ in every field, so any field left over from the first item is caught.
	 */
	private final CustomEffectData[] items = {
			new CustomEffectData(Color.RED, R.drawable.sample_0, "First"),
			new CustomEffectData(Color.BLUE, R.drawable.sample_1, "Second") };

	/** Binds item 1 into the row made for item 0, which must come back rebound. */
	private static View rebind(ArrayAdapter<CustomEffectData> adapter, ListView parent) {
		// A row made fresh for position 0 is then passed back as convertView for position 1.
		View row = adapter.getView(0, null, parent);
		assertSame(row, adapter.getView(1, row, parent));
		assertEquals("Second", ((TextView) row.findViewById(R.id.text_style_effect)).getText().toString());
		assertEquals(Color.BLUE, ((ColorDrawable) row.getBackground()).getColor());
		return row;
	}

	@Test
	public void recycledRowsShowTheNewItem() {
		ListView parent = new ListView(context);
		View row = rebind(new CustomArrayAdapterEffect(context, items), parent);
		ImageView icon = row.findViewById(R.id.image_style_effect);
		// Only the plain adapter's icon is checked by resource id; the magazine adapter's icons
		// come through Picasso, as the activity test shows.
		assertEquals(R.drawable.sample_1, shadowOf(icon.getDrawable()).getCreatedFromResId());
		rebind(new CustomArrayAdapterEffectMagazine(context, items), parent);
	}
}
