/*
 * Shows short toasts from a string resource or from text, and opens a url in whichever app handles
 * ACTION_VIEW for it.
 */
package com.valmetix.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/** Short messages and handing links to the system browser. */
public class IntentUtils {

	public static void displayMsg(int resId, Context context) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

	public static void displayMsg(String msg, Context context) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public static void callSystemBrowser(String url, String title, Context context) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// NEW_TASK lets this start from a non-activity context such as the application.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
