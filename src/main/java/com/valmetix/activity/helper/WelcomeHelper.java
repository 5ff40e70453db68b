/*
 * Finds the welcome screen's logo, ad image and skip button, and keeps the ad link that
 * SplashLoader stores. The link stays null until the splash request succeeds.
 */
package com.valmetix.activity.helper;

import android.widget.Button;
import android.widget.ImageView;

import com.valmetix.activity.R;
import com.valmetix.activity.WelcomeActivity;

public class WelcomeHelper {
	private final WelcomeActivity activity;
	private String adLink;

	public WelcomeHelper(WelcomeActivity activity) {
		this.activity = activity;
	}

	public ImageView getLogoImage() {
		return (ImageView) activity.findViewById(R.id.welcome_logo);
	}

	public ImageView getAdImage() {
		return (ImageView) activity.findViewById(R.id.welcome_ad);
	}

	public Button getSkipButton() {
		return (Button) activity.findViewById(R.id.welcome_skip);
	}

	public String getAdLink() {
		return adLink;
	}

	public void setAdLink(String adLink) {
		this.adLink = adLink;
	}
}
