package com.valmetix.manager;

import android.content.Context;

import com.tencent.android.tpush.XGPushManager;

/** Turns the news client's push (XG) on and off. */
public class PushSettingManager {

	public static void startPush(Context context) {
		XGPushManager.registerPush(context);
	}

	public static void stopPush(Context context) {
		XGPushManager.unregisterPush(context);
	}
}
