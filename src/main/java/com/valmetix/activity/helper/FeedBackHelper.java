/*
 * Looks up FeedBackActivity's submit button, clear button and content field by id each time one is
 * asked for, so the activity's layout must be set first.
 */
package com.valmetix.activity.helper;

import android.widget.Button;
import android.widget.EditText;

import com.valmetix.R;
import com.valmetix.activity.FeedBackActivity;

/** The views of FeedBackActivity. */
public class FeedBackHelper {

	private final FeedBackActivity activity;

	public FeedBackHelper(FeedBackActivity activity) {
		this.activity = activity;
	}

	public Button getSubmitButton() {
		return (Button) activity.findViewById(R.id.feedback_submit);
	}

	public Button getClearButton() {
		return (Button) activity.findViewById(R.id.feedback_clear);
	}

	public EditText getContentEdit() {
		return (EditText) activity.findViewById(R.id.feedback_content);
	}
}
