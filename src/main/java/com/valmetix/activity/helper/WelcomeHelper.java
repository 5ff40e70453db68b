package com.valmetix.activity.helper;

import android.widget.Button;
import android.widget.ImageView;

import com.valmetix.activity.R;
import com.valmetix.activity.WelcomeActivity;

/** The splash screen's views and the ad's link. */
public class WelcomeHelper {
	private final ImageView logoImage;
	private final ImageView adImage;
	private final Button skipButton;
	private String adLink;

	public WelcomeHelper(WelcomeActivity activity) {
		logoImage = (ImageView) activity.findViewById(R.id.welcome_logo);
		adImage = (ImageView) activity.findViewById(R.id.welcome_ad);
		skipButton = (Button) activity.findViewById(R.id.welcome_skip);
	}

	public ImageView getLogoImage() {
		return logoImage;
	}

	public ImageView getAdImage() {
		return adImage;
	}

	public Button getSkipButton() {
		return skipButton;
	}

	public String getAdLink() {
		return adLink;
	}

	public void setAdLink(String adLink) {
		this.adLink = adLink;
	}
}
