/*
 * Close button of the page list dialog on RmrbPageActivity; a tap just dismisses the dialog.
 */
package com.valmetix.activity;

import android.app.Dialog;
import android.view.View;

class PageDialogCloseListener implements View.OnClickListener {
	private final Dialog dialog;

	PageDialogCloseListener(RmrbPageActivity activity, Dialog dialog) { this.dialog = dialog; }

	public void onClick(View v) {
		dialog.dismiss();
	}
}
