package com.valmetix.activity;

/** Goes on to main unless the splash was left already (skip, ad, back). */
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
