/*
 * Takes a user name and password and starts a LoginTask with both values encoded as GBK, while the
 * cancel button closes the screen. The extras naming where the login came from and what to share
 * are kept in package-visible fields.
 */
package com.valmetix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.valmetix.util.StringUtil;

public class RmLoginActivity extends BaseActivity implements View.OnClickListener {

	private EditText userNameEdit;

	private EditText passwordEdit;

	private Button loginButton;

	private Button cancelButton;

	String shareContent;
	String sharePicture;

	String loginFrom;

	ProgressBar progressBar;

	@Override
	public void onClick(View v) {
		// The activity is the listener for both buttons, so any view other than the login button
		// is treated as cancel.
		if (v == loginButton) {
			String userName = userNameEdit.getText().toString();
			String password = passwordEdit.getText().toString();

			// If either field is empty, it stops here with a toast and no request is made.
			if (StringUtil.isEmpty(userName) || StringUtil.isEmpty(password)) {
				Toast.makeText(this, R.string.login_error_tips, Toast.LENGTH_SHORT).show();
			} else {
				// Any exception from encoding or from starting the task shows the encoding error
				// toast instead.
				try {
					this.progressBar.setVisibility(View.VISIBLE);
					String encodedName = StringUtil.encode(userName, "gbk");
					String encodedPassword = StringUtil.encode(password, "gbk");
					LoginTask task = new LoginTask(this, encodedName, encodedPassword);
					task.execute();
				} catch (Exception e) {
					Toast.makeText(this, R.string.encode_error_tips, Toast.LENGTH_SHORT).show();
				}
			}

		} else {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rm_login);
		this.loginFrom = this.getIntent().getStringExtra("wy_login_from");
		this.shareContent = this.getIntent().getStringExtra("share_content");
		this.sharePicture = this.getIntent().getStringExtra("share_picture");
		this.loginButton = (Button) this.findViewById(R.id.wy_login_ok);
		this.loginButton.setOnClickListener(this);
		this.cancelButton = (Button) this.findViewById(R.id.wy_login_cancel);
		this.cancelButton.setOnClickListener(this);
		this.userNameEdit = (EditText) this.findViewById(R.id.wy_username_edit);
		this.passwordEdit = (EditText) this.findViewById(R.id.wy_password_edit);
		this.progressBar = (ProgressBar) this.findViewById(R.id.wy_login_progree);

	}

}
