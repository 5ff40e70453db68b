package com.valmetix.activity;

import android.view.View;
import android.webkit.*;

class BrowserWebViewClient extends WebViewClient {
	private final BroswerActivity activity;

	BrowserWebViewClient(BroswerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		activity.progressBar.setVisibility(View.GONE);
	}
}
