package com.valmetix.manager;

import android.app.Activity;

import com.valmetix.activity.controller.CheckUpdateController;

/** The update check run by itself at the first start: it speaks only when there is an update. */
public class PeopleUpdateManager {

	private static final PeopleUpdateManager INSTANCE = new PeopleUpdateManager();

	public static PeopleUpdateManager getInstance() {
		return INSTANCE;
	}

	public void checkUpdate(Activity activity) {
		new CheckUpdateController(activity, "update").getData("auto");
	}
}
