/*
 * Replacement for the ImageViewEx library's asset reader, which no registry here serves.
 */
package net.frakbot.imageviewex;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Converters {

	/** The bytes of that asset, or null when it can't be read. */
	public static byte[] assetToByteArray(AssetManager assets, String path) {
		try (InputStream in = assets.open(path)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
