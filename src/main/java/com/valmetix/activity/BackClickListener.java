/*
 * Back button on the info article screen; a tap hands control to the activity's returnToMain.
 */
package com.valmetix.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {

	private NewsInfoDetailActivity activity;

	BackClickListener(NewsInfoDetailActivity activity) { this.activity = activity; }

	public void onClick(View v) {
		activity.returnToMain();
	}
}
