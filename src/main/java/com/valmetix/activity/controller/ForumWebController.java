package com.valmetix.activity.controller;

import android.content.Context;
import android.widget.Toast;

import com.valmetix.activity.R;
import com.valmetix.activity.ui.SelectForumActivity;
import com.valmetix.entry.AskGovernment;
import com.valmetix.utils.FileUtils;
import com.valmetix.utils.PreferenceUtils;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Refreshes one forum level from the news server into the list, the file cache and its time stamp.
 */
public class ForumWebController {

	private final SelectForumActivity activity;

	public ForumWebController(SelectForumActivity activity) {
		this.activity = activity;
	}

	public void getData() {
		new PostTask("forum/list.json", "fid", activity.getFid()) {
			@Override
			protected void onPostExecute(JSONObject answer) {
				ArrayList<AskGovernment> list = save(activity, answer, ForumFileController.path(activity), activity.getKey());
				if (list != null) {
					activity.getAdapter().setList(list);
				}
			}
		}.execute();
	}

	/** Caches the answer's forums and stamps the time under key; null, with a notice, when the server failed. */
	static ArrayList<AskGovernment> save(Context context, JSONObject answer, String path, String key) {
		if (!PostTask.isOk(answer)) {
			Toast.makeText(context, R.string.error_data_message, Toast.LENGTH_SHORT).show();
			return null;
		}
		ArrayList<AskGovernment> list = AskGovernment.parse(answer.optJSONArray("data"));
		FileUtils.serializeObject(path, list);
		PreferenceUtils.saveLongPreference(key, System.currentTimeMillis(), context);
		return list;
	}
}
