package com.valmetix.activity.loader;

import android.content.Context;

import com.valmetix.activity.controller.PostTask;
import com.valmetix.activity.helper.PaperInfo;
import com.valmetix.manager.UserManager;

import org.json.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.Charset;

/** Logs the stored user in again and keeps the id and token the server hands back. */
public class AutoLoginLoader {
	private final PaperInfo paperInfo;

	public AutoLoginLoader(PaperInfo paperInfo) {
		this.paperInfo = paperInfo;
	}

	public void login(String type) {
		final Context context = paperInfo.getMyApplication();
		final String name = UserManager.getUserName(context);
		final String password = UserManager.getPassword(context);
		if (name != null) {
			Charset gbk = Charset.forName("GBK");
			// GBK-encoded, as the login screen sends them
			new PostTask("user/login.json", "username", URLEncoder.encode(name, gbk), "password", URLEncoder.encode(password, gbk)) {
				@Override
				protected void onPostExecute(JSONObject answer) {
					if (isOk(answer)) {
						JSONObject user = answer.optJSONObject("data");
						UserManager.saveUser(user.optString("userid"), name, password, user.optString("token"), context);
					}
				}
			}.execute();
		}
	}
}
