package com.valmetix.activity;

import android.content.DialogInterface;

/** Keeps the size picked in NewsInfoDetailActivity's dialog (small, middle, big, superbig) and applies it. */
class FontSizeSelectListener implements DialogInterface.OnClickListener {

	private static final float[] SIZES = { 14, 18, 22, 26 };
	private NewsInfoDetailActivity activity;

	FontSizeSelectListener(NewsInfoDetailActivity activity) { this.activity = activity; }

	public void onClick(DialogInterface dialog, int which) {
		activity.preferences.edit().putInt("fontsize", which).putFloat("font_size", SIZES[which]).commit();
		activity.applyFontSettings();
		dialog.dismiss();
	}
}
