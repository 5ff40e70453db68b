package com.valmetix.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.valmetix.http.HttpBot;
import com.valmetix.manager.UserManager;

import org.json.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * Logs in with the GBK-encoded name and password; on success stores the user and closes the
 * login screen, otherwise says why and leaves it open.
 */
public class LoginTask extends AsyncTask<Void, Void, JSONObject> {

	private final RmLoginActivity activity;
	private final String userName;
	private final String password;

	public LoginTask(RmLoginActivity activity, String userName, String password) {
		this.activity = activity;
		this.userName = userName;
		this.password = password;
	}

	@Override
	protected JSONObject doInBackground(Void... params) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("username", userName);
		map.put("password", password);
		try {
			return new JSONObject(HttpBot.getInstance().post("http://www.newsapp.example:81/i/user/login.json", map));
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(JSONObject answer) {
		activity.progressBar.setVisibility(View.GONE);
		if (answer == null) {
			Toast.makeText(activity, R.string.error_web_notify_text, Toast.LENGTH_SHORT).show();
		} else if ("1".equals(answer.optString("result"))) {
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
