package com.valmetix.activity;

import android.content.DialogInterface;

/** Stores the chosen index as "fontsize" and closes the dialog. */
public class FontSizeChoiceListener implements DialogInterface.OnClickListener {

	private final MoreSettingActivity activity;

	public FontSizeChoiceListener(MoreSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.settings.edit().putInt("fontsize", which).commit();
		dialog.dismiss();
	}
}
