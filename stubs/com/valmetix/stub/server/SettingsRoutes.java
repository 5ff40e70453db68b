package com.valmetix.stub.server;

import org.json.JSONObject;

/** The paper reader's settings paths: feedback is stored and its number in the list answered. */
class SettingsRoutes {

	static void register(NewsServer server) {
		server.route("/i/settings/feedback.json", (s, p) -> {
			String content = p.get("content");
			if (content == null || content.trim().isEmpty()) {
				return NewsServer.fail("empty feedback");
			}
			s.array("settings_feedback").put(new JSONObject().put("content", content).put("time", System.currentTimeMillis()));
			return NewsServer.ok(s.array("settings_feedback").length());
		});
	}
}
