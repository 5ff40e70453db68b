package com.valmetix.stub.server;

import org.json.*;

import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.util.Map;

import javax.imageio.ImageIO;

/** The paper reader's paths on the news server replacement. */
class PaperRoutes {

	static void register(NewsServer server) {
		server.route("/i/paper/splash.json", (s, p) -> NewsServer.ok(new JSONObject().put("logo", link("LOGO"))
				.put("image", link(s.object("paper_splash").getString("title"))).put("link", link("AD"))));
		server.route("/i/paper/pages.json", (s, p) -> NewsServer.ok(issue(s, p)));
		server.route("/i/paper/list.json", (s, p) -> NewsServer.ok(titles(issue(s, p))));
		server.route("/i/paper/image.png", (s, p) -> image(p.get("text")));
		server.route("/i/user/login.json", PaperRoutes::login);
	}

	static String link(String text) throws Exception {
		return "http://www.newsapp.example:81/i/paper/image.png?text=" + java.net.URLEncoder.encode(text, "UTF-8");
	}

	/** The paper's latest issue on or before the date asked, each page with its image's link. */
	static JSONObject issue(NewsServer s, Map<String, String> p) throws Exception {
		JSONArray issues = s.object("paper_pages").getJSONArray(p.get("paper"));
		JSONObject best = new JSONObject().put("date", "").put("pages", new JSONArray());
		for (int i = 0; i < issues.length(); i++) {
			JSONObject issue = issues.getJSONObject(i);
			String date = issue.getString("date");
			if (date.compareTo(p.get("date")) <= 0 && date.compareTo(best.getString("date")) > 0) {
				best = issue;
			}
		}
		JSONArray pages = best.getJSONArray("pages");
		for (int i = 0; i < pages.length(); i++) {
			JSONObject page = pages.getJSONObject(i);
			page.put("image", link(p.get("paper") + " " + best.getString("date") + " P" + page.getString("no")));
		}
		return best;
	}

	static JSONArray titles(JSONObject issue) throws Exception {
		JSONArray out = new JSONArray();
		JSONArray pages = issue.getJSONArray("pages");
		for (int i = 0; i < pages.length(); i++) {
			JSONArray news = pages.getJSONObject(i).getJSONArray("news");
			for (int j = 0; j < news.length(); j++) {
				out.put(pages.getJSONObject(i).getString("no") + "版 " + news.getString(j));
			}
		}
		return out;
	}

	/** A PNG with the text on it. */
	static byte[] image(String text) throws Exception {
		System.setProperty("java.awt.headless", "true");
		BufferedImage img = new BufferedImage(320, 420, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(new Color(text.hashCode() | 0x808080));
		g.fillRect(0, 0, 320, 420);
		g.setColor(Color.BLACK);
		g.drawString(text, 20, 200);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	/** Checks the user against paper_users and hands back its id and a fresh token. */
	static Object login(NewsServer s, Map<String, String> p) throws Exception {
		JSONArray users = s.array("paper_users");
		for (int i = 0; i < users.length(); i++) {
			JSONObject user = users.getJSONObject(i);
			// the login screen sends both GBK-encoded; plain values decode to themselves
			if (user.getString("username").equals(URLDecoder.decode(p.get("username"), "GBK"))
					&& user.getString("password").equals(URLDecoder.decode(p.get("password"), "GBK"))) {
				return NewsServer.ok(new JSONObject().put("userid", user.getString("userid"))
						.put("token", Long.toHexString(System.nanoTime())));
			}
		}
		return NewsServer.fail("用户名或密码错误");
	}
}
