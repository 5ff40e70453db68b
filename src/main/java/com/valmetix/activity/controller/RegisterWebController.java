package com.valmetix.activity.controller;

import android.widget.Toast;

import com.valmetix.activity.R;
import com.valmetix.activity.ui.RegisterActivity;

import org.json.JSONObject;

/**
 * Registration against the news server: the SMS code request and the account itself.
 */
public class RegisterWebController {

	private final RegisterActivity activity;

	public RegisterWebController(RegisterActivity activity) {
		this.activity = activity;
	}

	/** type 22 registers the email, 23 the phone with its SMS code; success closes the screen. */
	public void register(int type, String email, String phone, String code, String password) {
		new PostTask("user/register.json", "type", String.valueOf(type), "email", email, "phone", phone, "code", code,
				"password", password) {
			@Override
			protected void onPostExecute(JSONObject answer) {
				show(answer, "注册成功");
				if (isOk(answer)) {
					activity.finish();
				}
			}
		}.execute();
	}

	public void postMessage(String phone) {
		new PostTask("user/sms.json", "phone", phone) {
			@Override
			protected void onPostExecute(JSONObject answer) {
				show(answer, "验证码已发送");
			}
		}.execute();
	}

	/** The success text, the server's reason for a refusal, or the data error when it did not answer. */
	private void show(JSONObject answer, String success) {
		String text = PostTask.isOk(answer) ? success
				: answer != null ? answer.optString("message") : activity.getString(R.string.error_data_message);
		Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
	}
}
