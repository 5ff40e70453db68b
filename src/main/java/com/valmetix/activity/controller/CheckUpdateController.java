/*
 * Asks for the version check with the installed version name. When the answer's data has update
 * "1", it shows a dialog whose positive button opens the data's url in the system browser. Other
 * outcomes stay silent unless mode is "unauto". A toast then tells a failed check from an
 * up-to-date one.
 */
package com.valmetix.activity.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.valmetix.util.StringUtil;
import com.valmetix.utils.IntentUtils;

import org.json.JSONObject;

/** Offers the download of a newer version; asked from the menu ("unauto") it also says when there is none. */
public class CheckUpdateController {

	private final Activity activity;
	private final String action;

	public CheckUpdateController(Activity activity, String action) {
		this.activity = activity;
		this.action = action;
	}

	public void getData(final String mode) {
		// The constructor's action names the request, and the version name is sent as "version".
		new WebTask(action, "version", StringUtil.getVersionName(activity)) {
			@Override
			protected void done(JSONObject answer) {
				// WebTask passes null for a missing or refused answer, so data is null then and
				// also when "data" is absent.
				final JSONObject data = answer == null ? null : answer.optJSONObject("data");
				if (data != null && "1".equals(data.optString("update"))) {
					new AlertDialog.Builder(activity).setTitle("发现新版本 " + data.optString("version"))
							.setMessage(data.optString("desc"))
							.setPositiveButton("下载", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									IntentUtils.callSystemBrowser(data.optString("url"), "", activity);
								}
							})
							.setNegativeButton("以后再说", null).show();
				} else if ("unauto".equals(mode)) {
					// A null data picks the first message; a data without update "1" picks the
					// second.
					Toast.makeText(activity, data == null ? "检查更新失败" : "当前已是最新版本", Toast.LENGTH_SHORT).show();
				}
			}
		}.execute();
	}
}
