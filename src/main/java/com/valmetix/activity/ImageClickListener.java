package com.valmetix.activity;

import android.content.Intent;
import android.view.View;

/** A tap on the image opens the link it stands for ("url") in the in-app browser. */
class ImageClickListener implements View.OnClickListener {

	private ImageActivity activity;

	ImageClickListener(ImageActivity activity) { this.activity = activity; }

	public void onClick(View v) {
		activity.startActivity(new Intent(activity, BroswerActivity.class).putExtra("webview_link",
				activity.getIntent().getStringExtra("url")));
	}
}
