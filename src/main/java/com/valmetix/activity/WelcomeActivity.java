/*
 * Shows a splash screen with a logo, an ad image and a skip button, each with its own click
 * listener, and posts a SplashDelayTask 800 ms after creation. goToMain opens MainActivityGroup
 * and finishes the splash.
 */
package com.valmetix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;

import com.valmetix.activity.helper.WelcomeHelper;
import com.valmetix.activity.logic.SplashLoader;

public class WelcomeActivity extends BaseActivity {
	WelcomeHelper welcomeHelper;
	SplashLoader splashLoader;

	private Button skipButton;
	private ImageView adImage;
	private ImageView logoImage;

	static void goToMain(WelcomeActivity activity) {
		Intent intent = new Intent();
		intent.setClass(activity, MainActivityGroup.class);
		activity.startActivity(intent);
		activity.finish();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean re = false;
		// Only the down event of Back is handled here, and it finishes the splash without opening
		// the main screen. Its up event and all other keys go to the default dispatch.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
				this.finish();
				re = true;
			} else {
				re = super.dispatchKeyEvent(event);
			}
		} else {
			re = super.dispatchKeyEvent(event);
		}
		return re;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome_page_layout);
		welcomeHelper = new WelcomeHelper(this);
		this.logoImage = welcomeHelper.getLogoImage();
		this.skipButton = welcomeHelper.getSkipButton();
		this.adImage = welcomeHelper.getAdImage();
		skipButton.setOnClickListener(new SkipClickListener(this));
		this.adImage.setOnClickListener(new AdClickListener(this));
		this.logoImage.setOnClickListener(new LogoClickListener(this));
		this.handler = new Handler();
		// The loader is only built here, and the delayed task receives the activity rather than
		// the loader.
		splashLoader = new SplashLoader(welcomeHelper);
		handler.postDelayed(new SplashDelayTask(this), 800);
	}
}
