package com.baidu.android.pushservice;

import android.content.Context;

/**
 * Stand-in for the Baidu push SDK (a service that can't be had here): it keeps whether push was
 * started and with which key, so the app's push switches can be seen to act.
 */
public class PushManager {

	private static boolean started;
	private static String apiKey;

	public static void startWork(Context context, int loginType, String key) {
		started = true;
		apiKey = key;
	}

	public static void stopWork(Context context) {
		started = false;
	}

	public static boolean isStarted() {
		return started;
	}

	public static String getApiKey() {
		return apiKey;
	}
}
