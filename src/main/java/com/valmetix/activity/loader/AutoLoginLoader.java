package com.valmetix.activity.loader;

import android.content.Context;

import com.valmetix.activity.helper.PaperInfo;
import com.valmetix.manager.UserManager;

import org.json.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.HashMap;

/** Logs the stored user in again and keeps the id and token the server hands back. */
public class AutoLoginLoader {
	private final PaperInfo paperInfo;

	public AutoLoginLoader(PaperInfo paperInfo) {
		this.paperInfo = paperInfo;
	}

	public void login(String type) {
		Context context = paperInfo.getMyApplication();
		String name = UserManager.getUserName(context);
		String password = UserManager.getPassword(context);
		if (name != null) {
			HashMap<String, String> params = new HashMap<String, String>();
			// GBK-encoded, as the login screen sends them
			params.put("username", URLEncoder.encode(name, Charset.forName("GBK")));
			params.put("password", URLEncoder.encode(password, Charset.forName("GBK")));
			ServerCall.post("http://www.newsapp.example:81/i/user/login.json", params, answer -> {
				JSONObject user = answer.getJSONObject("data");
				UserManager.saveUser(user.getString("userid"), name, password, user.getString("token"), context);
			});
		}
	}
}
