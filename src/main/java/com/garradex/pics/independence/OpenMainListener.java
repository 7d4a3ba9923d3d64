/*
 * Start button handler on the about_us screen; it launches MainActivity with an explicit intent
 * and does not finish about_us, so about_us stays on the back stack.
 */
package com.garradex.pics.independence;

import android.content.Intent;
import android.view.View;

class OpenMainListener implements android.view.View.OnClickListener {
	final about_us aboutUs;

	OpenMainListener(about_us aboutUs) {
		this.aboutUs = aboutUs;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(aboutUs,MainActivity.class);
		aboutUs.startActivity(i);
	}
}
