/*
 * Picking a row in the home page dialog jumps the pager to that page and then closes the dialog.
 */
package com.valmetix.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

class PageDialogItemClickListener implements AdapterView.OnItemClickListener {
	private final HomePageActivity activity;
	private final Dialog dialog;

	PageDialogItemClickListener(HomePageActivity activity, String[] pageNames, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row position is used as the page index, so the dialog's rows must follow the pager's
		// page order.
		activity.viewPager.setCurrentItem(position);
		dialog.dismiss();
	}
}
