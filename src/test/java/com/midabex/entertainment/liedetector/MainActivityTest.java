/*
 * Exercises MainActivity as reached from the launcher: openScanner launches the splash, lets its
 * delay fire and builds the MainActivity it started. Each test then presses or releases the finger
 * view, advances the clock to watch the result image change over time, or drives back keys and
 * lifecycle calls. The results are checked against the drawable resource ids, the vibrator shadow,
 * the media player shadow and the messages the ad stub logs.
 */
package com.midabex.entertainment.liedetector;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private ActivityController<?> controller;
	private MainActivity main;
	private ShadowVibrator vibrator;

	@Before
	public void openScanner() throws Exception {
		Activity splash = Host.launch().get();
		// 3100 ms rather than 3000 leaves room for the clock moved while the splash window is set
		// up, so its three-second delay has surely fired.
		Host.idle(3100);
		controller = Host.next(splash);
		main = (MainActivity) controller.get();
		vibrator = shadowOf((Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE));
		// Drops the splash's ad messages so log checks see only calls made during the test.
		ShadowLog.clear();
	}

	private void touch(int action) {
		// Position, times and meta state are all zero; dispatchTouchEvent delivers it through the
		// view's normal touch path.
		main.finger.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
	}

	private static int shown(ImageView view) {
		// Images are compared by the resource id the drawable was created from, not by pixels.
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void pressShowsSelecterRunsTheScanLineAndVibrates() {
		touch(MotionEvent.ACTION_DOWN);

		assertEquals(R.drawable.selecter, shown(main.finger));
		assertTrue(main.bar.isShown());
		assertSame(main.scanAnimation, main.bar.getAnimation());
		assertTrue(vibrator.isVibrating());
		// getMilliseconds reports the duration passed to the last vibrate call.
		assertEquals(1000, vibrator.getMilliseconds());
	}

	@Test
	public void releaseShowsTextThenARandomVerdictThenClears() {
		Set<Integer> verdicts = new HashSet<>();
		// The verdict is random, so rounds repeat until both have been seen; if each has even
		// odds, missing one in all 64 rounds has a chance of 2^-63.
		for (int round = 0; round < 64 && verdicts.size() < 2; round++) {
			touch(MotionEvent.ACTION_DOWN);
			touch(MotionEvent.ACTION_UP);
			assertEquals(R.drawable.scanner, shown(main.finger));
			assertFalse(vibrator.isVibrating());
			assertNull(main.bar.getAnimation());
			assertEquals(View.INVISIBLE, main.rel.getVisibility());
			assertTrue(main.wellcome.isPlaying());
			assertEquals(R.drawable.text, shown(main.result));

			// 2199 then 1 pins the verdict to exactly 2200 ms after release, not earlier.
			Host.idle(2199);
			assertEquals(R.drawable.text, shown(main.result));
			Host.idle(1);
			int verdict = shown(main.result);
			assertTrue(asList(R.drawable.truth, R.drawable.lier).contains(verdict));
			verdicts.add(verdict);
			assertEquals(View.VISIBLE, main.rel.getVisibility());

			// The verdict holds for 2000 ms more, so the image clears 4200 ms after release.
			Host.idle(1999);
			assertEquals(verdict, shown(main.result));
			Host.idle(1);
			assertEquals(R.drawable.trasapent, shown(main.result));
		}
		assertEquals(2, verdicts.size());
	}

	@Test
	public void backKeyShowsTheAdAndFinishes() {
		assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

		// The order matters: the ad is shown before the next one is loaded.
		assertEquals(asList("showAd", "loadAd"), Host.log("StartAppAd"));
		assertTrue(main.isFinishing());
	}

	@Test
	public void onBackPressedClosesAfterTheAdHook() {
		main.onBackPressed();

		assertEquals(asList("onBackPressed"), Host.log("StartAppAd"));
		assertTrue(main.isFinishing());
	}

	@Test
	public void pauseAndResumeReachTheAdHooks() {
		controller.pause().resume();

		assertEquals(asList("onPause", "onResume"), Host.log("StartAppAd"));
	}

	@Test
	public void destroyReleasesTheSound() {
		// destroy must follow pause and stop; the END state means the player was released.
		controller.pause().stop().destroy();

		assertEquals(ShadowMediaPlayer.State.END, shadowOf(main.wellcome).getState());
	}
}
