/*
 * Looks up the settings screen's rows and labels once in the constructor and hands them out
 * through getters for the activity to wire up. The wifi switch image and the cache size text are
 * filled in right away.
 */
package com.valmetix.activity.act;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valmetix.activity.R;
import com.valmetix.activity.ui.SettingActivity;
import com.valmetix.manager.SettingManager;
import com.valmetix.utils.FileUtils;

/**
 * The settings screen's rows; the wifi-image switch starts at the stored choice, the cache row shows
 * the cache's size.
 */
public class SettingAct {

	private final RelativeLayout mFontSizeBtn;
	private final RelativeLayout mClearCacheBtn;
	private final RelativeLayout mFeedbackBtn;
	private final ImageView mSwitchWifiImg;
	private final TextView mCacheSize;

	public SettingAct(SettingActivity activity) {
		mFontSizeBtn = (RelativeLayout) activity.findViewById(R.id.contentSize);
		mClearCacheBtn = (RelativeLayout) activity.findViewById(R.id.clearCache);
		mFeedbackBtn = (RelativeLayout) activity.findViewById(R.id.feedback);
		mSwitchWifiImg = (ImageView) activity.findViewById(R.id.switchWifiImg);
		mCacheSize = (TextView) activity.findViewById(R.id.cacheSize);
		// The image reflects the stored wifi-download choice at construction; nothing here updates
		// it later.
		mSwitchWifiImg.setImageResource(SettingManager.getWifiDownloadImage(activity) ? R.drawable.on : R.drawable.off);
		// The cache size is read only once, so the label shows the size as it was when the screen
		// was built.
		long size = FileUtils.getCacheSize();
		// Below 1024 bytes shows bytes, below 1048576 whole KB, otherwise whole MB; integer
		// division truncates, so 1536 shows 1KB and 5500000 shows 5MB.
		mCacheSize.setText(size < 1024 ? size + "B" : size < 1048576 ? size / 1024 + "KB" : size / 1048576 + "MB");
	}

	public RelativeLayout getmFontSizeBtn() {
		return mFontSizeBtn;
	}

	public RelativeLayout getmClearCacheBtn() {
		return mClearCacheBtn;
	}

	public RelativeLayout getmFeedbackBtn() {
		return mFeedbackBtn;
	}

	public ImageView getmSwitchWifiImg() {
		return mSwitchWifiImg;
	}

	public TextView getmCacheSize() {
		return mCacheSize;
	}
}
