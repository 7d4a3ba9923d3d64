/*
 * Advances MainActivity to the next asset image on a button tap, shows it and saves the new index.
 * It wraps from the last index back to 0.
 */
package com.garradex.pics.independence;

import android.util.Log;
import android.view.View;

class NextImageListener implements android.view.View.OnClickListener {
	final MainActivity mainActivity;

	NextImageListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onClick(View v) {
		mainActivity.selectedIndex++;

		// With five images, index 4 becomes 5 and wraps to 0.
		if (mainActivity.selectedIndex >= mainActivity.imageNames.length)
			mainActivity.selectedIndex = 0;

		// GIFs go to ImageViewEx after the ImageView is cleared, and other files are decoded into
		// the ImageView, matching onCreate.
		if (!mainActivity.imageNames[mainActivity.selectedIndex]
				.endsWith("gif")) {
			mainActivity.imageView.setImageBitmap(mainActivity.imageLoader
					.loadBitmap(mainActivity.imageFolder
							+ "/"
							+ mainActivity.imageNames[mainActivity.selectedIndex]));
		} else {
			mainActivity.imageView.setImageBitmap(null);
			mainActivity.imageViewEx.setSource(net.frakbot.imageviewex.Converters
					.assetToByteArray(mainActivity.getAssets(),
							mainActivity.imageFolder
									+ "/"
									+ mainActivity.imageNames[mainActivity.selectedIndex]));
		}
		mainActivity.saveSelectedIndex(mainActivity.selectedIndex);

		Log.v("Images", "Image Name : "
				+ mainActivity.imageNames[mainActivity.selectedIndex]);
	}

}
