package com.valmetix.utils;

import java.util.List;

/**
 * Checks on strings, lists and stored update times.
 */
public class CheckUtils {

	/** True when time (ms) lies longer ago than the period: "two_hour", "six_hour" or "one_day". */
	public static boolean isTimeOut(long time, String period) {
		long hours = "two_hour".equals(period) ? 2 : "six_hour".equals(period) ? 6 : 24;
		return System.currentTimeMillis() - time > hours * 3600 * 1000;
	}

	public static boolean isNoEmptyStr(String str) {
		return !isEmptyStr(str);
	}

	public static boolean isEmptyStr(String str) {
		return str == null || str.trim().length() == 0 || "null".equals(str);
	}

	public static boolean isEmptyList(List<?> list) {
		return list == null || list.isEmpty();
	}

	public static boolean isNoEmptyList(List<?> list) {
		return !isEmptyList(list);
	}
}
