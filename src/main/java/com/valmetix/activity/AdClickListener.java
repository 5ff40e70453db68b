package com.valmetix.activity;

import android.content.Intent;
import android.view.View;

class AdClickListener implements View.OnClickListener {
	private final WelcomeActivity activity;

	AdClickListener(WelcomeActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.startActivity(new Intent(activity, BroswerActivity.class)
				.putExtra("webview_link", activity.welcomeHelper.getAdLink()).putExtra("success", "Welcome"));
		activity.finish();
	}
}
