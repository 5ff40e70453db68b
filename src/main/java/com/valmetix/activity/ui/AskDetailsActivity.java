/*
 * Builds a page through ListActivity.page and asks WebTask for the item under the intent's
 * news_id. With an answer, it sets the page's first child to the title and appends a text view
 * with the content; a null answer shows a toast instead.
 */
package com.valmetix.activity.ui;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmetix.activity.R;
import com.valmetix.activity.BaseActivity;
import com.valmetix.activity.controller.WebTask;

import org.json.JSONObject;

/** A question to the government (news_id): its title and text from the server. */
public class AskDetailsActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// root is final so the callback can use it; its first child must be a TextView for the
		// cast in done.
		final LinearLayout root = ListActivity.page(this, "");
		new WebTask("item", "news_id", getIntent().getStringExtra("news_id")) {
			@Override
			protected void done(JSONObject answer) {
				if (answer == null) {
					toast(R.string.error_data_message);
					return;
				}
				JSONObject item = answer.optJSONObject("data");
				((TextView) root.getChildAt(0)).setText(item.optString("title"));
				TextView content = new TextView(AskDetailsActivity.this);
				content.setText(item.optString("content"));
				root.addView(content);
			}
		}.execute();
	}
}
