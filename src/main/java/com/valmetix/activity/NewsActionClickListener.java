/*
 * Action button on the news detail screen; a tap leaves through the activity's finishToMain.
 */
package com.valmetix.activity;

import android.view.View;

class NewsActionClickListener implements View.OnClickListener {

	private NewsDetailActivity activity;

	NewsActionClickListener(NewsDetailActivity activity) { this.activity = activity; }

	public void onClick(View v) {
		activity.finishToMain();
	}
}
