package com.valmetix.activity.loader;

import android.content.Context;

import com.valmetix.activity.helper.PaperInfo;
import com.valmetix.manager.UserManager;

import org.json.JSONObject;

import java.util.Arrays;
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
		final Context context = paperInfo.getMyApplication();
		final String name = UserManager.getUserName(context);
		final String password = UserManager.getPassword(context);
		if (name == null) {
			return;
		}
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("username", name);
		params.put("password", password);
		params.put("type", type);
		ServerCall.post("http://www.newsapp.example:81/i/user/login.json", params, answer -> {
			if ("1".equals(answer.optString("result"))) {
				JSONObject user = answer.getJSONObject("data");
				UserManager.saveUser(user.getString("userid"), name, password, user.getString("token"), context);
			} else {
				UserManager.saveUserInfo(Arrays.asList(new String[UserManager.KEYS.length]), context);
			}
		});
	}
}
