/*
 * Font size row on the settings screen; a tap asks MoreSettingActivity to show its font size
 * dialog.
 */
package com.valmetix.activity;

import android.view.View;

public class FontLayoutClickListener implements View.OnClickListener {

	private final MoreSettingActivity activity;

	public FontLayoutClickListener(MoreSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showFontSizeDialog();
	}
}
