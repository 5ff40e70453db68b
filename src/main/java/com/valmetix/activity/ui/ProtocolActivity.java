/*
 * Shows a scrollable text view and fills it from a server request that load() builds and onCreate
 * starts. Subclasses replace load() to put other content into the same text field.
 */
package com.valmetix.activity.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valmetix.activity.R;
import com.valmetix.activity.controller.PostTask;

import org.json.JSONObject;

/**
 * Shows the agreement named by "intent_name" (title and text) as the news server gives it.
 */
public class ProtocolActivity extends Activity {

	protected TextView text;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		text = new TextView(this);
		ScrollView scroll = new ScrollView(this);
		scroll.addView(text);
		setContentView(scroll);
		load().execute();
	}

	protected PostTask load() {
		return new PostTask("user/protocol.json", "name", getIntent().getStringExtra("intent_name")) {
			@Override
			protected void onPostExecute(JSONObject answer) {
				// An answer that fails isOk or has no data object shows the error text; otherwise
				// the title and text are separated by a blank line.
				JSONObject data = isOk(answer) ? answer.optJSONObject("data") : null;
				if (data == null) {
					text.setText(R.string.error_data_message);
				} else {
					text.setText(data.optString("title") + "\n\n" + data.optString("text"));
				}
			}
		};
	}
}
