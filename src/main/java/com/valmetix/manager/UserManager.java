/*
 * Stores the login fields as separate string preferences under the four KEYS, with one getter per
 * field and list forms that read or write all of them in KEYS order; saveUser packs its four
 * arguments into such a list. A separate boolean flag marks the first install.
 */
package com.valmetix.manager;

import android.content.Context;

import com.valmetix.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The logged-in user, kept in the preferences under KEYS; a stored user name means logged in.
 */
public class UserManager {

	public static final String[] KEYS = { "userid", "username", "password", "token" };

	public static void setFirstInstall(Context context) {
		PreferenceUtils.saveBoolPreference("first_install", true, context);
	}

	/**
	 * Only the user name decides: a stored id or token without a name still counts as logged out.
	 */
	public static boolean isLogined(Context context) {
		return getUserName(context) != null;
	}

	/** userid, username, password and token, in KEYS order. */
	public static List<String> getUserInfoList(Context context) {
		List<String> list = new ArrayList<String>();
		for (String key : KEYS) {
			list.add(PreferenceUtils.getStringPreference(key, null, context));
		}
		return list;
	}

	/**
	 * info needs at least four entries, and extra ones are ignored. Each key is committed on its
	 * own, so a shorter list throws IndexOutOfBoundsException after the earlier keys are already
	 * written.
	 */
	public static void saveUserInfo(List<String> info, Context context) {
		for (int i = 0; i < KEYS.length; i++) {
			PreferenceUtils.saveStringPreference(KEYS[i], info.get(i), context);
		}
	}

	public static void saveUser(String userId, String userName, String password, String token, Context context) {
		saveUserInfo(Arrays.asList(userId, userName, password, token), context);
	}

	/**
	 * The literal keys in these getters must match the KEYS entries, for example "userid" is
	 * KEYS[0]; renaming one without the other splits the data.
	 */
	public static String getUserId(Context context) {
		return PreferenceUtils.getStringPreference("userid", null, context);
	}

	public static String getUserName(Context context) {
		return PreferenceUtils.getStringPreference("username", null, context);
	}

	public static String getPassword(Context context) {
		return PreferenceUtils.getStringPreference("password", null, context);
	}

	public static String getUserToken(Context context) {
		return PreferenceUtils.getStringPreference("token", null, context);
	}
}
