package com.valmetix.activity.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.valmetix.http.HttpBot;

import org.json.JSONObject;

import java.util.Map;

/** Runs one news server call off the UI thread and hands the answer to the UI thread. */
public class ServerCall {

	public interface Answer {
		void take(JSONObject answer) throws Exception;
	}

	public static void post(final String url, final Map<String, String> params, final Answer answer) {
		final Handler ui = new Handler(Looper.getMainLooper());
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

	public static void image(final String url, final ImageView view) {
		final Handler ui = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			try {
				byte[] b = HttpBot.getInstance().get(url);
				Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
				ui.post(() -> view.setImageBitmap(bitmap));
			} catch (Exception e) {
			}
		}).start();
	}
}
