/*
 * Cache row on the settings screen; a tap leaves the clearing work to
 * MoreSettingActivity.clearCache.
 */
package com.valmetix.activity;

import android.view.View;

public class ClearCacheClickListener implements View.OnClickListener {

	private final MoreSettingActivity activity;

	public ClearCacheClickListener(MoreSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.clearCache();
	}
}
