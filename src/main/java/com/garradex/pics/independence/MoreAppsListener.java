/*
 * Handles a click by having the held about_us activity view the Play Store's publisher search
 * link. If starting it throws, a long toast says no app can open the store.
 */
package com.garradex.pics.independence;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * Opens the Play Store's list of this publisher's apps.
 */
class MoreAppsListener implements android.view.View.OnClickListener {
	final about_us aboutUs;

	MoreAppsListener(about_us aboutUs) {
		this.aboutUs = aboutUs;
	}

	@Override
	public void onClick(View v) {
		// startActivity throws when nothing can handle the link.
		try {
			aboutUs.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://play.google.com/store/search?q=pub:garradex")));
		} catch (Exception e) {
			Toast.makeText(aboutUs.getApplicationContext(),
					"No app can open the store, please try again later!",
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}
}
