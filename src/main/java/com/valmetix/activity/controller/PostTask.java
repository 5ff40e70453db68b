package com.valmetix.activity.controller;

import android.os.AsyncTask;

import com.valmetix.http.HttpBot;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Posts key/value pairs to a news-server path ("area/action.json") off the UI thread; the answer
 * (null when there is none) reaches onPostExecute.
 */
public abstract class PostTask extends AsyncTask<Void, Void, JSONObject> {

	private final String url;
	private final HashMap<String, String> params = new HashMap<String, String>();

	public PostTask(String path, String... keyValues) {
		url = "http://www.newsapp.example:81/i/" + path;
		for (int i = 0; i < keyValues.length; i += 2) {
			params.put(keyValues[i], keyValues[i + 1]);
		}
	}

	@Override
	protected JSONObject doInBackground(Void... v) {
		try {
			return new JSONObject(HttpBot.getInstance().post(url, params));
		} catch (Exception e) {
			return null;
		}
	}

	public static boolean isOk(JSONObject answer) {
		return answer != null && "1".equals(answer.optString("result"));
	}
}
