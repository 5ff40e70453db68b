package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for the Umeng analytics SDK (a service that can't be had here): it only counts the
 * pause and resume reports it is given.
 */
public class MobclickAgent {

	private static int resumed;
	private static int paused;

	public static void onResume(Context context) {
		resumed++;
	}

	public static void onPause(Context context) {
		paused++;
	}

	public static int getResumeCount() {
		return resumed;
	}

	public static int getPauseCount() {
		return paused;
	}
}
