/*
 * Robolectric tests of the screen the launcher opens. startScreen checks that the package's launch
 * intent names about_us and builds that activity through setup. click presses a button and returns
 * the next activity the shadow recorded as started. The tests check the three button labels and
 * the single banner view. They also check that Start opens MainActivity, Share app wraps a
 * text/plain send in a chooser, More apps views a Play Store link, and both links toast when
 * nothing can open them.
 */
package com.garradex.pics.independence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {

	private about_us startScreen() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Fails the test before anything is built if the manifest's launcher entry names another
		// activity.
		assertEquals(about_us.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(about_us.class, launch).setup().get();
	}

	private Intent click(about_us activity, int button) {
		activity.findViewById(button).performClick();
		// Returns null when the click started nothing, and the caller then fails with a
		// NullPointerException.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void launcherOpensStartScreenWithButtonsAndBanner() {
		about_us activity = startScreen();
		assertEquals("Start", ((Button) activity.findViewById(R.id.btn_Start)).getText().toString());
		assertEquals("Share app", ((Button) activity.findViewById(R.id.btn_shareApp)).getText().toString());
		assertEquals("More apps", ((Button) activity.findViewById(R.id.btn_moreApps)).getText().toString());
		assertEquals(1, ((ViewGroup) activity.findViewById(R.id.adLayout2)).getChildCount());
	}

	@Test
	public void startOpensGallery() {
		Intent started = click(startScreen(), R.id.btn_Start);
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void shareAppSendsNameAndStoreLink() {
		Intent chooser = click(startScreen(), R.id.btn_shareApp);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the send intent in EXTRA_INTENT, and this typed getter needs API 33
		// or later.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("Independence Pics     https://play.google.com/store/apps/details?id=com.garradex.pics.independence",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void moreAppsViewsStore() {
		Intent view = click(startScreen(), R.id.btn_moreApps);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("play.google.com", view.getData().getHost());
	}

	@Test
	public void nothingToOpenTheLinkToasts() {
		about_us activity = startScreen();
		// With activity checking on, starting an intent that no activity resolves throws
		// ActivityNotFoundException, as on a device with no app for it. Each click therefore takes
		// its catch branch.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		activity.findViewById(R.id.btn_shareApp).performClick();
		assertEquals("Sending faild, please try again later!", ShadowToast.getTextOfLatestToast());
		activity.findViewById(R.id.btn_moreApps).performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No app can open the store"));
	}
}
