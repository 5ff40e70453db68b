/*
 * A tap on the splash logo skips the wait and goes straight on through WelcomeActivity.goToMain.
 */
package com.valmetix.activity;

import android.view.View;

class LogoClickListener implements View.OnClickListener {
	private final WelcomeActivity activity;

	LogoClickListener(WelcomeActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		WelcomeActivity.goToMain(activity);
	}
}
