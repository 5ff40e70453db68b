/*
 * Reads the feedback box, posts its trimmed text to settings/feedback.json and reports the outcome
 * with a toast.
 */
package com.valmetix.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.valmetix.R;
import com.valmetix.activity.controller.PostTask;

import org.json.JSONObject;

/** Sends the feedback text to the server and says how it went; an empty form is not sent. */
public class FeedBackSubmitClickListener implements View.OnClickListener {

	private final FeedBackActivity activity;

	public FeedBackSubmitClickListener(FeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		final EditText content = (EditText) activity.findViewById(R.id.feedback_content);
		// Trimming makes a text of only whitespace count as empty, which stops the post before it
		// is sent.
		String text = content.getText().toString().trim();
		if (text.length() == 0) {
			Toast.makeText(activity, R.string.feedback_empty, Toast.LENGTH_SHORT).show();
			return;
		}
		new PostTask("settings/feedback.json", "content", text) {
			@Override
			protected void onPostExecute(JSONObject answer) {
				// isOk decides both which toast is shown and whether the box is cleared, so text
				// that failed to send stays in the box for another try.
				boolean sent = isOk(answer);
				Toast.makeText(activity, sent ? R.string.feedback_sent : R.string.feedback_failed, Toast.LENGTH_SHORT).show();
				if (sent) {
					content.setText("");
				}
			}
		}.execute();
	}
}
