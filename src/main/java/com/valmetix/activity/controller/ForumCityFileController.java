package com.valmetix.activity.controller;

import com.valmetix.activity.act.ForumCityAct;
import com.valmetix.entry.AskGovernment;
import com.valmetix.utils.FileUtils;

import java.util.List;

/**
 * Shows the cities as the last refresh cached them, if it did.
 */
public class ForumCityFileController {

	private final ForumCityAct act;

	public ForumCityFileController(ForumCityAct act) {
		this.act = act;
	}

	@SuppressWarnings("unchecked")
	public void getData() {
		List<AskGovernment> cities = (List<AskGovernment>) FileUtils.unserializeObject(act.getPath());
		if (cities != null) {
			act.setData(cities);
		}
	}
}
