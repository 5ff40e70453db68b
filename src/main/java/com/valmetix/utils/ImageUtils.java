package com.valmetix.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.valmetix.http.HttpBot;
import com.valmetix.manager.SettingManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/** Loading pictures into views, and the share picture kept on the card. */
public class ImageUtils {

	/** Loads url into view off the UI thread; skipped off wifi when images are wifi-only, unless force. */
	public static void loadBitmapOnlyWifi2(final String url, final ImageView view, boolean force) {
		Context context = view.getContext();
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		boolean wifi = info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
		if (!force && !wifi && SettingManager.getWifiDownloadImage(context)) {
			return;
		}
		new AsyncTask<Void, Void, Bitmap>() {
			@Override
			protected Bitmap doInBackground(Void... v) {
				try {
					byte[] b = HttpBot.getInstance().get(url);
					return BitmapFactory.decodeByteArray(b, 0, b.length);
				} catch (Exception e) {
					return null;
				}
			}

			@Override
			protected void onPostExecute(Bitmap bitmap) {
				if (bitmap != null) {
					view.setImageBitmap(bitmap);
				}
			}
		}.execute();
	}

	/** Copies the bundled share picture (assets/share.png) to the app's external files, once. */
	public static void copyImageToSdcard(Context context) {
		File file = new File(context.getExternalFilesDir(null), "share.png");
		if (file.exists()) {
			return;
		}
		try {
			InputStream in = context.getAssets().open("share.png");
			FileOutputStream out = new FileOutputStream(file);
			out.write(in.readAllBytes());
			out.close();
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
