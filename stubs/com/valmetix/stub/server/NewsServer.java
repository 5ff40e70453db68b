package com.valmetix.stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Replacement for the app's news server (which can't be had here), on 127.0.0.1. Each area's
 * routes answer from the data files in stubs/data (or the "newsapp.data" folder) and from what was
 * posted, which is kept in memory while the server runs. Start it alone with
 * {@code java -cp target/classes:<android-all jar> com.valmetix.stub.server.NewsServer [port]}.
 */
public class NewsServer {

	/** One path's answer: the JSON (or other) body computed from the request's parameters. */
	public interface Route {
		Object handle(NewsServer server, Map<String, String> params) throws Exception;
	}

	private final Map<String, Route> routes = new HashMap<String, Route>();
	private final Map<String, Object> data = new HashMap<String, Object>();
	private final String dataDir;
	private HttpServer http;

	public NewsServer() {
		dataDir = System.getProperty("newsapp.data", "stubs/data");
		PaperRoutes.register(this);
		ClientRoutes.register(this);
		SearchRoutes.register(this);
		ForumRoutes.register(this);
		SettingsRoutes.register(this);
		ReaderRoutes.register(this);
	}

	public void route(String path, Route route) {
		routes.put(path, route);
	}

	/** Starts on the port (0 picks a free one) and points the app at it. */
	public static NewsServer start(int port) throws Exception {
		NewsServer server = new NewsServer();
		server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.http.createContext("/", server::serve);
		server.http.start();
		System.setProperty("newsapp.server", server.url());
		return server;
	}

	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	/** The named data file (stubs/data/NAME.json), read once and then kept and changed in memory. */
	public synchronized Object data(String name) throws Exception {
		Object value = data.get(name);
		if (value == null) {
			String text = new String(Files.readAllBytes(Paths.get(dataDir, name + ".json")), StandardCharsets.UTF_8).trim();
			value = text.startsWith("[") ? new JSONArray(text) : new JSONObject(text);
			data.put(name, value);
		}
		return value;
	}

	public JSONArray array(String name) throws Exception {
		return (JSONArray) data(name);
	}

	public JSONObject object(String name) throws Exception {
		return (JSONObject) data(name);
	}

	/** The answer shape the app's parsers read: {"result": "1"|"0", "data": …}. */
	public static JSONObject ok(Object value) throws Exception {
		return new JSONObject().put("result", "1").put("data", value);
	}

	public static JSONObject fail(String message) throws Exception {
		return new JSONObject().put("result", "0").put("message", message);
	}

	private void serve(HttpExchange ex) {
		try {
			Map<String, String> params = new HashMap<String, String>();
			parse(ex.getRequestURI().getRawQuery(), params);
			InputStream in = ex.getRequestBody();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] b = new byte[4096];
			for (int n; (n = in.read(b)) > 0;) {
				body.write(b, 0, n);
			}
			String text = body.toString("UTF-8");
			if (text.startsWith("{")) {
				JSONObject jo = new JSONObject(text);
				for (java.util.Iterator<String> it = jo.keys(); it.hasNext();) {
					String k = it.next();
					params.put(k, jo.optString(k));
				}
			} else {
				parse(text, params);
			}
			String cookie = ex.getRequestHeaders().getFirst("Cookie");
			if (cookie != null) {
				params.put("Cookie", cookie);
			}
			Route route = routes.get(ex.getRequestURI().getPath());
			Object answer;
			synchronized (this) {
				answer = route == null ? null : route.handle(this, params);
			}
			byte[] out = answer == null ? new byte[0]
					: answer instanceof byte[] ? (byte[]) answer : answer.toString().getBytes("UTF-8");
			ex.sendResponseHeaders(answer == null ? 404 : 200, out.length == 0 ? -1 : out.length);
			OutputStream os = ex.getResponseBody();
			os.write(out);
			os.close();
		} catch (Exception e) {
			e.printStackTrace();
			try {
				ex.sendResponseHeaders(500, -1);
			} catch (Exception ignored) {
			}
		} finally {
			ex.close();
		}
	}

	private static void parse(String query, Map<String, String> params) throws Exception {
		if (query == null || query.isEmpty()) {
			return;
		}
		for (String pair : query.split("&")) {
			int i = pair.indexOf('=');
			String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
			params.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
		}
	}

	public static void main(String[] args) throws Exception {
		NewsServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
		System.out.println("news server on " + server.url());
	}
}
