/*
 * Replacement for the ImageViewEx library's view, which no registry here serves: an ImageView
 * that shows GIF bytes, animated where the platform decodes the animation.
 */
package net.frakbot.imageviewex;

import android.content.Context;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.nio.ByteBuffer;

public class ImageViewEx extends ImageView {

	public ImageViewEx(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setSource(byte[] src) {
		try {
			Drawable drawable = ImageDecoder.decodeDrawable(ImageDecoder.createSource(ByteBuffer.wrap(src)));
			setImageDrawable(drawable);
			if (drawable instanceof Animatable) {
				((Animatable) drawable).start();
			}
		} catch (IOException e) {
			e.printStackTrace();
			setImageDrawable(null);
		}
	}
}
