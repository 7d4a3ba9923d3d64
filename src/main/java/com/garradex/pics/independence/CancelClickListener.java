/*
 * Handles the negative button of the set-wallpaper dialog by showing a long toast with the cancel
 * string. It reaches the activity only through the owning WallpaperClickListener's mainActivity
 * field, and nothing else is changed.
 */
package com.garradex.pics.independence;

import android.content.DialogInterface;
import android.widget.Toast;

class CancelClickListener implements DialogInterface.OnClickListener {
	final WallpaperClickListener wallpaperListener;

	CancelClickListener(WallpaperClickListener wallpaperListener) {
		this.wallpaperListener = wallpaperListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		Toast.makeText(
				wallpaperListener.mainActivity.getApplicationContext(),
				wallpaperListener.mainActivity.getString(R.string.cancel),
				Toast.LENGTH_LONG).show();

		return;
	}
}
