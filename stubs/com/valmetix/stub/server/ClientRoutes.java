package com.valmetix.stub.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.imageio.ImageIO;

/**
 * The news client's paths: channels, channel lists, items, message boards, update check, start
 * cover, paper history and plain colour pictures.
 */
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
			JSONArray all = srv.array("client_news");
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
			JSONArray all = srv.array("client_news");
			for (int i = 0; i < all.length(); i++) {
				if (all.getJSONObject(i).optString("id").equals(p.get("news_id"))) {
					return NewsServer.ok(all.getJSONObject(i));
				}
			}
			return NewsServer.fail("no such item");
		});
		// a board's posts, after adding content if posted
		s.route("/i/client/posts.json", (srv, p) -> {
			JSONObject boards = srv.object("client_posts");
			String board = String.valueOf(p.get("board"));
			if (!boards.has(board)) {
				boards.put(board, new JSONArray());
			}
			if (p.get("content") != null && p.get("content").trim().length() > 0) {
				boards.getJSONArray(board).put(p.get("content").trim());
			}
			return NewsServer.ok(boards.getJSONArray(board));
		});
		s.route("/i/client/update.json", (srv, p) -> {
			JSONObject latest = new JSONObject(srv.object("client_update").toString());
			return NewsServer.ok(latest.put("update", newer(latest.getString("version"), p.get("version")) ? "1" : "0"));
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

	/** Whether version a is past b (dotted numbers; a missing b counts as 0). */
	static boolean newer(String a, String b) {
		String[] x = a.split("\\."), y = (b == null ? "0" : b).split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
			if (d != 0) {
				return d > 0;
			}
		}
		return false;
	}
}
