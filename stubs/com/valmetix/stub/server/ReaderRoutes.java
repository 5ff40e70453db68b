package com.valmetix.stub.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/** The paper reader's reading paths: articles, their share data and comments, paper pages as PDF. */
class ReaderRoutes {

	static void register(NewsServer server) {
		server.route("/i/reader/detail.json", (s, p) -> {
			JSONArray news = s.array("news");
			int i = find(news, p.get("newsid"));
			return i < 0 ? NewsServer.fail("no such article") : NewsServer.ok(new JSONObject(news.getJSONObject(i).toString())
					.put("next", sameType(news, i, 1)).put("previous", sameType(news, i, news.length() - 1))
					.put("comments", comments(s, p).length()));
		});
		server.route("/i/reader/share.json", (s, p) -> {
			JSONObject o = SearchRoutes.find(s.array("news"), "id", p.get("newsid"));
			return o == null ? NewsServer.fail("no such article") : NewsServer.ok(new JSONObject()
					.put("title", o.getString("title"))
					.put("url", "http://www.newsapp.example:81/news/" + p.get("newsid")));
		});
		server.route("/i/reader/comments.json", (s, p) -> NewsServer.ok(comments(s, p)));
		server.route("/i/reader/comment.json", (s, p) -> {
			String content = p.get("content");
			if (content == null || content.trim().isEmpty() || p.get("newsid") == null) {
				return NewsServer.fail("empty comment");
			}
			String user = p.get("user");
			s.array("reader_comments").put(new JSONObject().put("newsid", p.get("newsid")).put("type", p.getOrDefault("type", ""))
					.put("user", user == null ? "网友" : user).put("content", content.trim()));
			return NewsServer.ok(comments(s, p).length());
		});
		server.route("/i/reader/pdf.json", (s, p) -> {
			// newsid names the paper; the page is the numbered one of its issue for the date
			p.put("paper", p.get("newsid"));
			JSONArray pages = PaperRoutes.issue(s, p).getJSONArray("pages");
			for (int i = 0; i < pages.length(); i++) {
				if (pages.getJSONObject(i).getString("no").equals(p.get("pagenum"))) {
					String text = "BT /F1 18 Tf 20 40 Td (" + p.get("newsid") + " " + p.get("date") + " page "
							+ p.get("pagenum") + ") Tj ET";
					return ("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
							+ "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 400 100]/Contents 4 0 R"
							+ "/Resources<</Font<</F1<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>>>>>>>endobj\n"
							+ "4 0 obj<</Length " + text.length() + ">>stream\n" + text + "\nendstream endobj\n"
							+ "trailer<</Root 1 0 R>>\n%%EOF\n").getBytes("ISO-8859-1");
				}
			}
			return null;
		});
	}

	/** The id of the nearest article of the same type, going step places on at a time and wrapping round. */
	private static String sameType(JSONArray news, int i, int step) throws Exception {
		for (int j = 1; ; j++) {
			JSONObject o = news.getJSONObject((i + j * step) % news.length());
			if (o.optString("type").equals(news.getJSONObject(i).optString("type"))) {
				return o.getString("id");
			}
		}
	}

	private static int find(JSONArray news, String id) throws Exception {
		for (int i = 0; i < news.length(); i++) {
			if (news.getJSONObject(i).optString("id").equals(id)) {
				return i;
			}
		}
		return -1;
	}

	/** The comments stored for the article and type, newest first, ten a page when a page is asked for. */
	private static JSONArray comments(NewsServer s, Map<String, String> p) throws Exception {
		JSONArray all = s.array("reader_comments"), found = new JSONArray();
		int first = p.get("page") == null ? 0 : Integer.parseInt(p.get("page")) * 10;
		for (int i = all.length() - 1, n = 0; i >= 0; i--) {
			JSONObject c = all.getJSONObject(i);
			if (c.getString("newsid").equals(p.get("newsid")) && c.optString("type").equals(p.getOrDefault("type", ""))
					&& n++ >= first && (p.get("page") == null || found.length() < 10)) {
				found.put(c);
			}
		}
		return found;
	}
}
