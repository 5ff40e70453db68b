package com.valmetix.activity;

import android.content.DialogInterface;

/** Stores the chosen index as "fontsize", and its size as "font_size" for the articles, and closes the dialog. */
public class FontSizeChoiceListener implements DialogInterface.OnClickListener {

	private final MoreSettingActivity activity;

	public FontSizeChoiceListener(MoreSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.settings.edit().putInt("fontsize", which).putFloat("font_size", NewsFontSizeChoiceListener.SIZES[which]).commit();
		dialog.dismiss();
	}
}
