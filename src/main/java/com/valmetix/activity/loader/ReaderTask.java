package com.valmetix.activity.loader;

import android.os.AsyncTask;

import com.valmetix.http.HttpBot;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** Asks a server path (then name/value pairs) off the UI thread; done() gets "data" or null. */
public abstract class ReaderTask extends AsyncTask<String, Void, Object> {

	protected Object doInBackground(String... args) {
		Map<String, String> params = new HashMap<String, String>();
		for (int i = 1; i + 1 < args.length; i += 2) {
			params.put(args[i], args[i + 1]);
		}
		try {
			JSONObject answer = new JSONObject(HttpBot.getInstance().post(HttpBot.HOST + args[0], params));
			return "1".equals(answer.optString("result")) ? answer.opt("data") : null;
		} catch (Exception e) {
			return null;
		}
	}

	protected void onPostExecute(Object data) {
		done(data);
	}

	protected abstract void done(Object data);
}
