/*
 * Reads one string value from the application's manifest meta-data. It returns null when the
 * package lookup fails or no string is stored under the name.
 */
package com.valmetix.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class MetaDataUtil {

	public static String getMetaValue(Context context, String name) {
		try {
			return context.getPackageManager()
					.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(name);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
