/*
 * Empties the feedback content field when the button is tapped; it is the only field this resets.
 */
package com.valmetix.activity.listener;

import android.view.View;

import com.valmetix.activity.helper.FeedBackHelper;

/** Empties the feedback form. */
public class FeedBackClearClickListener implements View.OnClickListener {

	private final FeedBackHelper helper;

	public FeedBackClearClickListener(FeedBackHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onClick(View v) {
		helper.getContentEdit().setText("");
	}
}
