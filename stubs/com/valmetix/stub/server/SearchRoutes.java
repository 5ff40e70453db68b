package com.valmetix.stub.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The news client's search, news detail, survey, comment and favourite paths. */
class SearchRoutes {

	static final int PAGE = 5;

	static void register(NewsServer s) {
		s.route("/i/search/search.json", (srv, p) -> {
			String key = URLDecoder.decode(p.getOrDefault("keyword", ""), "UTF-8");
			List<JSONObject> hits = new ArrayList<JSONObject>();
			for (JSONObject o : list(srv.array("news"))) {
				if (o.has("id") && o.optString("title").contains(key)) {
					hits.add(new JSONObject(o.toString()).put("item_id", o.getString("id")));
				}
			}
			return NewsServer.ok(page(hits, "item_id", p.get("maxid")));
		});
		s.route("/i/news/getdetail.json", (srv, p) -> {
			JSONObject o = find(srv.array("news"), "id", p.get("itemid"));
			return o == null ? NewsServer.fail("no such news") : NewsServer.ok(o);
		});
		s.route("/i/answer/addanswer.json", (srv, p) -> {
			for (JSONObject item : list(srv.array("news"))) {
				JSONObject survey = find(item.optJSONArray("surveys"), "suvery_id", p.get("suvery_id"));
				if (survey != null) {
					for (String id : p.getOrDefault("choices", "").split(",")) {
						JSONObject c = find(survey.getJSONArray("choices"), "poll_id", id);
						if (c != null) {
							c.put("poll_count", String.valueOf(c.optInt("poll_count") + 1));
						}
					}
					return NewsServer.ok(survey);
				}
			}
			return NewsServer.fail("no such survey");
		});
		s.route("/i/comments/getdetailcomments.json", (srv, p) -> NewsServer.ok(new JSONArray(comments(srv, p))));
		s.route("/i/comments/newcomments.json", (srv, p) -> NewsServer.ok(page(comments(srv, p), "id", p.get("maxid"))));
		s.route("/i/comments/hotcomments.json", (srv, p) -> {
			List<JSONObject> hot = comments(srv, p);
			hot.sort((a, b) -> b.optInt("support") - a.optInt("support"));
			return NewsServer.ok(page(hot, "id", p.get("maxid")));
		});
		s.route("/i/comments/comment.json", (srv, p) -> {
			JSONArray all = srv.array("search_comments");
			int id = 0;
			for (JSONObject c : list(all)) {
				id = Math.max(id, c.optInt("id"));
			}
			all.put(new JSONObject().put("id", String.valueOf(id + 1)).put("itemid", p.get("itemid"))
					.put("tagid", p.get("tagid")).put("username", p.get("username"))
					.put("content", p.get("content")).put("support", 0).put("step", 0));
			return result("1", "评论成功");
		});
		s.route("/i/comments/support.json", (srv, p) -> {
			JSONObject c = find(srv.array("search_comments"), "id", p.get("commentid"));
			if (c == null) {
				return result("0", "评论不存在");
			}
			String field = "1".equals(p.get("flag")) ? "support" : "step";
			c.put(field, c.optInt(field) + 1);
			return result("1", String.valueOf(c.get(field)));
		});
		s.route("/api/v1/user/favor", (srv, p) -> {
			if (p.get("uid") == null) {
				return new JSONObject().put("status", "0").put("message", "未登录");
			}
			JSONArray favs = new JSONArray();
			String[] ids = p.get("itermids").split(",");
			for (int i = 0; i < ids.length; i++) {
				favs.put(new JSONObject().put("id", String.valueOf(i + 1)).put("itemid", ids[i])
						.put("tagid", at(p, "tagids", i)).put("source", at(p, "sources", i))
						.put("redirect", at(p, "redirects", i)).put("title", at(p, "titles", i))
						.put("timestamp", at(p, "times", i)).put("papertype", at(p, "papertypes", i))
						.put("audiourl", at(p, "audiourls", i)));
			}
			srv.object("search_favor").put(p.get("uid"), favs);
			return new JSONObject().put("status", "1").put("message", "ok");
		});
		s.route("/api/v1/user/favor/list", (srv, p) -> {
			JSONArray favs = srv.object("search_favor").optJSONArray(String.valueOf(p.get("uid")));
			return NewsServer.ok(favs == null ? new JSONArray() : favs);
		});
	}

	/** The item's comments, newest first. */
	private static List<JSONObject> comments(NewsServer srv, Map<String, String> p) throws Exception {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject c : list(srv.array("search_comments"))) {
			if (c.optString("itemid").equals(p.get("itemid"))) {
				out.add(c);
			}
		}
		Collections.reverse(out);
		return out;
	}

	private static JSONObject result(String code, String message) throws Exception {
		return new JSONObject().put("result", new JSONObject().put("code", code).put("message", message)
				.put("timestamp", String.valueOf(System.currentTimeMillis())));
	}

	/** The i-th of the comma separated values of the param, or "". */
	private static String at(Map<String, String> p, String name, int i) {
		String[] values = p.getOrDefault(name, "").split(",", -1);
		return i < values.length ? values[i] : "";
	}

	/** Up to PAGE items after the one whose key is maxid (from the first when maxid is none). */
	private static JSONArray page(List<JSONObject> items, String key, String maxid) {
		int from = 0;
		for (int i = 0; maxid != null && i < items.size(); i++) {
			if (maxid.equals(items.get(i).optString(key))) {
				from = i + 1;
			}
		}
		return new JSONArray(items.subList(from, Math.min(items.size(), from + PAGE)));
	}

	static JSONObject find(JSONArray array, String key, String value) {
		for (JSONObject o : list(array)) {
			if (o.optString(key).equals(value)) {
				return o;
			}
		}
		return null;
	}

	private static List<JSONObject> list(JSONArray array) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (int i = 0; array != null && i < array.length(); i++) {
			out.add(array.optJSONObject(i));
		}
		return out;
	}
}
