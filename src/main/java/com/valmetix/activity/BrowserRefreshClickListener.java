/*
 * Reloads the page currently shown in the in-app browser's web view when the refresh button is
 * tapped.
 */
package com.valmetix.activity;

import android.view.View;

class BrowserRefreshClickListener implements View.OnClickListener {
	private final BroswerActivity activity;

	BrowserRefreshClickListener(BroswerActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.webView.reload();
	}
}
