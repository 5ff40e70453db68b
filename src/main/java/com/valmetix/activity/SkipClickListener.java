/*
 * Skip button on the splash; a tap goes on to main at once without waiting.
 */
package com.valmetix.activity;

import android.view.View;

class SkipClickListener implements View.OnClickListener {
	private final WelcomeActivity activity;

	SkipClickListener(WelcomeActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		WelcomeActivity.goToMain(activity);
	}
}
