/*
 * Static helpers: the installed version name, blank checks for strings and lists, URL encoding and
 * date formatting.
 */
package com.valmetix.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class StringUtil {

	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// The version name falls back to an empty string when the package lookup fails.
			return "";
		}
	}

	public static boolean isEmpty(String text) {
		// A string of only whitespace, such as "  ", also counts as empty.
		return text == null || text.trim().length() == 0;
	}

	public static boolean isEmpty(List<?> list) {
		return list == null || list.isEmpty();
	}

	public static String encode(String text, String charset) throws UnsupportedEncodingException {
		return URLEncoder.encode(text, charset);
	}

	public static String formatDate(Date date, String pattern) {
		// Creates a new formatter on each call. The pattern uses SimpleDateFormat letters and the
		// default locale and time zone.
		return new SimpleDateFormat(pattern).format(date);
	}
}
