/*
 * Builds a page of check boxes, one per channel from the server's channels request, each checked
 * unless its id is among the hidden ones. The hidden set is a single preference string of ids
 * wrapped in commas. isHidden reads it, and the done button rebuilds it from the unchecked boxes,
 * stores it, returns RESULT_OK and finishes.
 */
package com.valmetix.activity.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.valmetix.activity.R;
import com.valmetix.activity.BaseActivity;
import com.valmetix.activity.controller.WebTask;
import com.valmetix.entry.TopChannel;
import com.valmetix.manager.TopChannelManager;
import com.valmetix.utils.PreferenceUtils;

import org.json.JSONObject;

/** Chooses which of the server's home channels the home shows; done keeps the choice and returns RESULT_OK. */
public class NewsChannelActivity extends BaseActivity {

	private static final String HIDDEN = "hidden_channels";

	/**
	 * Each stored id sits between commas, so searching for ",id," matches whole ids only: in
	 * ",3,12," id 1 is not found even though the digit 1 occurs.
	 */
	public static boolean isHidden(String id, Context context) {
		return PreferenceUtils.getStringPreference(HIDDEN, ",", context).contains("," + id + ",");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout root = ListActivity.page(this, "频道管理");
		final LinearLayout boxes = new LinearLayout(this);
		boxes.setOrientation(LinearLayout.VERTICAL);
		Button done = new Button(this);
		done.setText("完成");
		done.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Starting with a comma and ending each id with one keeps the framing that
				// isHidden's search needs; unchecking ids 3 and 12 gives ",3,12,".
				StringBuilder hidden = new StringBuilder(",");
				for (int i = 0; i < boxes.getChildCount(); i++) {
					CheckBox box = (CheckBox) boxes.getChildAt(i);
					if (!box.isChecked()) {
						hidden.append(box.getTag()).append(',');
					}
				}
				PreferenceUtils.saveStringPreference(HIDDEN, hidden.toString(), NewsChannelActivity.this);
				setResult(RESULT_OK);
				finish();
			}
		});
		root.addView(boxes);
		root.addView(done);
		new WebTask("channels", "menu_type", "article") {
			@Override
			protected void done(JSONObject answer) {
				if (answer == null) {
					toast(R.string.error_data_message);
					return;
				}
				for (TopChannel channel : TopChannelManager.parse(answer.optJSONArray("data"))) {
					CheckBox box = new CheckBox(NewsChannelActivity.this);
					box.setText(channel.getName());
					// The tag carries the id that the done button writes out for each unchecked
					// box.
					box.setTag(channel.getId());
					box.setChecked(!isHidden(channel.getId(), NewsChannelActivity.this));
					boxes.addView(box);
				}
			}
		}.execute();
	}
}
