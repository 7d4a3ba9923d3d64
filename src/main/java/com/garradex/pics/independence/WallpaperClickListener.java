/*
 * Wallpaper button handler that asks for confirmation in an AlertDialog. No goes to
 * CancelClickListener and OK goes to SetWallpaperClickListener; both receive this listener and
 * reach MainActivity through its mainActivity field.
 */
package com.garradex.pics.independence;

import android.app.AlertDialog;
import android.view.View;

class WallpaperClickListener implements android.view.View.OnClickListener {
	final MainActivity mainActivity;

	WallpaperClickListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onClick(View v) {

		AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);

		builder.setTitle(mainActivity.getString(R.string.wallpaper));

		builder.setMessage(mainActivity.getString(R.string.wallpaper_ask));

		builder.setNegativeButton(mainActivity.getString(R.string.no),
				new CancelClickListener(this));

		builder.setPositiveButton(mainActivity.getString(R.string.ok),
				new SetWallpaperClickListener(this));

		builder.show();
	}

}
