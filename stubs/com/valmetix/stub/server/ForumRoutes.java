package com.valmetix.stub.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.Random;

/** The forum choice, registration, agreement and recommendation paths on the news server replacement. */
class ForumRoutes {

	static void register(NewsServer server) {
		server.route("/i/forum/list.json", (s, p) -> forums(s.array("forum_forums"), p.get("fid")));
		server.route("/i/user/sms.json", ForumRoutes::sms);
		server.route("/i/user/register.json", ForumRoutes::register);
		server.route("/i/user/protocol.json", (s, p) -> {
			JSONObject text = s.object("forum_protocol").optJSONObject(String.valueOf(p.get("name")));
			return text == null ? NewsServer.fail("没有这份协议") : NewsServer.ok(text);
		});
		server.route("/i/recommend/list.json", (s, p) -> NewsServer.ok(s.array("forum_recommend")));
	}

	/** The forums under parent (a city's or local government's fid, another forum's id; "0" for the cities). */
	static JSONObject forums(JSONArray all, String parent) throws Exception {
		JSONArray out = new JSONArray();
		for (int i = 0; i < all.length(); i++) {
			JSONObject forum = all.getJSONObject(i);
			if (forum.getString("parent").equals(parent)) {
				String key = forum.optBoolean("is_local_gov") ? forum.getString("fid") : forum.getString("id");
				boolean hasChild = false;
				for (int j = 0; j < all.length(); j++) {
					hasChild |= all.getJSONObject(j).getString("parent").equals(key);
				}
				out.put(new JSONObject(forum.toString()).put("has_child", hasChild));
			}
		}
		return NewsServer.ok(out);
	}

	/** Sends (keeps) a new six-digit code for an 11-digit phone number. */
	static Object sms(NewsServer s, Map<String, String> p) throws Exception {
		String phone = String.valueOf(p.get("phone"));
		if (!phone.matches("1\\d{10}")) {
			return NewsServer.fail("手机号格式不正确");
		}
		s.object("forum_sms").put(phone, String.format("%06d", new Random().nextInt(1000000)));
		return NewsServer.ok("");
	}

	/**
	 * Type 22 registers the email, 23 the phone with the code last sent to it, into the users the
	 * login route checks; a taken name is refused.
	 */
	static Object register(NewsServer s, Map<String, String> p) throws Exception {
		boolean byPhone = "23".equals(p.get("type"));
		String name = byPhone ? p.get("phone") : p.get("email");
		String password = p.get("password");
		if (name == null || name.isEmpty() || password == null || password.isEmpty()) {
			return NewsServer.fail("用户名和密码不能为空");
		}
		if (byPhone && !s.object("forum_sms").optString(name).equals(p.get("code"))) {
			return NewsServer.fail("验证码错误");
		}
		JSONArray users = s.array("paper_users");
		for (int i = 0; i < users.length(); i++) {
			if (users.getJSONObject(i).getString("username").equals(name)) {
				return NewsServer.fail("该用户名已被注册");
			}
		}
		String id = String.valueOf(1000 + users.length());
		users.put(new JSONObject().put("userid", id).put("username", name).put("password", password));
		s.object("forum_sms").remove(name);
		return NewsServer.ok(new JSONObject().put("userid", id).put("username", name));
	}
}
