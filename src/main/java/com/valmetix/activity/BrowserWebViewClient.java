/*
 * Ties the browser's progress bar to page loading: it is shown when the web view starts a page and
 * hidden again when that page finishes.
 */
package com.valmetix.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class BrowserWebViewClient extends WebViewClient {
	private final BroswerActivity activity;

	BrowserWebViewClient(BroswerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		activity.progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// GONE rather than INVISIBLE, so the bar also gives up its space in the layout.
		activity.progressBar.setVisibility(View.GONE);
	}
}
