package com.tencent.android.tpush;

import android.content.Context;

/** Stand-in for Tencent XG push's XGPro switch: keeps whether it was enabled. */
public class XGPro {

	public static boolean enabled;

	public static void enableXGPro(Context context, boolean enable) {
		enabled = enable;
	}
}
