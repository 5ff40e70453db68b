/*
 * Loads the helper's link, after HttpBot.resolve has processed it, into the helper's web view.
 */
package com.valmetix.activity.loader;

import com.valmetix.activity.helper.BrowserHelper;
import com.valmetix.http.HttpBot;

public class BrowserLoader {
	private final BrowserHelper helper;

	public BrowserLoader(BrowserHelper helper) {
		this.helper = helper;
	}

	public void load() {
		helper.getWebView().loadUrl(HttpBot.resolve(helper.getLink()));
	}
}
