/*
 * Posts a request for paper "sx" with today's date. On success it replaces the main list's rows
 * with the strings of the data array and ends the pull-to-refresh.
 */
package com.valmetix.activity.loader;

import com.valmetix.activity.controller.PostTask;
import com.valmetix.activity.helper.MainHelper;
import com.valmetix.activity.helper.PaperInfo;
import com.valmetix.util.StringUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Date;

public class MainDataLoader {
	private final PaperInfo paperInfo;
	private final MainHelper helper;

	public MainDataLoader(PaperInfo paperInfo, MainHelper helper) {
		this.paperInfo = paperInfo;
		this.helper = helper;
	}

	public void load() {
		// new Date() is the device's current time, formatted as four-digit year, month and day
		// joined by hyphens.
		new PostTask("paper/list.json", "paper", "sx", "date", StringUtil.formatDate(new Date(), "yyyy-MM-dd")) {
			@Override
			protected void onPostExecute(JSONObject answer) {
				if (isOk(answer)) {
					JSONArray data = answer.optJSONArray("data");
					// Clearing first makes a reload replace the rows rather than append to them.
					helper.getAdapter().clear();
					for (int i = 0; i < data.length(); i++) {
						helper.getAdapter().add(data.optString(i));
					}
					paperInfo.getListView().onRefreshComplete();
				}
			}
		}.execute();
	}
}
