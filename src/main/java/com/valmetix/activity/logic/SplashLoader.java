package com.valmetix.activity.logic;

import com.valmetix.activity.helper.WelcomeHelper;
import com.valmetix.activity.loader.ServerCall;

import org.json.JSONObject;

import java.util.HashMap;

public class SplashLoader {

	public SplashLoader(WelcomeHelper helper) {
		ServerCall.post("http://www.newsapp.example:81/i/paper/splash.json", new HashMap<String, String>(), answer -> {
			JSONObject data = answer.getJSONObject("data");
			ServerCall.image(data.getString("logo"), helper.getLogoImage());
			ServerCall.image(data.getString("image"), helper.getAdImage());
			helper.setAdLink(data.getString("link"));
		});
	}
}
