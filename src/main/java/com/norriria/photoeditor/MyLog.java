package com.norriria.photoeditor;

import android.util.Log;

import com.norriria.overgramcamera.BuildConfig;

/**
 * Debug log that writes only in debug builds.
 */
public class MyLog {
	public static void d(String tag, String msg) {
		if (BuildConfig.DEBUG)
			Log.d(tag, msg);
	}
}
