package com.valmetix.stub.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.util.Map;

import javax.imageio.ImageIO;

/** The paper reader's paths on the news server replacement. */
class PaperRoutes {

	static final String HOST = "http://www.newsapp.example:81";

	static void register(NewsServer server) {
		server.route("/i/paper/splash.json", (s, p) -> splash(s));
		server.route("/i/paper/pages.json", (s, p) -> NewsServer.ok(issue(s, p)));
		server.route("/i/paper/list.json", (s, p) -> NewsServer.ok(titles(issue(s, p))));
		server.route("/i/paper/image.png", (s, p) -> image(p.get("text"), p.get("color"), p.containsKey("h") ? 80 : 420));
		server.route("/i/paper/ad.html", (s, p) -> "<html><body><h1>" + s.object("paper_splash")
				.getJSONArray("ads").getJSONObject(Integer.parseInt(p.get("id"))).getString("title") + "</h1></body></html>");
		server.route("/i/user/login.json", PaperRoutes::login);
	}

	/** Today's ad (the first whose from/to days hold today) with the logo. */
	static Object splash(NewsServer s) throws Exception {
		JSONArray ads = s.object("paper_splash").getJSONArray("ads");
		String today = LocalDate.now().toString();
		for (int i = 0; i < ads.length(); i++) {
			JSONObject ad = ads.getJSONObject(i);
			if (ad.getString("from").compareTo(today) <= 0 && ad.getString("to").compareTo(today) >= 0) {
				return NewsServer.ok(new JSONObject().put("logo", link("image.png?color=c62f2f&h=1&text=LOGO"))
						.put("image", link("image.png?color=" + ad.getString("color") + "&text=AD" + i))
						.put("link", link("ad.html?id=" + i)));
			}
		}
		return NewsServer.fail("no ad");
	}

	/** The paper's latest issue on or before the asked date, each page with its image link. */
	static JSONObject issue(NewsServer s, Map<String, String> p) throws Exception {
		JSONArray issues = s.object("paper_pages").optJSONArray(p.get("paper"));
		JSONObject best = new JSONObject().put("pages", new JSONArray());
		for (int i = 0; issues != null && i < issues.length(); i++) {
			JSONObject issue = issues.getJSONObject(i);
			if (issue.getString("date").compareTo(p.get("date")) <= 0
					&& issue.getString("date").compareTo(best.optString("date")) > 0) {
				best = issue;
			}
		}
		JSONArray pages = best.getJSONArray("pages");
		for (int i = 0; i < pages.length(); i++) {
			JSONObject page = pages.getJSONObject(i);
			page.put("image", link("image.png?color=f4efe2&text=" + p.get("paper") + "+" + best.optString("date")
					+ "+P" + page.getString("no")));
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

	static String link(String path) {
		return HOST + "/i/paper/" + path;
	}

	/** A PNG in the colour (hex) with the text written on it, 80 high with "h" else 420. */
	static byte[] image(String text, String color, int height) throws Exception {
		System.setProperty("java.awt.headless", "true");
		BufferedImage img = new BufferedImage(320, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(new Color(Integer.parseInt(color, 16)));
		g.fillRect(0, 0, 320, height);
		g.setColor(Color.DARK_GRAY);
		g.setFont(g.getFont().deriveFont(24f));
		g.drawString(text, 20, height / 2);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	/** Checks the user against paper_users and hands back its id and a fresh token. */
	static Object login(NewsServer s, Map<String, String> p) throws Exception {
		JSONArray users = s.array("paper_users");
		for (int i = 0; i < users.length(); i++) {
			JSONObject user = users.getJSONObject(i);
			if (user.getString("username").equals(p.get("username")) && user.getString("password").equals(p.get("password"))) {
				user.put("token", Long.toHexString(System.nanoTime()));
				return NewsServer.ok(new JSONObject().put("userid", user.getString("userid")).put("token", user.getString("token")));
			}
		}
		return NewsServer.fail("用户名或密码错误");
	}
}
