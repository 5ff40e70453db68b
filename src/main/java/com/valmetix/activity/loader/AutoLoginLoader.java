package com.valmetix.activity.loader;

import android.content.SharedPreferences;

import com.valmetix.activity.helper.PaperInfo;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Logs the stored user in again through the server; a refused login forgets the stored user, so
 * the app no longer counts as logged in.
 */
public class AutoLoginLoader {
	private final PaperInfo paperInfo;

	public AutoLoginLoader(PaperInfo paperInfo) {
		this.paperInfo = paperInfo;
	}

	public void login(String type) {
		final SharedPreferences prefs = paperInfo.getPreferences();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("username", prefs.getString("username", null));
		params.put("password", prefs.getString("password", null));
		params.put("type", type);
		if (params.get("username") == null) {
			return;
		}
		ServerCall.post("http://www.newsapp.example:81/i/user/login.json", params, answer -> {
			if ("1".equals(answer.optString("result"))) {
				JSONObject user = answer.getJSONObject("data");
				prefs.edit().putString("userid", user.getString("userid")).putString("token", user.getString("token"))
						.commit();
			} else {
				prefs.edit().remove("username").remove("password").remove("userid").remove("token").commit();
			}
		});
	}
}
