/*
 * Starts the splash request as soon as it is constructed. On success it loads the logo and ad
 * images into the welcome helper's views and stores the ad link there.
 */
package com.valmetix.activity.logic;

import com.valmetix.activity.controller.PostTask;
import com.valmetix.activity.helper.WelcomeHelper;
import com.valmetix.utils.ImageUtils;

import org.json.JSONObject;

public class SplashLoader {

	public SplashLoader(final WelcomeHelper helper) {
		new PostTask("paper/splash.json") {
			@Override
			protected void onPostExecute(JSONObject answer) {
				if (isOk(answer)) {
					JSONObject data = answer.optJSONObject("data");
					ImageUtils.loadBitmapOnlyWifi2(data.optString("logo"), helper.getLogoImage(), true);
					ImageUtils.loadBitmapOnlyWifi2(data.optString("image"), helper.getAdImage(), true);
					helper.setAdLink(data.optString("link"));
				}
			}
		}.execute();
	}
}
