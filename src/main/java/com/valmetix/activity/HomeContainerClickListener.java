/*
 * A tap on the home page container opens the page picker dialog through
 * HomePageActivity.showPageDialog.
 */
package com.valmetix.activity;

import android.view.View;

class HomeContainerClickListener implements View.OnClickListener {
	private final HomePageActivity activity;

	HomeContainerClickListener(HomePageActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		HomePageActivity.showPageDialog(activity);
	}
}
