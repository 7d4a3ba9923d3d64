/*
 * Share button on the about_us screen. It sends the app name followed by its store listing link as
 * plain text through a system chooser.
 */
package com.garradex.pics.independence;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class ShareAppListener implements android.view.View.OnClickListener {
	final about_us aboutUs;

	ShareAppListener(about_us aboutUs) {
		this.aboutUs = aboutUs;
	}

	@Override
	public void onClick(View v) {
		try {
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent
					.putExtra(
							Intent.EXTRA_TEXT,
							aboutUs.appName
									+ "     https://play.google.com/store/apps/details?id="
									+ aboutUs.getPackageName());
			aboutUs.startActivity(Intent.createChooser(shareIntent,
					aboutUs.getString(R.string.share_app)));
		} catch (Exception e) {
			// Any exception while building or starting the chooser is shown as a toast and
			// printed, and the screen keeps running.
			Toast.makeText(aboutUs.getApplicationContext(),
					"Sending faild, please try again later!",
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}
}
