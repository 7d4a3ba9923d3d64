/*
 * Ad unit ID strings that the activities pass to the ads manager when loading banners and
 * interstitials.
 */
package com.braviza;

public class AdUnitIds {

	public static String bannerAdUnitId = "ca-app-pub-0000000000000000/0000000000";

	public static String interstitialAdUnitId = "ca-app-pub-0000000000000000/1111111111";
	
	public static String delayedInterstitialAdUnitId = "ca-app-pub-0000000000000000/1111111111";
}
