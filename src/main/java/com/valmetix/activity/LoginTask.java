/*
 * Posts the name and password to user/login.json and acts on the reply on the login screen that
 * started the task.
 */
package com.valmetix.activity;

import android.view.View;
import android.widget.Toast;

import com.valmetix.activity.controller.PostTask;
import com.valmetix.manager.UserManager;

import org.json.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.Charset;

/**
 * Logs in with the GBK-encoded name and password; on success stores the user and closes the
 * login screen, otherwise says why and leaves it open.
 */
public class LoginTask extends PostTask {

	private final RmLoginActivity activity;
	private final String userName;
	private final String password;

	public LoginTask(RmLoginActivity activity, String userName, String password) {
		// The name and password go into the post as given; they are decoded from GBK only when the
		// user is stored below.
		super("user/login.json", "username", userName, "password", password);
		this.activity = activity;
		this.userName = userName;
		this.password = password;
	}

	@Override
	protected void onPostExecute(JSONObject answer) {
		// The progress bar is hidden first, so it goes away whatever the outcome.
		activity.progressBar.setVisibility(View.GONE);
		// A null answer gets the network error toast, kept apart from the wrong-login toast for a
		// refused login.
		if (answer == null) {
			Toast.makeText(activity, R.string.error_web_notify_text, Toast.LENGTH_SHORT).show();
		} else if (isOk(answer)) {
			// The user's id and token come from the reply's data object, while the stored name and
			// password are the decoded forms of what was sent.
			JSONObject user = answer.optJSONObject("data");
			Charset gbk = Charset.forName("GBK");
			UserManager.saveUser(user.optString("userid"), URLDecoder.decode(userName, gbk),
					URLDecoder.decode(password, gbk), user.optString("token"), activity);
			activity.finish();
		} else {
			Toast.makeText(activity, R.string.login_wrong, Toast.LENGTH_SHORT).show();
		}
	}
}
