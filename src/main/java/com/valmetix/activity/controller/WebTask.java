package com.valmetix.activity.controller;

import com.valmetix.http.HttpBot;

import org.json.JSONObject;

import java.util.Map;

/** Asks a news client server path ("client/ACTION.json") off the UI thread; done() gets the answer, or null on failure. */
public abstract class WebTask extends PostTask {

	public static final String SERVER = "http://www.newsapp.example:81/i/client/";

	/** pairs: name, value, name, value… */
	public WebTask(String action, String... pairs) {
		super("client/" + action + ".json", pairs);
	}

	public static JSONObject ask(String action, Map<String, String> params) throws Exception {
		JSONObject jo = new JSONObject(HttpBot.getInstance().post(SERVER + action + ".json", params));
		return isOk(jo) ? jo : null;
	}

	@Override
	protected void onPostExecute(JSONObject answer) {
		done(isOk(answer) ? answer : null);
	}

	protected abstract void done(JSONObject answer);
}
