package com.valmetix.activity.controller;

import android.content.Context;

import com.valmetix.utils.PreferenceUtils;

import org.json.JSONObject;

/** Fetches the dates of a paper's past issues and keeps them under key + "_history". */
public class PaperHistoryWebController {

	public void getData(final Context context, String type, final String key) {
		new WebTask("paper_history", "type", type) {
			@Override
			protected void done(JSONObject answer) {
				if (answer != null) {
					PreferenceUtils.saveStringPreference(key + "_history", answer.optString("data"), context);
				}
			}
		}.execute();
	}
}
