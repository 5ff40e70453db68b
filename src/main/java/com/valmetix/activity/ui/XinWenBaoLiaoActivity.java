package com.valmetix.activity.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmetix.activity.BaseActivity;
import com.valmetix.activity.controller.WebTask;

import org.json.JSONArray;
import org.json.JSONObject;

/** A message board named by "name": the server's posts on it and a box to send one more. */
public class XinWenBaoLiaoActivity extends BaseActivity {

	private LinearLayout posts;
	private String name;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		name = getIntent().getStringExtra("name");
		LinearLayout root = ListActivity.page(this, name);
		final EditText input = new EditText(this);
		Button send = new Button(this);
		send.setText("发送");
		send.setOnClickListener(v -> {
			if (input.getText().toString().trim().length() == 0) {
				toast("内容不能为空");
				return;
			}
			load(input.getText().toString());
			input.setText("");
		});
		posts = new LinearLayout(this);
		posts.setOrientation(LinearLayout.VERTICAL);
		root.addView(input);
		root.addView(send);
		root.addView(posts);
		load(null);
	}

	/** Lists the board's posts, after adding content if given. */
	private void load(String content) {
		new WebTask("posts", "board", name, "content", content) {
			@Override
			protected void done(JSONObject answer) {
				if (answer == null) {
					toast("数据获取失败");
					return;
				}
				posts.removeAllViews();
				JSONArray ja = answer.optJSONArray("data");
				for (int i = 0; i < ja.length(); i++) {
					TextView post = new TextView(XinWenBaoLiaoActivity.this);
					post.setText(ja.optString(i));
					posts.addView(post);
				}
			}
		}.execute();
	}
}
