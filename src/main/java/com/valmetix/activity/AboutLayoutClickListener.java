/*
 * Opens the About screen from the settings screen when its about row is tapped, starting it on top
 * of MoreSettingActivity.
 */
package com.valmetix.activity;

import android.content.Intent;
import android.view.View;

public class AboutLayoutClickListener implements View.OnClickListener {

	private final MoreSettingActivity activity;

	public AboutLayoutClickListener(MoreSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, About.class));
	}
}
