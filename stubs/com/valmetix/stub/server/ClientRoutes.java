package com.valmetix.stub.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.imageio.ImageIO;

/** The news client's paths: channels, lists, items, boards, update, cover, paper history, pictures. */
class ClientRoutes {

	static void register(NewsServer s) {
		// all channels (the left menu), or those of one menu_type (the home's)
		s.route("/i/client/channels.json", (srv, p) -> {
			JSONObject all = srv.object("client_channels");
			JSONArray out = new JSONArray();
			for (int i = 0; i < all.getJSONArray("data").length(); i++) {
				JSONObject c = all.getJSONArray("data").getJSONObject(i);
				if (p.get("menu_type") == null || p.get("menu_type").equals(c.optString("menu_type"))) {
					out.put(c);
				}
			}
			return NewsServer.ok(out).put("time", all.getString("time"));
		});
		// a channel's items (tagId), or a subject's (news_id); gallery items apart
		s.route("/i/client/news_list.json", (srv, p) -> {
			JSONArray all = srv.array("news");
			JSONArray gallery = new JSONArray(), list = new JSONArray();
			for (int i = 0; i < all.length(); i++) {
				JSONObject jo = all.getJSONObject(i);
				if (p.get("news_id") == null ? jo.optString("tagid").equals(p.get("tagId"))
						: jo.optString("subject").equals(p.get("news_id"))) {
					("1".equals(jo.optString("gallery")) ? gallery : list).put(jo);
				}
			}
			return NewsServer.ok(new JSONObject().put("gallery", gallery).put("list", list));
		});
		s.route("/i/client/item.json", (srv, p) -> {
			JSONObject o = SearchRoutes.find(srv.array("news"), "id", p.get("news_id"));
			return o == null ? NewsServer.fail("no such item") : NewsServer.ok(o);
		});
		s.route("/i/client/posts.json", (srv, p) -> {
			JSONArray posts = srv.object("client_posts").optJSONArray(String.valueOf(p.get("board")));
			return NewsServer.ok(posts == null ? new JSONArray() : posts);
		});
		s.route("/i/client/update.json", (srv, p) -> {
			JSONObject latest = new JSONObject(srv.object("client_update").toString());
			return NewsServer.ok(latest.put("update", newer(latest.getString("version"), String.valueOf(p.get("version"))) ? "1" : "0"));
		});
		// the cover whose days hold today
		s.route("/i/client/cover.json", (srv, p) -> {
			String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
			JSONArray covers = srv.array("client_cover");
			for (int i = 0; i < covers.length(); i++) {
				JSONObject c = covers.getJSONObject(i);
				if (c.getString("start").compareTo(today) <= 0 && today.compareTo(c.getString("end")) <= 0) {
					return NewsServer.ok(c);
				}
			}
			return NewsServer.fail("no cover today");
		});
		s.route("/i/client/paper_history.json", (srv, p) -> {
			JSONArray dates = srv.object("client_paper_history").optJSONArray(String.valueOf(p.get("type")));
			return dates == null ? NewsServer.fail("no such paper") : NewsServer.ok(dates);
		});
		// an 8x8 picture of colour c (rrggbb)
		s.route("/i/client/img.png", (srv, p) -> {
			BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
			for (int i = 0; i < 64; i++) {
				img.setRGB(i % 8, i / 8, Integer.parseInt(p.get("c"), 16));
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(img, "png", out);
			return out.toByteArray();
		});
	}

	/** Whether dotted version a is above b, part by part as numbers ("1.10" is above "1.9"). */
	static boolean newer(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			if (part(x, i) != part(y, i)) {
				return part(x, i) > part(y, i);
			}
		}
		return false;
	}

	/** The i-th part as a number, 0 when there is none. */
	private static int part(String[] parts, int i) {
		return i < parts.length && parts[i].matches("\\d+") ? Integer.parseInt(parts[i]) : 0;
	}
}
