/*
 * Opens the article screen's font-size dialog through the helper, which dispatches to the right
 * activity class.
 */
package com.valmetix.activity.listener;

import android.view.View;

import com.valmetix.activity.helper.NewsDetailHelper;

public class FontClickListener implements View.OnClickListener {

	private NewsDetailHelper helper;

	public FontClickListener(NewsDetailHelper helper) { this.helper = helper; }

	public void onClick(View v) {
		helper.showFontSizeDialog();
	}
}
