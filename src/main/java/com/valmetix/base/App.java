package com.valmetix.base;

import com.valmetix.common.MyApplication;

/**
 * The news client's application object; it is also the paper reader's MyApplication, so both
 * sides' casts of the one application hold.
 */
public class App extends MyApplication {

	private static App instance;

	public static App getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}
}
