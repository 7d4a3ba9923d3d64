/*
 * Moves MainActivity to the previous asset image on a button tap, then shows it and saves the
 * index. It wraps from index 0 to the last.
 */
package com.garradex.pics.independence;

import android.util.Log;
import android.view.View;

class PreviousImageListener implements android.view.View.OnClickListener {
	final MainActivity mainActivity;

	PreviousImageListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onClick(View v) {

		mainActivity.selectedIndex--;
		// With five images, index 0 becomes -1 and wraps to 4.
		if (mainActivity.selectedIndex < 0) {
			mainActivity.selectedIndex = mainActivity.imageNames.length - 1;
		}
		// Chooses the viewer by the gif suffix in the same way as NextImageListener and onFling,
		// so all of them show a given file the same way.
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
