/*
 * Adds an optional title to CustomData; the two constructors without a title leave it null, and
 * CustomData's color rules still apply.
 */
package com.norriria.magazine;

public class CustomEffectData extends CustomData {
	private String title;
	
	public CustomEffectData(int backgroundColor, int img, String title) {
		super(backgroundColor, img);
		this.title = title;
	}
	
	public CustomEffectData(int img, String title) {
		super(img);
		this.title = title;
	}
	
	public CustomEffectData(int backgroundColor, int img) {
		super(backgroundColor, img);
	}
	
	public CustomEffectData(int img) {
		super(img);
	}
	
	public String getTitle() {
		return title;
	}
	
}
