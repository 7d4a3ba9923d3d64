package com.imageutils.assets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Lists and decodes the images in the app's assets.
 */
public class AssetImageLoader {
	private final Context context;

	public AssetImageLoader(Context context) {
		this.context = context;
	}

	/**
	 * The file names in the assets folder, as the AssetManager lists them; empty when there are none.
	 */
	public String[] listFiles(String folder) {
		try {
			String[] names = context.getAssets().list(folder);
			// AssetManager.list can return null, so callers always get an array and never need a
			// null check.
			return names != null ? names : new String[0];
		} catch (IOException e) {
			e.printStackTrace();
			return new String[0];
		}
	}

	/**
	 * The asset at that path decoded, or null when it can't be read or decoded.
	 */
	public Bitmap loadBitmap(String path) {
		try (InputStream in = context.getAssets().open(path)) {
			// decodeStream gives null for data it can't decode, and the stream closes either way.
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
