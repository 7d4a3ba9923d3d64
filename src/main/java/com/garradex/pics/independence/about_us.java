/*
 * About screen with three buttons and a banner ad. Start opens MainActivity, the share button
 * sends the app link through ShareAppListener, and the third button is wired to MoreAppsListener.
 */
package com.garradex.pics.independence;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

public class about_us extends Activity  {
	

	private String unusedText = "";
	Button startButton,shareAppButton,moreAppsButton;
	String appName="";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_me);
		// Read before the listeners are created; ShareAppListener reads appName when it is
		// clicked.
		appName = getString(R.string.app_name);

		startButton = this.findViewById(R.id.btn_Start);
		shareAppButton = this.findViewById(R.id.btn_shareApp);
		moreAppsButton = this.findViewById(R.id.btn_moreApps);
		
		startButton.setOnClickListener(new OpenMainListener(this));
		shareAppButton.setOnClickListener(new ShareAppListener(this));
		moreAppsButton.setOnClickListener(new MoreAppsListener(this));

		// Banner loading is wrapped so that any exception from the ads code is printed and the
		// screen still opens.
		try {
			com.algozfh.services.ads.AdsManager bannerAd = new com.algozfh.services.ads.AdsManager(this);
			bannerAd.loadBanner(this, findViewById(R.id.adLayout2),
					com.braviza.AdUnitIds.bannerAdUnitId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

}
