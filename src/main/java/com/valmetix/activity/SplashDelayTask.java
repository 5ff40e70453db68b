package com.valmetix.activity;

/** Goes on to the main screen unless the splash was already left (skip, ad, back). */
class SplashDelayTask implements Runnable {
	private final WelcomeActivity activity;

	SplashDelayTask(WelcomeActivity activity) {
		this.activity = activity;
	}

	public void run() {
		if (!activity.isFinishing()) {
			WelcomeActivity.goToMain(activity);
		}
	}
}
