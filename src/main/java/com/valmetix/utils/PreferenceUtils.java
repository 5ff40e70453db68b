package com.valmetix.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.valmetix.base.App;

/**
 * The news client's stored values and the login both parts read, in a preferences file of their own,
 * apart from the paper reader's default preferences.
 */
public class PreferenceUtils {

	private static SharedPreferences prefs(Context context) {
		return (context == null ? App.getInstance() : context).getSharedPreferences("client", Context.MODE_PRIVATE);
	}

	public static long getLongPreference(String key, long def, Context context) {
		return prefs(context).getLong(key, def);
	}

	public static void saveLongPreference(String key, long value, Context context) {
		prefs(context).edit().putLong(key, value).commit();
	}

	public static String getStringPreference(String key, String def, Context context) {
		return prefs(context).getString(key, def);
	}

	public static void saveStringPreference(String key, String value, Context context) {
		prefs(context).edit().putString(key, value).commit();
	}

	public static void saveBoolPreference(String key, boolean value, Context context) {
		prefs(context).edit().putBoolean(key, value).commit();
	}

	public static void removeAllPreference() {
		prefs(null).edit().clear().commit();
	}
}
