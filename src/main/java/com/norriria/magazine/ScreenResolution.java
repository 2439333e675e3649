/*
 * Classifies the display into one of the SCREEN_ constants from the static width and height, which
 * callers must set before calTypeScreen. The result is computed once and cached for getTypeScreen,
 * which gives -1 until then.
 */
package com.norriria.magazine;

import android.os.Build;

public class ScreenResolution
{
	public static int SCREEN_WIDTH;
	public static int SCREEN_HEIGHT;

	public static final int SCREEN_mHD = 0;
	public static final int SCREEN_HD = 1;

	// full HD
	public static final int SCREEN_FULL_HD = 2;

	// 2K and 4K
	public static final int SCREEN_2K_HD_1_S6_EDGE = 3;
	public static final int SCREEN_2K_HD_2_NOTE_EDGE = 4;
	public static final int SCREEN_4K_HD = 5;
	public static final int SCREEN_2K_HD_3_NORMAL = 6;

	private static int _typeScreen = -1;

	private static ScreenResolution _instance;
	private ScreenResolution()
	{

	}

	public static ScreenResolution getInstance()
	{
		if (_instance == null)
			_instance = new ScreenResolution();
		return _instance;
	}

	public static void calTypeScreen()
	{
		if (_typeScreen == -1)
		{
			// Either side above 2560 gives SCREEN_4K_HD. Examples: 1440 by 2560 with a model
			// containing G925 gives 3, 1080 by 1920 gives 2, and 720 by 1280 gives 1.
			if (SCREEN_WIDTH <= 2560 && SCREEN_HEIGHT <= 2560)
			{
				// A 2560 side whose other side is neither 1532 nor 1440 sets nothing, so
				// _typeScreen stays -1 and the next call tries again.
				if (SCREEN_HEIGHT == 2560 || SCREEN_WIDTH == 2560)
				{
					// 2k handle
					if (SCREEN_HEIGHT == 1532 || SCREEN_WIDTH == 1532)
					{
						_typeScreen = SCREEN_2K_HD_2_NOTE_EDGE;
					}
					else if (SCREEN_HEIGHT == 1440 || SCREEN_WIDTH == 1440)
					{
						String model = Build.MODEL;
						// The code may carry a prefix and a region suffix, such as SM-G925F.
						if (model.contains("G925") || model.contains("G928"))
							_typeScreen = SCREEN_2K_HD_1_S6_EDGE;
						else
							_typeScreen = SCREEN_2K_HD_3_NORMAL;
					}
				}
				else if (SCREEN_HEIGHT == 1920 || SCREEN_WIDTH == 1920)
				{
					_typeScreen = SCREEN_FULL_HD;
				}
				else if (SCREEN_HEIGHT == 1280 || SCREEN_WIDTH == 1280)
				{
					_typeScreen = SCREEN_HD;
				}
				else
				{
					_typeScreen = SCREEN_mHD;
				}

			}
			else
			{
				// 4k
				_typeScreen = SCREEN_4K_HD;
			}

		}

	}

	public static int getTypeScreen()
	{
		return _typeScreen;
	}
}
