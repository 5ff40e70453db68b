/*
 * Builds a titled page for the board named by the name extra, then requests that board's posts.
 * Each entry of the answer's data array is appended as its own text line below the title; a null
 * answer shows only an error toast.
 */
package com.valmetix.activity.ui;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmetix.activity.R;
import com.valmetix.activity.BaseActivity;
import com.valmetix.activity.controller.WebTask;

import org.json.JSONArray;
import org.json.JSONObject;

/** A message board named by "name": its title and the server's posts on it. */
public class XinWenBaoLiaoActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final LinearLayout root = ListActivity.page(this, getIntent().getStringExtra("name"));
		new WebTask("posts", "board", getIntent().getStringExtra("name")) {
			@Override
			protected void done(JSONObject answer) {
				if (answer == null) {
					toast(R.string.error_data_message);
					return;
				}
				JSONArray ja = answer.optJSONArray("data");
				// Posts are appended in the array's order, under the title at the top of the page.
				for (int i = 0; i < ja.length(); i++) {
					TextView post = new TextView(XinWenBaoLiaoActivity.this);
					post.setText(ja.optString(i));
					root.addView(post);
				}
			}
		}.execute();
	}
}
