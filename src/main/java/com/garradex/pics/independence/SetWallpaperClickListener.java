/*
 * Handles the positive button of the wallpaper dialog. It decodes the selected asset again, scales
 * it to the screen's pixel size and sets it as the system wallpaper, then shows a success or
 * failure toast.
 */
package com.garradex.pics.independence;

import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.io.IOException;

class SetWallpaperClickListener implements DialogInterface.OnClickListener {
	final WallpaperClickListener wallpaperListener;

	SetWallpaperClickListener(WallpaperClickListener wallpaperListener) {
		this.wallpaperListener = wallpaperListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			WallpaperManager myWallpaperManager = WallpaperManager
					.getInstance(wallpaperListener.mainActivity
							.getApplicationContext());

			// The display metrics give the screen size, and the bitmap is stretched to exactly
			// that size without keeping its aspect ratio; for example, an 800x600 image becomes
			// 1080x1920 on a 1080x1920 screen.
			DisplayMetrics metrics = new DisplayMetrics();
			wallpaperListener.mainActivity.getWindowManager()
					.getDefaultDisplay().getMetrics(metrics);
			int height = metrics.heightPixels;
			int width = metrics.widthPixels;

			// With filter set to false, createScaledBitmap scales without bilinear filtering.
			myWallpaperManager
					.setBitmap(Bitmap
							.createScaledBitmap(
									wallpaperListener.mainActivity.imageLoader
											.loadBitmap(wallpaperListener.mainActivity.imageFolder
													+ "/"
													+ wallpaperListener.mainActivity.imageNames[wallpaperListener.mainActivity.selectedIndex]),
									width, height, false));

			Toast.makeText(
					wallpaperListener.mainActivity.getApplicationContext(),
					wallpaperListener.mainActivity.getString(R.string.done),
					Toast.LENGTH_LONG).show();
		} catch (IOException e) {
			// Only an IOException is caught here, and it is reported with the wallpaper_failed
			// toast.
			Toast.makeText(
					wallpaperListener.mainActivity.getApplicationContext(),
					wallpaperListener.mainActivity.getString(R.string.wallpaper_failed),
					Toast.LENGTH_LONG).show();
		}

		return;
	}
}
