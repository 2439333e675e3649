/*
 * Exercises the BlurProcessor singleton under Robolectric. Each test sets bitmaps, queues filters
 * with runCommand and then runs the main looper until onProcessEnd calls arrive. The listener from
 * setUp records them in two parallel lists, so assertions read them by order of arrival. The cases
 * are delivery per target, the -1 path for null results and thrown errors, silence after the
 * listener is cleared, and replacement of a repeated pending filter.
 */
package com.norriria.blurprocessor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.norriria.photoeditor.graphics.FilterLists;
import com.norriria.photoeditor.graphics.ImageProcessorListener;
import com.norriria.photoeditor.graphics.filters.ImageProcessingFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BlurProcessorTest {
	/**
	 * Filled only by onProcessEnd, in step with targets, and fresh for each test because JUnit
	 * makes a new test object per test.
	 */
	private final List<Bitmap> bitmaps = new ArrayList<>();
	private final List<Integer> targets = new ArrayList<>();
	private BlurProcessor processor;

	@Before
	public void setUp() {
		// The processor is a singleton, so each test installs its own listener over the one left
		// by the previous test.
		processor = BlurProcessor.getInstance();
		processor.setApplicationCotnext(RuntimeEnvironment.getApplication());
		processor.setProcessListener(new ImageProcessorListener() {
			@Override
			public void onProcessStart() {
			}

			@Override
			public void onProcessEnd(Bitmap bitmap, int target) {
				bitmaps.add(bitmap);
				targets.add(target);
			}
		});
	}

	/**
	 * Alternates running main-looper tasks with 10 ms sleeps, for up to 500 rounds (about 5 s),
	 * until count ends have arrived; the final check also fails if more than count arrived.
	 */
	private void awaitEnds(int count) throws InterruptedException {
		for (int i = 0; i < 500 && targets.size() < count; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertEquals(count, targets.size());
	}

	/**
	 * A 2x1 bitmap: mirroring swaps its two pixels, and inverting black at (0, 0) gives white.
	 */
	private static Bitmap bitmap(int left, int right) {
		Bitmap bitmap = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
		bitmap.setPixel(0, 0, left);
		bitmap.setPixel(1, 0, right);
		return bitmap;
	}

	@Test
	public void runsFiltersOnBackgroundAndForegroundAndDeliversResults() throws Exception {
		processor.setBackgroundBitmap(bitmap(Color.BLACK, Color.WHITE));
		processor.setForegroundBitmap(bitmap(Color.RED, Color.BLUE));
		// Clears the flag so the later assertTrue can only come from the filter runs.
		processor.resetModificationFlag();
		assertFalse(processor.isModified());

		// Entry 15 of listOfMagazine1 inverts, as the white pixel at (0, 0) checks; entry 16 of
		// listOfMagazine2 mirrors, so the red and blue pixels swap.
		ImageProcessingFilter invert = FilterLists.listOfMagazine1.get(15);
		invert.setTarget(3);
		processor.runCommand(invert);
		// Waiting for each end before queuing the next filter fixes the order that the index-based
		// assertions rely on.
		awaitEnds(1);
		ImageProcessingFilter mirror = FilterLists.listOfMagazine2.get(16);
		mirror.setTarget(2);
		processor.runCommand(mirror);
		awaitEnds(2);

		assertEquals(3, (int) targets.get(0));
		assertEquals(Color.WHITE, bitmaps.get(0).getPixel(0, 0));
		assertEquals(2, (int) targets.get(1));
		assertEquals(Color.BLUE, bitmaps.get(1).getPixel(0, 0));
		assertTrue(processor.isModified());
	}

	@Test
	public void nullResultArrivesAsTargetMinusOne() throws Exception {
		processor.setBackgroundBitmap(bitmap(Color.BLACK, Color.WHITE));
		ImageProcessingFilter failing = new ImageProcessingFilter() {
			@Override
			public Bitmap process(Bitmap bitmap) {
				// A null result must still reach the listener, reported as target -1 instead of
				// the filter's 3.
				return null;
			}
		};
		failing.setTarget(3);
		processor.runCommand(failing);
		awaitEnds(1);
		assertEquals(-1, (int) targets.get(0));
		assertNull(bitmaps.get(0));
	}

	@Test
	public void failingFilterEndsAsTargetMinusOneAndTheWorkerGoesOn() throws Exception {
		processor.setBackgroundBitmap(bitmap(Color.BLACK, Color.WHITE));
		ImageProcessingFilter failing = new ImageProcessingFilter() {
			@Override
			public Bitmap process(Bitmap bitmap) {
				// An Error rather than an Exception: the test expects it to be reported as -1 and
				// the next filter to run afterwards.
				throw new OutOfMemoryError("too big");
			}
		};
		failing.setTarget(3);
		processor.runCommand(failing);
		awaitEnds(1);
		assertEquals(-1, (int) targets.get(0));
		ImageProcessingFilter invert = FilterLists.listOfMagazine1.get(15);
		invert.setTarget(3);
		processor.runCommand(invert);
		awaitEnds(2);
		assertEquals(3, (int) targets.get(1));
	}

	@Test
	public void clearedListenerGetsNoQueuedNotification() throws Exception {
		processor.setBackgroundBitmap(bitmap(Color.BLACK, Color.WHITE));
		processor.resetModificationFlag();
		CountingFilter filter = new CountingFilter();
		filter.setTarget(3);
		processor.runCommand(filter);
		// Polls isModified without running the main looper, so the result notification stays
		// queued there until after the listener is cleared.
		for (int i = 0; i < 500 && !processor.isModified(); i++)
			Thread.sleep(10);
		assertTrue(processor.isModified());
		processor.clearProcessListener();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(targets.isEmpty());
	}

	/** Runs the picture unchanged, counting its runs; blocks first while block is set. */
	private static class CountingFilter extends ImageProcessingFilter {
		final CountDownLatch started = new CountDownLatch(1);
		final CountDownLatch release = new CountDownLatch(1);
		final AtomicInteger runs = new AtomicInteger();
		boolean block;

		@Override
		public Bitmap process(Bitmap bitmap) {
			runs.incrementAndGet();
			started.countDown();
			try {
				if (block)
					release.await(5, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			return bitmap;
		}
	}

	@Test
	public void repeatOfTheLastPendingFilterReplacesIt() throws Exception {
		processor.setBackgroundBitmap(bitmap(Color.BLACK, Color.WHITE));
		CountingFilter busy = new CountingFilter();
		busy.block = true;
		// Target 2 keeps busy apart from the repeated filter's target 3, because pending filters
		// are matched by class id and target and both are CountingFilter.
		busy.setTarget(2);
		// busy holds the worker on its latch, so the next two runCommand calls both find it still
		// busy and wait in the queue.
		processor.runCommand(busy);
		assertTrue(busy.started.await(5, TimeUnit.SECONDS));

		CountingFilter repeated = new CountingFilter();
		repeated.setTarget(3);
		processor.runCommand(repeated);
		// The second call finds the same filter class and target pending and replaces it, so two
		// ends arrive in all and repeated runs once.
		processor.runCommand(repeated);
		busy.release.countDown();
		awaitEnds(2);
		assertEquals(1, repeated.runs.get());
	}
}
