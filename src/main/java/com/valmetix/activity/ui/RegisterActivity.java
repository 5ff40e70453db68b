package com.valmetix.activity.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.valmetix.activity.fragment.RegisterEmailFragment;
import com.valmetix.activity.fragment.RegisterPhoneFragment;

/**
 * Registration: the email form, and the phone form in its place after a tap on the switch button.
 */
public class RegisterActivity extends FragmentActivity implements View.OnClickListener {

	private Button switchBtn;
	private boolean phone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		switchBtn = new Button(this);
		switchBtn.setOnClickListener(this);
		root.addView(switchBtn);
		FrameLayout frame = new FrameLayout(this);
		frame.setId(android.R.id.tabcontent);
		root.addView(frame);
		setContentView(root);
		onClick(switchBtn);
	}

	/** Shows the other form (the email form first). */
	@Override
	public void onClick(View v) {
		getSupportFragmentManager().beginTransaction()
				.replace(android.R.id.tabcontent, phone ? new RegisterPhoneFragment() : new RegisterEmailFragment()).commit();
		switchBtn.setText(phone ? "邮箱注册" : "手机注册");
		phone = !phone;
	}
}
