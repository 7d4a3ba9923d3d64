/*
 * Stand-in for the ad service's AdsManager, which no registry here serves: no ad network is
 * reached. A banner is a plain placeholder view in its container, and the exit interstitial goes
 * straight to what follows a closed ad.
 */
package com.algozfh.services.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdsManager {

	public AdsManager(Activity activity) {
	}

	public void loadInterstitial(Activity activity, String adUnitId) {
	}

	public void loadExitInterstitial(Activity activity, String adUnitId) {
	}

	/** The exit ad closes at once, and the activity behind it finishes. */
	public void showExitInterstitial(Activity activity) {
		activity.finish();
	}

	public void loadBanner(Activity activity, ViewGroup container, String adUnitId) {
		TextView placeholder = new TextView(activity);
		placeholder.setText("Ad");
		placeholder.setGravity(Gravity.CENTER);
		placeholder.setTextColor(Color.BLACK);
		placeholder.setBackgroundColor(0xFFFFE082);
		int height = (int) (50 * activity.getResources().getDisplayMetrics().density);
		container.addView(placeholder, ViewGroup.LayoutParams.MATCH_PARENT, height);
	}

	public void destroy() {
	}
}
