/*
 * Feedback row on the settings screen; a tap starts FeedBackActivity over MoreSettingActivity,
 * where the text is written and sent.
 */
package com.valmetix.activity;

import android.content.Intent;
import android.view.View;

public class FeedbackLayoutClickListener implements View.OnClickListener {

	private final MoreSettingActivity activity;

	public FeedbackLayoutClickListener(MoreSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, FeedBackActivity.class));
	}
}
