/*
 * Checks the activity the launcher opens: that it is Splash, full screen, with its banner visible
 * and the ad calls made in order. It must finish and start MainActivity exactly 3000 ms after
 * launch, and back pressed before then must finish it with nothing started.
 */
package com.midabex.entertainment.liedetector;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
	@Test
	public void launcherOpensSplashFullScreenWithItsAds() throws Exception {
		Activity splash = Host.launch().get();

		assertTrue(splash instanceof Splash);
		assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue(splash.findViewById(R.id.ad).isShown());
		assertEquals(asList("loadAd"), Host.log("AdView"));
		// init comes first; onResume comes from the resume step of setup.
		assertEquals(asList("init", "showAd", "loadAd", "onResume"), Host.log("StartAppAd"));
	}

	@Test
	public void splashGivesWayToMainActivityAfterThreeSeconds() throws Exception {
		// Read before launching, since setting up the window advances the clock.
		long launched = SystemClock.uptimeMillis();
		Activity splash = Host.launch().get();

		// Setting up the window moves the clock a little: wait from the launch.
		Host.idle(launched + 2999 - SystemClock.uptimeMillis());
		assertFalse(splash.isFinishing());
		// At 3000 ms after launch the splash finishes.
		Host.idle(1);
		assertTrue(splash.isFinishing());
		assertTrue(Host.next(splash).get() instanceof MainActivity);
	}

	@Test
	public void backOnSplashClosesItAndMainActivityNeverStarts() throws Exception {
		Activity splash = Host.launch().get();

		splash.onBackPressed();
		Host.idle(3000);

		assertTrue(splash.isFinishing());
		// Null means no activity was started, even after the full 3000 ms.
		assertNull(shadowOf(splash).getNextStartedActivity());
	}
}
