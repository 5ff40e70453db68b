package com.valmetix.activity;

import android.text.format.Formatter;

import com.valmetix.utils.FileUtils;

/** Deletes the cache files off the main thread and hands the new size to the screen's handler. */
public class ClearCacheThread extends Thread {

	private final MoreSettingActivity activity;

	public ClearCacheThread(MoreSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		FileUtils.deleteAllCacheFile();
		activity.uiHandler.obtainMessage(0, Formatter.formatFileSize(activity, FileUtils.getCacheSize())).sendToTarget();
	}
}
