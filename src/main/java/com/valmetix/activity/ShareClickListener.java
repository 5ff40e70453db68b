package com.valmetix.activity;

import android.content.Intent;
import android.view.View;

/** Shares the info article's title and link through the apps that take text. */
class ShareClickListener implements View.OnClickListener {

	private NewsInfoDetailActivity activity;

	ShareClickListener(NewsInfoDetailActivity activity) { this.activity = activity; }

	public void onClick(View v) {
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
				.putExtra(Intent.EXTRA_TEXT, activity.contentHelper.shareText);
		activity.startActivity(Intent.createChooser(send, activity.contentHelper.title));
	}
}
