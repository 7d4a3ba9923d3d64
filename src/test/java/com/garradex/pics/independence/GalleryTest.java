/*
 * Robolectric tests of MainActivity, the gallery, run with native graphics so decoded bitmaps hold
 * real pixels that getPixel can compare. Each test builds a fresh activity through setup and reads
 * its package-visible fields. Images are told apart by their centre pixel, the saved position by
 * the SelectedItem preference, and timed behaviour by advancing the main looper's clock. The tests
 * cover button and fling stepping with wrap-around over three images, restoring the position, the
 * GIF view, sharing, setting the wallpaper, pressing back twice to exit and the delayed exit ad.
 */
package com.garradex.pics.independence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/** MainActivity caches the preferences in a static, which would outlive this test's app. */
	@Before
	public void forgetCachedPreferences() throws Exception {
		// The field is static, so the receiver passed to set is null. If the field is renamed,
		// getDeclaredField throws and every test fails.
		Field prefs = MainActivity.class.getDeclaredField("prefs");
		prefs.setAccessible(true);
		prefs.set(null, null);
	}

	private MainActivity gallery() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private int saved() {
		// The default of -1 tells a missing key apart from a saved index 0.
		return PreferenceManager.getDefaultSharedPreferences(context).getInt("SelectedItem", -1);
	}

	private static int centre(Bitmap bitmap) {
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}

	private static Bitmap shown(ImageView view) {
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	private void idle(long millis) {
		// Moves the main looper's clock forward, running each delayed task that falls due in that
		// span.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void opensOnFirstImageAndMakesStorageFolder() {
		MainActivity activity = gallery();
		assertEquals(0, activity.selectedIndex);
		assertEquals(0xFFD32F2F, centre(shown(activity.imageView)));
		assertTrue(new File(Environment.getExternalStorageDirectory(), "data/data/" + context.getPackageName()).isDirectory());
	}

	private void fling(MainActivity activity, float fromY, float toY) {
		// Sends three events 10 ms apart at one x. Moving y from 400 to 100 is an upward fling,
		// which verticalFlingSteps expects to step forward.
		long t = SystemClock.uptimeMillis();
		activity.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
		activity.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, (fromY + toY) / 2, 0));
		activity.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, toY, 0));
	}

	@Test
	public void buttonsStepWrapAndSave() {
		MainActivity activity = gallery();
		Bitmap second = activity.imageLoader.loadBitmap("imgs/img2.jpg");
		// From index 0, three forward presses give 1, then 2, then wrap back to 0, and each step
		// is saved at once.
		int[] expected = {1, 2, 0};
		for (int index : expected) {
			activity.forwardButton.performClick();
			assertEquals(index, activity.selectedIndex);
			assertEquals(index, saved());
		}
		// Back from index 0 wraps to the last index, 2.
		activity.backButton.performClick();
		assertEquals(2, activity.selectedIndex);
		assertEquals(2, saved());
		activity.backButton.performClick();
		assertEquals(1, saved());
		// Index 1 is img2.jpg, so its directly decoded centre pixel must match the one shown.
		assertEquals(centre(second), centre(shown(activity.imageView)));
	}

	@Test
	public void verticalFlingSteps() {
		MainActivity activity = gallery();
		fling(activity, 400, 100);
		assertEquals(1, activity.selectedIndex);
		assertEquals(1, saved());
		// Downward flings step back: from 1 to 0, then wrap to 2.
		fling(activity, 100, 400);
		fling(activity, 100, 400);
		assertEquals(2, activity.selectedIndex);
		assertEquals(2, saved());
	}

	@Test
	public void savedPositionSurvivesRestart() {
		MainActivity first = gallery();
		first.forwardButton.performClick();
		first.finish();
		MainActivity again = gallery();
		assertEquals(1, again.selectedIndex);
		assertEquals(centre(again.imageLoader.loadBitmap("imgs/img2.jpg")), centre(shown(again.imageView)));
		again.finish();
		// A saved index of 7 is past the three images, so the gallery falls back to 0.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("SelectedItem", 7).commit();
		assertEquals(0, gallery().selectedIndex);
	}

	@Test
	public void gifGoesToImageViewEx() {
		MainActivity activity = gallery();
		activity.backButton.performClick();
		// Index 2 holds the GIF, which goes to imageViewEx while the plain view's BitmapDrawable
		// carries no bitmap.
		assertEquals("img3.gif", activity.imageNames[activity.selectedIndex]);
		assertNull(shown(activity.imageView));
		assertNotNull(activity.imageViewEx.getDrawable());
	}

	@Test
	public void shareWritesImageAndOffersIt() {
		MainActivity activity = gallery();
		activity.shareButton.performClick();
		// Sharing writes the shown image, index 0, as a0.jpg into the storage folder. The
		// chooser's send intent must carry exactly that file's URI.
		File written = new File(Environment.getExternalStorageDirectory() + activity.storageDir, "a0.jpg");
		assertTrue(written.length() > 0);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(Uri.fromFile(written), send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
	}

	@Test
	public void wallpaperAsksThenSetsScaledImageOrNothing() {
		MainActivity activity = gallery();
		WallpaperManager wallpaper = WallpaperManager.getInstance(context);
		activity.wallpaperButton.performClick();
		// Declining shows the Cancelled toast and leaves no system wallpaper.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Runs the tasks already due on the main looper, so work the click posted finishes before
		// the checks.
		idle(0);
		assertEquals("Cancelled", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(wallpaper).getBitmap(WallpaperManager.FLAG_SYSTEM));

		activity.wallpaperButton.performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0);
		assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
		Bitmap set = shadowOf(wallpaper).getBitmap(WallpaperManager.FLAG_SYSTEM);
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		// The wallpaper is the first image, scaled to the display's full width and height.
		assertEquals(metrics.widthPixels, set.getWidth());
		assertEquals(metrics.heightPixels, set.getHeight());
		assertEquals(0xFFD32F2F, centre(set));
	}

	@Test
	public void backTwiceWithinASecondCloses() throws Exception {
		MainActivity offline = gallery();
		// Dropping the default network makes isOnline false, so these presses run offline.
		shadowOf((ConnectivityManager) offline.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
		assertFalse(offline.isOnline());
		offline.onBackPressed();
		assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
		assertFalse(offline.isFinishing());
		// Waiting over a second of real time, not looper time, lets the first press lapse. The
		// next press only starts a new window, and a third press within it finishes the activity.
		Thread.sleep(1100);
		offline.onBackPressed();
		assertFalse(offline.isFinishing());
		offline.onBackPressed();
		assertTrue(offline.isFinishing());
	}

	@Test
	public void backTwiceOnlineClosesBeforeAndAfterExitAd() {
		// While online, two quick presses finish the activity both before the exit ad's 20 seconds
		// and after them.
		MainActivity early = gallery();
		assertTrue(early.isOnline());
		early.onBackPressed();
		early.onBackPressed();
		assertTrue(early.isFinishing());

		MainActivity late = gallery();
		idle(20000);
		late.onBackPressed();
		late.onBackPressed();
		assertTrue(late.isFinishing());
	}

	@Test
	public void bannerNowExitAdAfterTwentySeconds() {
		MainActivity activity = gallery();
		// setup places one banner view in adLayout right away.
		assertEquals(1, ((ViewGroup) activity.findViewById(R.id.adLayout)).getChildCount());
		// The delayed exit ad is still null at 19 seconds and exists once 20 seconds have passed.
		idle(19000);
		assertNull(activity.delayedInterstitialAd);
		idle(1000);
		assertNotNull(activity.delayedInterstitialAd);
	}
}
