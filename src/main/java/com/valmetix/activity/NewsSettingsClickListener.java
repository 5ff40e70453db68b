/*
 * Settings button on the news detail screen; a tap opens MoreSettingActivity above the article
 * without finishing it, so going back returns to the article.
 */
package com.valmetix.activity;

import android.content.Intent;
import android.view.View;

class NewsSettingsClickListener implements View.OnClickListener {

	private NewsDetailActivity activity;

	NewsSettingsClickListener(NewsDetailActivity activity) { this.activity = activity; }

	public void onClick(View v) {
		activity.startActivity(new Intent(activity, MoreSettingActivity.class));
	}
}
