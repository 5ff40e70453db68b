/*
 * Picking a row in RmrbPageActivity's page list dialog moves its page pager there and then closes
 * the dialog.
 */
package com.valmetix.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

class PageItemClickListener implements AdapterView.OnItemClickListener {
	private final RmrbPageActivity activity;
	private final Dialog dialog;

	PageItemClickListener(RmrbPageActivity activity, String[] pageNames, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row position doubles as the page index, so the dialog's rows must follow the pager's
		// page order.
		activity.pageViewPager.setCurrentItem(position);
		dialog.dismiss();
	}
}
