/*
 * Stand-in for the ad service's AdsSettings, which no registry here serves. It stands for the
 * no-ads purchase, which is never made here: ads stay on.
 */
package com.algozfh.services.ads;

import android.content.Context;

public class AdsSettings {

	public static boolean areAdsEnabled(Context context) {
		return true;
	}
}
