/*
 * Run twenty seconds after ad setup, it stores a new ads manager in the activity and loads the
 * exit interstitial that onBackPressed later shows.
 */
package com.garradex.pics.independence;

class DelayedAdRunnable implements Runnable {
	final MainActivity mainActivity;

	DelayedAdRunnable(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void run() {
		mainActivity.delayedInterstitialAd = new com.algozfh.services.ads.AdsManager(mainActivity);
		mainActivity.delayedInterstitialAd.loadExitInterstitial(mainActivity, com.braviza.AdUnitIds.delayedInterstitialAdUnitId);
	}
}
