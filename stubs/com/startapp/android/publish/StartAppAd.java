// Stand-in for the interstitial ad SDK's StartAppAd: each call notes itself in the log and shows
// no ad. The real SDK is not served here. The constructor runs before the activity has a context,
// so it leaves the context alone.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
	private static final String TAG = "StartAppAd";

	public StartAppAd(Context context) {
	}

	/**
	 * Both IDs are ignored here, unlike the SDK, which initialises with them.
	 */
	public static void init(Context context, String developerId, String appId) {
		Log.i(TAG, "init");
	}

	public void showAd() {
		Log.i(TAG, "showAd");
	}

	public void loadAd() {
		Log.i(TAG, "loadAd");
	}

	public void onBackPressed() {
		Log.i(TAG, "onBackPressed");
	}

	public void onResume() {
		Log.i(TAG, "onResume");
	}

	public void onPause() {
		Log.i(TAG, "onPause");
	}
}
