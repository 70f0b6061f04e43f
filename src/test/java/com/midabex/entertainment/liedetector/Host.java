/*
 * Launches the app under Robolectric the way a launcher would, follows each activity to the one it
 * started, advances the main looper's fake clock and reads back log messages by tag. launch fixes
 * the length of every media source before any activity can load a sound, then resolves the
 * launcher intent. Both launch and next hand an explicit intent to start, which builds the
 * activity and returns its controller already resumed. Tests call launch first, then idle so
 * delayed work can run, then next to pick up the successor.
 */
package com.midabex.entertainment.liedetector;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Robolectric as the app's host: starts the app as a launcher would and moves its clock. */
final class Host {
	/** Starts the activity that the launcher intent resolves to. */
	static ActivityController<? extends Activity> launch() throws Exception {
		// The media backend knows every sound the app plays: half a second each.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		Context context = RuntimeEnvironment.getApplication();
		// Restricting the intent to this package keeps the query to the app's own activities;
		// get(0) takes the first match and throws if none is declared.
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		// setClassName makes the intent explicit, which start needs because it reads getComponent.
		return start(intent.setClassName(context,
				context.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo.name));
	}

	/** Starts the activity that {@code from} asked for last. */
	static ActivityController<? extends Activity> next(Activity from) throws Exception {
		// Robolectric removes the intent it returns, so a second call sees the next one or null;
		// null makes start throw a NullPointerException.
		return start(shadowOf(from).getNextStartedActivity());
	}

	static void idle(long millis) {
		// Runs every main-looper task that falls due within millis, moving the clock forward by
		// that amount.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * ShadowLog keeps entries until cleared, so the list holds every message for the tag since the
	 * last clear, in logged order.
	 */
	static List<String> log(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	private static ActivityController<? extends Activity> start(Intent intent) throws Exception {
		// asSubclass below throws ClassCastException if the named class is not an Activity.
		Class<?> type = Class.forName(intent.getComponent().getClassName());
		System.out.println("Host started " + type.getSimpleName());
		// setup runs create, start, postCreate, resume and visible, so the returned activity is
		// resumed and laid out.
		return Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup();
	}
}
