package com.valmetix.utils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Request logging helpers.
 */
public class MLog {

	/** The url with the post params appended as its query string (the GET form of a post). */
	public static String urlPost2Get(String url, HashMap<String, String> params) throws Exception {
		StringBuilder sb = new StringBuilder(url);
		for (Map.Entry<String, String> e : params.entrySet()) {
			if (e.getValue() != null) {
				sb.append(sb.indexOf("?") < 0 ? '?' : '&').append(e.getKey()).append('=')
						.append(URLEncoder.encode(e.getValue(), "UTF-8"));
			}
		}
		return sb.toString();
	}
}
