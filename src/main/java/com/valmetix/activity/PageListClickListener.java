/*
 * Tapping the page list button opens the page picker dialog through
 * RmrbPageActivity.showPageListDialog.
 */
package com.valmetix.activity;

import android.view.View;

class PageListClickListener implements View.OnClickListener {
	private final RmrbPageActivity activity;

	PageListClickListener(RmrbPageActivity activity) { this.activity = activity; }

	public void onClick(View v) {
		RmrbPageActivity.showPageListDialog(activity);
	}
}
