package com.valmetix.activity.controller;

import android.content.Context;

import com.valmetix.utils.PreferenceUtils;

import org.json.JSONObject;

/** Fetches the start cover the server offers for today and keeps its picture address ("cover"). */
public class CoverWebController {

	private final Context context;

	public CoverWebController(Context context) {
		this.context = context;
	}

	public void getData() {
		new WebTask("cover") {
			@Override
			protected void done(JSONObject answer) {
				if (answer != null) {
					PreferenceUtils.saveStringPreference("cover", answer.optJSONObject("data").optString("img"), context);
				}
			}
		}.execute();
	}
}
