/*
 * Feeds chosen screen sizes into ScreenResolution and checks the class each one gets, resetting
 * the private cached class by reflection before every call.
 */
package com.norriria.magazine;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class ScreenResolutionTest {

	/** Classifies width x height from an unclassified start. */
	private static int classify(int width, int height) throws Exception {
		Field type = ScreenResolution.class.getDeclaredField("_typeScreen");
		type.setAccessible(true);
		// -1 is the value the 1600 x 2560 case expects when no class fits; setting it first makes
		// each call classify from an unclassified start.
		type.setInt(null, -1);
		ScreenResolution.SCREEN_WIDTH = width;
		ScreenResolution.SCREEN_HEIGHT = height;
		ScreenResolution.calTypeScreen();
		return ScreenResolution.getTypeScreen();
	}

	@Test
	public void classifiesEachResolution() throws Exception {
		assertEquals(ScreenResolution.SCREEN_4K_HD, classify(2160, 3840));
		assertEquals(ScreenResolution.SCREEN_2K_HD_2_NOTE_EDGE, classify(1532, 2560));
		assertEquals(ScreenResolution.SCREEN_2K_HD_3_NORMAL, classify(2560, 1440));
		assertEquals(ScreenResolution.SCREEN_FULL_HD, classify(1080, 1920));
		assertEquals(ScreenResolution.SCREEN_HD, classify(720, 1280));
		assertEquals(ScreenResolution.SCREEN_mHD, classify(480, 800));
		assertEquals(-1, classify(1600, 2560));
		// With this Build.MODEL, 1440 x 2560 is expected to give the S6 edge class; the case runs
		// last, so the model change reaches no earlier case.
		ShadowBuild.setModel("SM-G925F");
		assertEquals(ScreenResolution.SCREEN_2K_HD_1_S6_EDGE, classify(1440, 2560));
	}
}
