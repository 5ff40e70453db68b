package com.valmetix.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.valmetix.R;
import com.valmetix.http.HttpBot;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** Sends the feedback text to the server and says how it went; an empty form is not sent. */
public class FeedBackSubmitClickListener implements View.OnClickListener {

	private final FeedBackActivity activity;

	public FeedBackSubmitClickListener(FeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		final EditText content = (EditText) activity.findViewById(R.id.feedback_content);
		String text = content.getText().toString().trim();
		if (text.length() == 0) {
			Toast.makeText(activity, R.string.feedback_empty, Toast.LENGTH_SHORT).show();
			return;
		}
		new AsyncTask<String, Void, Boolean>() {

			@Override
			protected Boolean doInBackground(String... params) {
				Map<String, String> map = new HashMap<String, String>();
				map.put("content", params[0]);
				try {
					String answer = HttpBot.getInstance().post("http://www.newsapp.example:81/i/settings/feedback.json", map);
					return "1".equals(new JSONObject(answer).optString("result"));
				} catch (Exception e) {
					return false;
				}
			}

			@Override
			protected void onPostExecute(Boolean sent) {
				Toast.makeText(activity, sent ? R.string.feedback_sent : R.string.feedback_failed, Toast.LENGTH_SHORT).show();
				if (sent) {
					content.setText("");
				}
			}
		}.execute(text);
	}
}
