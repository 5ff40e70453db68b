package com.valmetix.activity.loader;

import android.graphics.BitmapFactory;
import android.os.*;
import android.widget.ImageView;

import com.valmetix.http.HttpBot;

import org.json.JSONObject;

import java.util.Map;

/** Runs a news server call off the UI thread and hands its answer to the UI thread. */
public class ServerCall {

	public interface Answer {
		void take(JSONObject answer) throws Exception;
	}

	public static void post(String url, Map<String, String> params, Answer answer) {
		Handler ui = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			try {
				JSONObject json = new JSONObject(HttpBot.getInstance().post(url, params));
				ui.post(() -> {
					try {
						answer.take(json);
					} catch (Exception e) {
					}
				});
			} catch (Exception e) {
			}
		}).start();
	}

	public static void image(String url, ImageView view) {
		Handler ui = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			try {
				byte[] b = HttpBot.getInstance().get(url);
				ui.post(() -> view.setImageBitmap(BitmapFactory.decodeByteArray(b, 0, b.length)));
			} catch (Exception e) {
			}
		}).start();
	}
}
