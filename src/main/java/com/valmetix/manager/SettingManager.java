/*
 * Keeps three settings as strings in the client preferences, addressed by index into the parallel
 * KEYS and DEFAULTS arrays. The typed getters parse the stored string, the setters store
 * String.valueOf of the value, and the list methods read or write all three in array order.
 */
package com.valmetix.manager;

import android.content.Context;

import com.valmetix.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/** The news client's settings as strings (a list of them outlives a wipe): font size 0/1/2 = big/middle/small, wifi-only images, push. */
public class SettingManager {

	/**
	 * KEYS[i] pairs with DEFAULTS[i]. A new setting must extend both arrays together, and lists
	 * given to saveUserInfo follow this order.
	 */
	private static final String[] KEYS = { "font_size", "wifi_download_image", "push_enabled" };
	private static final String[] DEFAULTS = { "1", "false", "true" };

	private static String get(int i, Context context) {
		return PreferenceUtils.getStringPreference(KEYS[i], DEFAULTS[i], context);
	}

	private static void set(int i, Object value, Context context) {
		PreferenceUtils.saveStringPreference(KEYS[i], String.valueOf(value), context);
	}

	/**
	 * parseInt throws NumberFormatException if a non-numeric string is stored under "font_size".
	 */
	public static int getFontSize(Context context) { return Integer.parseInt(get(0, context)); }
	public static void setFontSize(int size, Context context) { set(0, size, context); }
	public static boolean getWifiDownloadImage(Context context) { return Boolean.parseBoolean(get(1, context)); }
	public static void setWifiDownloadImage(boolean on, Context context) { set(1, on, context); }
	public static boolean getPushEnabled(Context context) { return Boolean.parseBoolean(get(2, context)); }
	public static void setPushEnabled(boolean on, Context context) { set(2, on, context); }

	public static List<String> getSettingInfoList(Context context) {
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < KEYS.length; i++) {
			list.add(get(i, context));
		}
		return list;
	}

	/**
	 * settings needs at least three entries in KEYS order. A shorter list throws
	 * IndexOutOfBoundsException after the earlier keys are already saved.
	 */
	public static void saveUserInfo(List<String> settings, Context context) {
		for (int i = 0; i < KEYS.length; i++) {
			set(i, settings.get(i), context);
		}
	}
}
