/*
 * Reuses ProtocolActivity's scrolling text screen but loads the recommendation list instead,
 * writing each app's name and introduction as a block.
 */
package com.valmetix.activity.ui;

import com.valmetix.activity.R;
import com.valmetix.activity.controller.PostTask;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The apps the news server recommends, each with its introduction.
 */
public class RecommendActivity extends ProtocolActivity {

	@Override
	protected PostTask load() {
		return new PostTask("recommend/list.json") {
			@Override
			protected void onPostExecute(JSONObject answer) {
				JSONArray apps = isOk(answer) ? answer.optJSONArray("data") : null;
				if (apps == null) {
					text.setText(R.string.error_data_message);
					return;
				}
				// Each app adds its name, a line break, its intro and a blank line, so two apps
				// read name, intro, blank, name, intro, blank.
				StringBuilder sb = new StringBuilder();
				for (int i = 0; i < apps.length(); i++) {
					JSONObject app = apps.optJSONObject(i);
					sb.append(app.optString("name")).append('\n').append(app.optString("intro")).append("\n\n");
				}
				text.setText(sb);
			}
		};
	}
}
