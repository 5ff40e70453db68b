/*
 * Close button of the home page picker dialog; a tap dismisses the dialog and leaves the shown
 * page as it is.
 */
package com.valmetix.activity;

import android.app.Dialog;
import android.view.View;

class PageDialogCloseClickListener implements View.OnClickListener {
	private final Dialog dialog;

	PageDialogCloseClickListener(HomePageActivity activity, Dialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.dismiss();
	}
}
