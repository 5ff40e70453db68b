/*
 * Sends every server request through one shared instance. post turns a params map into a form
 * body, or into the query for GET; postJS sends a JSON body; get fetches raw bytes. send and get
 * both pass the url through resolve first, so the "newsapp.server" property can move all requests
 * aimed at HOST to another base, such as a local test server. send reads the whole response as
 * UTF-8 text, including the body of an error status.
 */
package com.valmetix.http;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * The app's one HTTP client. The news server's host is the code's own unless the system property
 * "newsapp.server" (e.g. http://127.0.0.1:8081) points it elsewhere.
 */
public class HttpBot {

	/**
	 * resolve compares urls against this exact prefix, so any url written with another host or
	 * port is left as it is.
	 */
	public static final String HOST = "http://www.newsapp.example:81";
	private static final HttpBot INSTANCE = new HttpBot();

	public static HttpBot getInstance() {
		return INSTANCE;
	}

	/** The url with the news server's host replaced by the "newsapp.server" setting, if any. */
	public static String resolve(String url) {
		String server = System.getProperty("newsapp.server");
		if (server != null && url.startsWith(HOST)) {
			return server + url.substring(HOST.length());
		}
		return url;
	}

	public String post(String url, Map<String, String> params) throws Exception {
		// Sends the request as a POST with no extra headers.
		return post(url, params, null, "POST");
	}

	/** Sends params form-encoded (in the query for GET) with the given headers; returns the body. */
	public String post(String url, Map<String, String> params, Map<String, String> headers, String method)
			throws Exception {
		String form = encode(params);
		// For GET the form is appended as the query, joined with "&" when the url already has one,
		// so "/a?x=1" plus "k=v" gives "/a?x=1&k=v". Any other method sends the form as the body,
		// even when it is empty.
		if ("GET".equals(method) && form.length() > 0) {
			url += (url.indexOf('?') < 0 ? "?" : "&") + form;
		}
		return send(url, headers, "GET".equals(method) ? null : form, method,
				"application/x-www-form-urlencoded");
	}

	/** GETs binary content such as images. */
	public byte[] get(String url) throws Exception {
		try (InputStream in = new URL(resolve(url)).openStream()) {
			return in.readAllBytes();
		}
	}

	public String postJS(String url, Map<String, String> headers, String json, String method) throws Exception {
		return send(url, headers, json, method, "application/json");
	}

	private static String encode(Map<String, String> params) throws Exception {
		StringBuilder sb = new StringBuilder();
		if (params != null) {
			for (Map.Entry<String, String> e : params.entrySet()) {
				// An entry with a null value is dropped together with its key, so no "key=" pair
				// is sent.
				if (e.getValue() == null) {
					continue;
				}
				if (sb.length() > 0) {
					sb.append('&');
				}
				sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(e.getValue(), "UTF-8"));
			}
		}
		return sb.toString();
	}

	private String send(String url, Map<String, String> headers, String body, String method, String type)
			throws Exception {
		// The connect step throws after 10 s and a stalled read throws after 15 s; the caller gets
		// the exception.
		HttpURLConnection conn = (HttpURLConnection) new URL(resolve(url)).openConnection();
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(15000);
		conn.setRequestMethod(method);
		if (headers != null) {
			for (Map.Entry<String, String> e : headers.entrySet()) {
				conn.setRequestProperty(e.getKey(), e.getValue());
			}
		}
		if (body != null) {
			conn.setDoOutput(true);
			// The type is set only when there is a body and it overrides a caller header of the
			// same name, because it is set after the headers loop.
			conn.setRequestProperty("Content-Type", type + "; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
		}
		// For status 400 and above the error body is read instead of throwing. getErrorStream can
		// return null, and then the loop reads nothing and an empty string is returned.
		InputStream in = conn.getResponseCode() >= 400 ? conn.getErrorStream() : conn.getInputStream();
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		// The loop stops when read returns -1 at end of stream, or 0.
		for (int n; in != null && (n = in.read(b)) > 0;) {
			buf.write(b, 0, n);
		}
		conn.disconnect();
		return buf.toString("UTF-8");
	}
}
