package com.valmetix.activity;

import android.content.Intent;
import android.view.View;

/** Leaves the browser; opened from the splash's ad, it goes on to the main screen. */
class BrowserHomeClickListener implements View.OnClickListener {
	private final BroswerActivity activity;

	BrowserHomeClickListener(BroswerActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if ("Welcome".equals(activity.successFlag)) {
			activity.startActivity(new Intent(activity, MainActivityGroup.class));
		}
		activity.finish();
	}
}
