/*
 * Robolectric checks of app start: the manifest's Application and launcher activity, and the
 * splash either waiting for the logo animation or, when the logo channel gives no view, opening
 * the game straight from onCreate. Each test ends by dropping the shared SFConfigLoader, because
 * one test swaps its channel list.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import com.Evmelix.HAMY0617.MM.R;
import com.belsanex.cn.ganga.offline.basic.SFILogoAdapter;
import com.belsanex.cn.ganga.offline.basic.SFILogoAnimEventListener;
import com.belsanex.cn.ganga.offline.channel.ChannelEntry;
import com.belsanex.cn.ganga.offline.helper.SFGameSplashActivity;
import com.belsanex.cn.ganga.offline.utils.SFConfigLoader;
import com.belsanex.cn.ganga.offline.utils.SFConfigLoaderTest;
import com.secneo.sdkp.DexHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	/** A logo channel without animation. */
	public static class NoLogoChannel implements SFILogoAdapter {
		/**
		 * Returning null is what sends the splash on to the game without waiting.
		 */
		public View getAnimationView(Activity activity, boolean flag, SFILogoAnimEventListener listener) {
			return null;
		}
	}

	/**
	 * The loader is a process-wide singleton, so without this the NoLogoChannel list would reach
	 * later tests.
	 */
	@After
	public void resetLoader() throws Exception {
		SFConfigLoaderTest.resetLoader();
	}

	@Test
	public void appInstallsTheBillingJarAndLaunchesTheSplash() {
		// The app's startup has already passed that jar name to DexHelper.install by the time
		// Robolectric hands out the Application.
		assertTrue(RuntimeEnvironment.getApplication() instanceof M);
		assertEquals("mmbilling.3.1.8.jar.protected.jar", DexHelper.installed);
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Resolving the MAIN/LAUNCHER intent against the manifest shows that the splash is what a
		// launcher opens.
		assertEquals(SFGameSplashActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(launch, 0).activityInfo.name);
	}

	@Test
	public void splashShowsTheLogoThenOpensTheGameOnce() {
		// Taken before setup, so the elapsed time covers the whole animation.
		long before = SystemClock.uptimeMillis();
		// setup takes the activity through create, start, resume and visible.
		Activity splash = Robolectric.buildActivity(SFGameSplashActivity.class).setup().get();
		ShadowActivity shadow = shadowOf(splash);
		assertTrue(shadow.getContentView() instanceof ImageView);
		// Robolectric's looper runs the animation's frames, so it has ended once the activity shows.
		assertTrue(SystemClock.uptimeMillis() - before >= 1000);
		// The game is whatever class the sf_class_name string names, so this check stays valid if
		// that string changes.
		assertEquals(splash.getString(R.string.sf_class_name), shadow.getNextStartedActivity().getComponent().getClassName());
		// The splash called finish after handing over, so it leaves the back stack.
		assertTrue(splash.isFinishing());
		// Two more seconds of looper time would expose a second, delayed start. None appears, so
		// the game opens only once.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertNull(shadow.getNextStartedActivity());
	}

	@Test
	public void splashWithoutAnimationOpensTheGameAtOnce() {
		// Only className is set, so order, mask and id stay 0. As the only entry, it becomes the
		// logo channel.
		ChannelEntry entry = new ChannelEntry();
		entry.className = NoLogoChannel.class.getName();
		SFConfigLoader.instance().localZYChannelAttributes = new ArrayList<ChannelEntry>();
		SFConfigLoader.instance().localZYChannelAttributes.add(entry);

		// Only create is run and the looper is never idled, so the hand-over must happen inside
		// onCreate itself.
		Activity splash = Robolectric.buildActivity(SFGameSplashActivity.class).create().get();
		assertEquals(splash.getString(R.string.sf_class_name),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
