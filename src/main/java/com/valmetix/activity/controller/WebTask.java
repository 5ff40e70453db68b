package com.valmetix.activity.controller;

import android.os.AsyncTask;

import com.valmetix.http.HttpBot;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** Asks a news client server path off the UI thread; done() gets the answer, or null on failure. */
public abstract class WebTask extends AsyncTask<Void, Void, JSONObject> {

	public static final String SERVER = "http://www.newsapp.example:81/i/client/";
	private final String action;
	private final Map<String, String> params = new HashMap<String, String>();

	/** pairs: name, value, name, value… */
	public WebTask(String action, String... pairs) {
		this.action = action;
		for (int i = 0; i + 1 < pairs.length; i += 2) {
			params.put(pairs[i], pairs[i + 1]);
		}
	}

	public static JSONObject ask(String action, Map<String, String> params) throws Exception {
		JSONObject jo = new JSONObject(HttpBot.getInstance().post(SERVER + action + ".json", params));
		return "1".equals(jo.optString("result")) ? jo : null;
	}

	@Override
	protected JSONObject doInBackground(Void... v) {
		try {
			return ask(action, params);
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(JSONObject answer) {
		done(answer);
	}

	protected abstract void done(JSONObject answer);
}
