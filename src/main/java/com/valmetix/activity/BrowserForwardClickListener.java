/*
 * Steps the in-app browser's web view one page forward, and does nothing when its history has no
 * later page.
 */
package com.valmetix.activity;

import android.view.View;

class BrowserForwardClickListener implements View.OnClickListener {
	private final BroswerActivity activity;

	BrowserForwardClickListener(BroswerActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (activity.webView.canGoForward()) {
			activity.webView.goForward();
		}
	}
}
