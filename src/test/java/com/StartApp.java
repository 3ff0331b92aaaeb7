/*
 * Prints what it finds instead of asserting: the Application class, the launcher activity, and
 * what the splash opens after starting with the launch intent. It passes whatever the splash does,
 * unless a step throws.
 */
package com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app as a launcher would, under Robolectric: the Application from the manifest, then
 * the MAIN/LAUNCHER activity, running the main looper until the splash hands over.
 * Run it with: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		System.out.println("Application: " + app.getClass().getName());
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		String launcher = app.getPackageManager().resolveActivity(launch, 0).activityInfo.name;
		System.out.println("Launcher activity: " + launcher);
		// asSubclass makes a launcher name that is not an Activity fail here with
		// ClassCastException.
		Activity splash = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), launch)
				.setup().get();
		Intent next = null;
		// Runs at most 100 steps of 100 ms, ten seconds of looper time, and stops at the first
		// started activity. If none comes, the report says nothing.
		for (int i = 0; i < 100 && next == null; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			next = shadowOf(splash).getNextStartedActivity();
		}
		System.out.println("Splash opened: " + (next == null ? "nothing" : next.getComponent().getClassName()));
	}
}
