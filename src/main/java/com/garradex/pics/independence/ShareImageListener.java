/*
 * Shares the image selected in MainActivity. It decodes the asset and writes it as a JPEG into the
 * external storage folder built from storageDir. It then sends a file URI for that JPEG through a
 * system chooser, and shows the share_failed toast on a file error.
 */
package com.garradex.pics.independence;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

class ShareImageListener implements android.view.View.OnClickListener {
	final MainActivity mainActivity;

	ShareImageListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onClick(View v) {

		Bitmap bm = mainActivity.imageLoader
				.loadBitmap(mainActivity.imageFolder
						+ "/"
						+ mainActivity.imageNames[mainActivity.selectedIndex]);

		File externalStorage = Environment.getExternalStorageDirectory();

		// The name comes from the index, not the asset name, so index 3 is written as a3.jpg and
		// sharing that image again overwrites the same file.
		String fileName = "a" + String.valueOf(mainActivity.selectedIndex)
				+ ".jpg";

		// MainActivity.onCreate creates this folder; if it is missing, opening the stream throws
		// FileNotFoundException and the failure toast is shown.
		File f = new File(externalStorage + mainActivity.storageDir, fileName);

		try {
			FileOutputStream fos = new FileOutputStream(f);

			try {
				// Quality 100 is the highest JPEG setting; the finally block closes the stream
				// even when compress or flush throws.
				bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);

				fos.flush();
			} finally {
				fos.close();
			}

			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("image/*");

			// The URI path is built from the same parts as f, so it points to the a<index>.jpg
			// file just written.
			shareIntent.putExtra(
					Intent.EXTRA_STREAM,
					Uri.fromFile(new File(Environment
							.getExternalStorageDirectory().getPath()
							+ mainActivity.storageDir
							+ "/a"
							+ String.valueOf(mainActivity.selectedIndex)
							+ ".jpg")));
			mainActivity.startActivity(Intent.createChooser(shareIntent,
					mainActivity.getString(R.string.share_image)));

		} catch (FileNotFoundException e) {
			Toast.makeText(mainActivity.getApplicationContext(),
					mainActivity.getString(R.string.share_failed), Toast.LENGTH_LONG).show();
			e.printStackTrace();
		} catch (IOException e) {
			Toast.makeText(mainActivity.getApplicationContext(),
					mainActivity.getString(R.string.share_failed), Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}

	}

}
