/*
 * Steps the in-app browser's web view one page back, and does nothing when its history has no
 * earlier page.
 */
package com.valmetix.activity;

import android.view.View;

class BrowserBackClickListener implements View.OnClickListener {
	private final BroswerActivity activity;

	BrowserBackClickListener(BroswerActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (activity.webView.canGoBack()) {
			activity.webView.goBack();
		}
	}
}
