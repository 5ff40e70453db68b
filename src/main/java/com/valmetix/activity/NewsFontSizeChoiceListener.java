package com.valmetix.activity;

import android.content.DialogInterface;

/** Keeps the size picked in NewsDetailActivity's dialog (big, middle, small, superbig) and applies it. */
class NewsFontSizeChoiceListener implements DialogInterface.OnClickListener {

	static final float[] SIZES = { 22, 18, 14, 26 };
	private NewsDetailActivity activity;

	NewsFontSizeChoiceListener(NewsDetailActivity activity) { this.activity = activity; }

	public void onClick(DialogInterface dialog, int which) {
		activity.preferences.edit().putInt("fontsize", which).putFloat("font_size", SIZES[which]).commit();
		activity.applyFontSettings();
		dialog.dismiss();
	}
}
