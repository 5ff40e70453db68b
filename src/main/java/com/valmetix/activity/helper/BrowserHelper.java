/*
 * Gives BroswerActivity's browser views by looking up each id on every call, and holds a link
 * string that callers set and read.
 */
package com.valmetix.activity.helper;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import com.valmetix.R;
import com.valmetix.activity.BroswerActivity;

public class BrowserHelper {
	private final BroswerActivity activity;
	/**
	 * Stays null until setLink is called.
	 */
	private String link;

	public BrowserHelper(BroswerActivity activity) {
		this.activity = activity;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public Button getHomeButton() {
		// Each getter calls findViewById again and casts the result, which is null if the
		// activity's current layout lacks the id.
		return (Button) activity.findViewById(R.id.browser_home);
	}

	public Button getBackButton() {
		return (Button) activity.findViewById(R.id.browser_back);
	}

	public Button getForwardButton() {
		return (Button) activity.findViewById(R.id.browser_forward);
	}

	public Button getRefreshButton() {
		return (Button) activity.findViewById(R.id.browser_refresh);
	}

	public WebView getWebView() {
		return (WebView) activity.findViewById(R.id.browser_web);
	}

	public ProgressBar getProgressBar() {
		return (ProgressBar) activity.findViewById(R.id.browser_progress);
	}
}
