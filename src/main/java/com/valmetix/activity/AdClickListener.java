/*
 * Opens the splash ad's link in the in-app browser and ends the splash; the "Welcome" success
 * extra marks where the browser was opened from.
 */
package com.valmetix.activity;

import android.content.Intent;
import android.view.View;

class AdClickListener implements View.OnClickListener {
	private final WelcomeActivity activity;

	AdClickListener(WelcomeActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		String link = activity.welcomeHelper.getAdLink();
		// Without an ad link the tap does nothing and the splash stays.
		if (link != null) {
			activity.startActivity(new Intent(activity, BroswerActivity.class).putExtra("webview_link", link)
					.putExtra("success", "Welcome"));
			activity.finish();
		}
	}
}
