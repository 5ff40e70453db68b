package com.valmetix.activity;

import android.os.Handler;
import android.os.Message;

/** Closes the clearing dialog and shows the new cache size once ClearCacheThread is done. */
public class SettingHandler extends Handler {

	private final MoreSettingActivity activity;

	public SettingHandler(MoreSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.progressDialog.dismiss();
		activity.cacheSizeView.setText((String) msg.obj);
	}
}
