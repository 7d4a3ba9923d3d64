/*
 * Shows images bundled in the assets folder imgs one at a time, switching on button taps or
 * vertical flings and remembering the position in default shared preferences. onCreate lists the
 * asset files and restores the saved index. It then wires the listener classes, which read and
 * write selectedIndex, imageNames, imageView and imageLoader directly, and sets up ads last. Names
 * ending in gif go to the ImageViewEx, while other images are decoded to a bitmap in the plain
 * ImageView. A double back press within a second either shows the exit interstitial loaded by
 * DelayedAdRunnable or finishes the activity.
 */
package com.garradex.pics.independence;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.plus.PlusOneButton;

import java.io.File;

import net.frakbot.imageviewex.ImageViewEx;

public class MainActivity extends Activity implements GestureDetector.OnGestureListener {

	/**
	 * Asset file names under imageFolder, filled once in onCreate; the navigation, share and
	 * wallpaper listeners all index into it with selectedIndex.
	 */
	String[] imageNames;
	ImageView imageView;
	ImageViewEx imageViewEx;
	Button backButton, forwardButton, wallpaperButton;
	Button shareButton;
	String imageFolder = "imgs";
	/**
	 * Position of the shown image in imageNames; each navigation path wraps it back into range and
	 * saves it after moving.
	 */
	int selectedIndex = 0;
	com.imageutils.assets.AssetImageLoader imageLoader;
	/**
	 * storageDir is set in onCreate to /data/data/ plus the package name and is appended to the
	 * external storage root to form the folder shared images are written to.
	 */
	String unusedText = "", storageDir = "";
	/**
	 * delayedInterstitialAd stays null until DelayedAdRunnable runs, and that decides whether a
	 * double back press shows an ad or finishes at once.
	 */
	com.algozfh.services.ads.AdsManager delayedInterstitialAd, interstitialAd;
	/**
	 * nanoTime of the last back press that showed the hint toast.
	 */
	private long lastBackPressTime = 0;
	private Handler adHandler;
	private ProgressDialog closingDialog;
	Boolean flag = false;
	String assetPrefix = "file:///android_asset/";
	private PlusOneButton plusOneButton;
	private GestureDetector gestureDetector;
	/**
	 * Static and loaded lazily by saveSelectedIndex or loadSavedIndex, whichever runs first.
	 */
	private static SharedPreferences prefs;
	private static SharedPreferences.Editor prefsEditor;
	private static String packageName = "";
	/**
	 * Store listing prefix; onResume appends the package name to it for the +1 button.
	 */
	private static String playStoreUrl = "https://play.google.com/store/apps/details?id=";

	/**
	 * Writes the index under key SelectedItem with commit, which is synchronous, so the value is
	 * stored before the call returns; loadSavedIndex reads the same key.
	 */
	final void saveSelectedIndex(int index) {
		if (prefs == null) {
			prefs = PreferenceManager.getDefaultSharedPreferences(this);
		}

		prefsEditor = prefs.edit();

		prefsEditor.putInt("SelectedItem", index);

		prefsEditor.commit();
	}

	/**
	 * Creates the play services helper first, then loads ads only when the ads settings report
	 * them enabled; otherwise no ads manager is created and a double back press finishes directly.
	 */
	private void setupAds() {

		new com.algozfh.services.playservices.PlayServicesHelper(this, this);
		
		if (com.algozfh.services.ads.AdsSettings.areAdsEnabled(this)) {
			loadAdViews();
		}
	}

	/**
	 * Starts three loads: the regular interstitial at once, the exit interstitial through
	 * DelayedAdRunnable after 20000 ms on this handler, and a banner into the adLayout view.
	 */
	private void loadAdViews() {

		interstitialAd = new com.algozfh.services.ads.AdsManager(this);
		interstitialAd.loadInterstitial(this, com.braviza.AdUnitIds.interstitialAdUnitId);

		adHandler = new Handler();
		adHandler.postDelayed(new DelayedAdRunnable(this), 20000);

		com.algozfh.services.ads.AdsManager bannerAd = new com.algozfh.services.ads.AdsManager(this);
		bannerAd.loadBanner(this, findViewById(R.id.adLayout),
				com.braviza.AdUnitIds.bannerAdUnitId);
	}

	/**
	 * Returns -1 when nothing is saved; onCreate treats that value the same as an out-of-range
	 * index.
	 */
	private int loadSavedIndex() {

		if (prefs == null) {
			prefs = PreferenceManager.getDefaultSharedPreferences(this);
		}

		return prefs.getInt("SelectedItem", -1);
	}

	/**
	 * Returns true as soon as any network reports CONNECTED; a missing connectivity service, a
	 * null array or no connected entry all give false.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			NetworkInfo netInfo[] = cm.getAllNetworkInfo();
			if (netInfo != null) {
				for (int i = 0; i < netInfo.length; i++)
					if (netInfo[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
			} else {
				return false;
			}
		}
		return false;
	}

	@Override
	public void onBackPressed() {
		// Only the difference is used, in nanoseconds: presses 0.6 s apart differ by 600,000,000,
		// which is not above 1,000,000,000, so they take the closing branch.
		long currentTime = System.nanoTime();
		Log.i("differ", (currentTime - lastBackPressTime) + "");
		// A second back press within one second closes the app.
		if (currentTime - lastBackPressTime > 1000000000l) {
			lastBackPressTime = currentTime;
			Toast.makeText(this, getResources().getString(R.string.press_back),
					Toast.LENGTH_SHORT).show();
		} else {

			if (isOnline()) {
				// The closing dialog stays up while the exit interstitial is shown; onDestroy
				// dismisses it.
				closingDialog = ProgressDialog.show(this, "", getResources().getString(R.string.closing), true);
				if (delayedInterstitialAd != null) {
					delayedInterstitialAd.showExitInterstitial(this);
				} else {
					finish();
				}
				
			} else {
				finish();
			}

		}
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		packageName = this.getPackageName();

		storageDir = "/data/data/" + packageName;

		imageLoader = new com.imageutils.assets.AssetImageLoader(this);
		imageNames = imageLoader.listFiles(imageFolder);

		// The activity is its own gesture listener; onTouchEvent forwards each touch to this
		// detector, which calls onFling.
		gestureDetector = new GestureDetector(this);

		backButton = this.findViewById(R.id.btn_backword);
		shareButton = this.findViewById(R.id.btn_share);
		forwardButton = this.findViewById(R.id.btn_forword);
		wallpaperButton = this.findViewById(R.id.btn_wallpaper);

		this.imageView = this.findViewById(R.id.imageView1);

		imageViewEx = findViewById(R.id.imageViewEx1);

		// Creates the share output folder up front so ShareImageListener can write into it.
		File storageFolder = new File(Environment.getExternalStorageDirectory()
				+ storageDir);

		if (!storageFolder.exists())
			storageFolder.mkdirs();

		// A saved index can exceed the list length if the asset set shrank; that, like nothing saved,
		// starts at the first image.
		selectedIndex = loadSavedIndex();
		if (selectedIndex < 0 || selectedIndex >= imageNames.length) {
			selectedIndex = 0;
		}

		// Names ending in gif are passed as bytes to ImageViewEx after the plain ImageView is
		// cleared; every other name is decoded into the ImageView. onFling and the Next and
		// Previous listeners repeat the same branch.
		if (!imageNames[selectedIndex].endsWith("gif")) {
			imageView.setImageBitmap(imageLoader.loadBitmap(this.imageFolder + "/"
					+ imageNames[selectedIndex]));
		} else {
			imageView.setImageBitmap(null);
			imageViewEx.setSource(net.frakbot.imageviewex.Converters.assetToByteArray(
					getAssets(), this.imageFolder + "/"
							+ this.imageNames[selectedIndex]));
		}

		Log.v("Images", "Image Name : " + imageNames[selectedIndex]);

		backButton.setOnClickListener(new PreviousImageListener(this));
		forwardButton.setOnClickListener(new NextImageListener(this));
		shareButton.setOnClickListener(new ShareImageListener(this));
		wallpaperButton.setOnClickListener(new WallpaperClickListener(this));

		try {
			this.plusOneButton = findViewById(R.id.plus_one_button);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Runs last, after setContentView has created the adLayout view that the banner needs.
		setupAds();

	}

	@Override
	protected void onDestroy() {

		Log.v("Admob", "Admob on destroy");
		// Release the ads, the pending exit ad and the closing dialog.
		if (adHandler != null) {
			// Removing all callbacks cancels a pending DelayedAdRunnable so it does not run after
			// the activity is destroyed.
			adHandler.removeCallbacksAndMessages(null);
		}
		if (closingDialog != null) {
			closingDialog.dismiss();
		}
		if (interstitialAd != null) {
			interstitialAd.destroy();
		}
		if (delayedInterstitialAd != null) {
			delayedInterstitialAd.destroy();
		}

		super.onDestroy();
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {

		Log.v("fling", "images is : " + this.selectedIndex + " "
				+ this.imageNames[this.selectedIndex]);
		// A higher raw Y at the start than at the end is an upward swipe, which moves to the next
		// image and wraps from the last index to 0.
		if (e1.getRawY() > e2.getRawY()) {
			selectedIndex++;

			if (selectedIndex >= this.imageNames.length)
				selectedIndex = 0;

			if (!imageNames[selectedIndex].endsWith("gif")) {
				imageView.setImageBitmap(imageLoader.loadBitmap(this.imageFolder
						+ "/" + imageNames[selectedIndex]));
			} else {
				imageView.setImageBitmap(null);
				imageViewEx.setSource(net.frakbot.imageviewex.Converters
						.assetToByteArray(getAssets(), this.imageFolder
								+ "/"
								+ this.imageNames[selectedIndex]));
			}
			saveSelectedIndex(selectedIndex);
		}
		// A downward swipe moves back and wraps from 0 to the last index; a fling with equal start
		// and end Y matches neither branch but still returns true.
		if (e1.getRawY() < e2.getRawY()) {
			selectedIndex--;
			if (selectedIndex < 0)
				selectedIndex = this.imageNames.length - 1;

			if (!imageNames[selectedIndex].endsWith("gif")) {
				imageView.setImageBitmap(imageLoader.loadBitmap(this.imageFolder
						+ "/" + imageNames[selectedIndex]));
			} else {
				imageView.setImageBitmap(null);
				imageViewEx.setSource(net.frakbot.imageviewex.Converters
						.assetToByteArray(getAssets(), this.imageFolder
								+ "/"
								+ this.imageNames[selectedIndex]));
			}
			saveSelectedIndex(selectedIndex);
		}

		return true;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	protected void onResume() {
		super.onResume();

		// Re-initializes the +1 button with the store URL on every resume; the 0 is the activity
		// request code.
		plusOneButton.initialize(playStoreUrl + this.getPackageName(), 0);

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {

		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {

		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

}
