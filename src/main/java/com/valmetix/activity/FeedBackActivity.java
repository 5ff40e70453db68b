/*
 * Feedback form screen: FeedBackHelper supplies the submit and clear buttons; submit is handled by
 * a listener bound to this activity, and clear by one bound to the helper.
 */
package com.valmetix.activity;

import android.os.Bundle;
import android.widget.Button;

import com.valmetix.R;
import com.valmetix.activity.helper.FeedBackHelper;
import com.valmetix.activity.listener.FeedBackClearClickListener;

public class FeedBackActivity extends BaseActivity{
	
	private Button submitButton;
	private Button clearButton;
	private FeedBackHelper helper;

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.feedback_layout);
		helper = new FeedBackHelper(this);
		submitButton = helper.getSubmitButton();
		clearButton = helper.getClearButton();
		submitButton.setOnClickListener(new FeedBackSubmitClickListener(this));
		clearButton.setOnClickListener(new FeedBackClearClickListener(helper));
	}

}
