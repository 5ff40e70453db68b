/*
 * Finds the rows and check boxes of the settings screen, each looked up on every call. The cache
 * size text is the exception: the constructor finds it once and getCacheSizeView hands out that
 * stored view.
 */
package com.valmetix.activity.helper;

import android.text.format.Formatter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmetix.R;
import com.valmetix.activity.MoreSettingActivity;
import com.valmetix.utils.FileUtils;

/** The views of MoreSettingActivity; the cache row starts with the current cache size. */
public class SettingHelper {

	private final MoreSettingActivity activity;
	private final TextView cacheSizeView;

	/**
	 * Must run after the activity has set its content view; otherwise findViewById returns null
	 * and setText throws. Formatter.formatFileSize turns the byte count from
	 * FileUtils.getCacheSize into a localized size with a unit such as KB or MB.
	 */
	public SettingHelper(MoreSettingActivity activity) {
		this.activity = activity;
		cacheSizeView = (TextView) activity.findViewById(R.id.cache_size);
		cacheSizeView.setText(Formatter.formatFileSize(activity, FileUtils.getCacheSize()));
	}

	public ImageView getBackImage() {
		return (ImageView) activity.findViewById(R.id.setting_back);
	}

	public LinearLayout getFontLayout() {
		return (LinearLayout) activity.findViewById(R.id.font_row);
	}

	public LinearLayout getCacheLayout() {
		return (LinearLayout) activity.findViewById(R.id.cache_row);
	}

	public LinearLayout getFeedbackLayout() {
		return (LinearLayout) activity.findViewById(R.id.feedback_row);
	}

	public TextView getCacheSizeView() {
		return cacheSizeView;
	}

	public LinearLayout getAboutLayout() {
		return (LinearLayout) activity.findViewById(R.id.about_row);
	}

	public CheckBox getAutoPushBox() {
		return (CheckBox) activity.findViewById(R.id.autopush_box);
	}

	public CheckBox getNotLoadImgBox() {
		return (CheckBox) activity.findViewById(R.id.notloadimg_box);
	}
}
