package com.tencent.android.tpush;

import android.content.Context;

/** Stand-in for Tencent XG push: keeps whether the app is registered for push. */
public class XGPushManager {

	private static boolean registered;

	public static void registerPush(Context context) {
		registered = true;
	}

	public static void unregisterPush(Context context) {
		registered = false;
	}

	public static boolean isRegistered() {
		return registered;
	}
}
