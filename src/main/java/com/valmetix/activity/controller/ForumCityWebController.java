/*
 * Posts fid "0" to the forum list path. When ForumWebController.save accepts the answer, save
 * caches the list at the act's path and stamps the time under its key, and the cities go to the
 * act.
 */
package com.valmetix.activity.controller;

import com.valmetix.activity.act.ForumCityAct;
import com.valmetix.entry.AskGovernment;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Refreshes the cities (the forums under "0") from the news server.
 */
public class ForumCityWebController {

	private final ForumCityAct act;

	public ForumCityWebController(ForumCityAct act) {
		this.act = act;
	}

	public void getData() {
		new PostTask("forum/list.json", "fid", "0") {
			@Override
			protected void onPostExecute(JSONObject answer) {
				ArrayList<AskGovernment> cities = ForumWebController.save(act.getActivity(), answer, act.getPath(), act.getKey());
				// save returns null after showing a notice, which leaves the shown cities
				// unchanged.
				if (cities != null) {
					act.setData(cities);
				}
			}
		}.execute();
	}
}
