/*
 * Holds one entry's image value and background color; the one-argument constructor leaves the
 * color 0, which is fully transparent.
 */
package com.norriria.magazine;

public class CustomData{
	private int mImage;
	private int mBackgroundColor;
	
	public CustomData(int backgroundColor, int img) {
		mBackgroundColor = backgroundColor;
		mImage = img;
	}
	
	public CustomData(int img) {
		mImage = img;
	}
	
	public int getBackgroundColor(){
		return mBackgroundColor;
	}

	public int getImage(){
		return mImage;
	}
}
