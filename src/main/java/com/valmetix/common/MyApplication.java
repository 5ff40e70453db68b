package com.valmetix.common;

import android.app.Application;

import com.valmetix.manager.UserManager;

/**
 * The paper reader's application state: whether MainActivityGroup runs and whether a user is
 * logged in (a stored user name, as the login screen keeps it).
 */
public class MyApplication extends Application {

	private boolean mainRunning;

	public boolean isMainRunning() {
		return mainRunning;
	}

	public void setMainRunning(boolean mainRunning) {
		this.mainRunning = mainRunning;
	}

	public boolean isLoggedIn() {
		return UserManager.isLogined(this);
	}
}
