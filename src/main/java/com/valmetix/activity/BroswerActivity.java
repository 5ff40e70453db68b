/*
 * Hosts an in-app web browser for the URL in the "webview_link" extra. BrowserHelper supplies the
 * views; the activity turns on zoom and JavaScript in the WebView, attaches home, back, forward
 * and refresh listeners, and then lets BrowserLoader start the load. The back key walks the page
 * history first, and once none is left it either opens the main screen or finishes as usual.
 */
package com.valmetix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import com.valmetix.R;
import com.valmetix.activity.helper.BrowserHelper;
import com.valmetix.activity.loader.BrowserLoader;

public class BroswerActivity extends BaseActivity{
	private BrowserHelper helper;
	private Button homeButton;
	private Button backButton;
	private Button forwardButton;
	private Button refreshButton;
	private BrowserLoader loader;
	private String link;
	String successFlag;
	WebView webView;
	ProgressBar progressBar;
	
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.browser_layout);
		link = getIntent().getStringExtra("webview_link");
		// A "success" extra equal to "Welcome" makes the back key open MainActivityGroup once the
		// page history is used up, instead of just closing this screen.
		successFlag = getIntent().getStringExtra("success");
		helper=new BrowserHelper(this);
		helper.setLink(link);
		
		homeButton = helper.getHomeButton();
		backButton = helper.getBackButton();
		forwardButton = helper.getForwardButton();
		refreshButton = helper.getRefreshButton();
		webView = helper.getWebView();
		progressBar = helper.getProgressBar();
		webView.setHorizontalScrollBarEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.setWebViewClient(new BrowserWebViewClient(this));
		homeButton.setOnClickListener(new BrowserHomeClickListener(this));
		backButton.setOnClickListener(new BrowserBackClickListener(this));
		forwardButton.setOnClickListener(new BrowserForwardClickListener(this));
		refreshButton.setOnClickListener(new BrowserRefreshClickListener(this));
		loader = new BrowserLoader(helper);
		// Loading comes last, after the helper has the link and the WebView has its client and
		// settings, so the first page already uses them.
		loader.load();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if ( webView.canGoBack()) {
				webView.goBack();
				return true;
			} else if ("Welcome".equals(successFlag)) {
				Intent intent = new Intent();
				intent.setClass(BroswerActivity.this,
						MainActivityGroup.class);
				startActivity(intent);
				finish();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	
	}
	

}
