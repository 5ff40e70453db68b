package com.valmetix.controller;

import android.content.Context;
import android.os.AsyncTask;

import java.util.Map;

/**
 * Runs an action class (web request or file save) with its parameters: postWeb off the UI thread
 * reporting to the listener on it, postFile on the caller's thread.
 */
public class ActionController {

	public interface Action {
		Map<String, Object> run(Context context, Map<String, Object> params) throws Exception;
	}

	private static Map<String, Object> run(Context context, Class cls, Map<String, Object> params) {
		try {
			return ((Action) cls.newInstance()).run(context, params);
		} catch (Exception e) {
			return null;
		}
	}

	public static void postWeb(final Context context, final Class cls, final Map<String, Object> params,
			final IResultListener listener) {
		listener.onStart();
		new AsyncTask<Void, Void, Map<String, Object>>() {
			@Override
			protected Map<String, Object> doInBackground(Void... v) {
				return run(context, cls, params);
			}

			@Override
			protected void onPostExecute(Map<String, Object> result) {
				if (result == null) {
					listener.onFail(-1);
				} else {
					listener.onFinish(result);
				}
			}
		}.execute();
	}

	public static void postFile(Context context, Class cls, Map<String, Object> params, IResultListener listener) {
		Map<String, Object> result = run(context, cls, params);
		if (listener != null) {
			if (result == null) {
				listener.onFail(-1);
			} else {
				listener.onFinish(result);
			}
		}
	}
}
