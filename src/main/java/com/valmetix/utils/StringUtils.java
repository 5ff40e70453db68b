/*
 * Static string helpers: reading a whole asset as text, URL encoding that falls back to the raw
 * value, and regex checks for the registration form's email, password, repeated password and phone
 * number.
 */
package com.valmetix.utils;

import android.content.Context;

import java.io.InputStream;
import java.net.URLEncoder;
import java.util.Scanner;

/**
 * String helpers: assets, URL encoding and the registration form's format checks.
 */
public class StringUtils {

	public static String readFromAssets(Context context, String name) {
		try {
			InputStream in = context.getAssets().open(name);
			// The "\\A" delimiter matches only at the start of input, so next() returns the whole
			// file as one token. An empty file throws, and the catch below turns that into "".
			String text = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
			in.close();
			return text;
		} catch (Exception e) {
			return "";
		}
	}

	public static String encodeURL(String value, String charset) {
		try {
			return URLEncoder.encode(value, charset);
		} catch (Exception e) {
			// If the charset is unknown, the value is returned unencoded instead of throwing.
			return value;
		}
	}

	public static boolean isEmailRight(String email) {
		return email != null && email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
	}

	/** 6 to 16 letters, digits or underscores. */
	public static boolean isPasswordRight(String password) {
		// Example: "abc_12" (6 characters) passes, while "abc12" and any string containing a space
		// fail.
		return password != null && password.matches("\\w{6,16}");
	}

	public static boolean isRePasswordRight(String password, String rePassword) {
		// Exact, case-sensitive match; a null first password always fails.
		return password != null && password.equals(rePassword);
	}

	/** A mainland mobile number: 11 digits starting with 1. */
	public static boolean isPhoneRight(String phone) {
		// Example: "13800138000" passes, while "+8613800138000" and a 10-digit number fail.
		return phone != null && phone.matches("1\\d{10}");
	}
}
