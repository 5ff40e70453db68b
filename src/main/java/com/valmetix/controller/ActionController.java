/*
 * Creates the given Action class through its no-argument constructor and runs it with the context
 * and parameters. It then tells the listener onFail(-1) when the run threw or returned null, and
 * onFinish with the result otherwise. postWeb calls onStart first, runs the action in an AsyncTask
 * and reports on the UI thread. postFile runs the action and reports at once on the calling
 * thread.
 */
package com.valmetix.controller;

import android.content.Context;
import android.os.AsyncTask;

import java.util.Map;

/** Runs an action class with its parameters: postWeb off the UI thread, postFile on the caller's. */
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

	private static void report(Map<String, Object> result, IResultListener listener) {
		if (listener != null && result == null) {
			listener.onFail(-1);
		} else if (listener != null) {
			listener.onFinish(result);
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
				report(result, listener);
			}
		}.execute();
	}

	public static void postFile(Context context, Class cls, Map<String, Object> params, IResultListener listener) {
		report(run(context, cls, params), listener);
	}
}
