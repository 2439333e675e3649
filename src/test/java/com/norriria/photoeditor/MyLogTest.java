/*
 * Checks that MyLog.d reaches the platform log at DEBUG level, which the test expects because it
 * runs against a debug build.
 */
package com.norriria.photoeditor;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyLogTest {

	@Test
	public void logsInDebugBuilds() {
		MyLog.d("MyLogTest", "hello");
		// ShadowLog records Log calls, and get(0) fails if nothing was logged under this tag.
		ShadowLog.LogItem item = ShadowLog.getLogsForTag("MyLogTest").get(0);
		assertEquals(Log.DEBUG, item.type);
		assertEquals("hello", item.msg);
	}
}
