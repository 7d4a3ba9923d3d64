/*
 * Stand-in for the Play services availability check, which no registry here serves: it checks
 * nothing.
 */
package com.algozfh.services.playservices;

import android.app.Activity;

public class PlayServicesHelper {

	public PlayServicesHelper(Activity activity, Activity host) {
	}
}
