/*
 * Builds the phone registration form. The form sends an SMS code and then submits phone, code and
 * password through a RegisterWebController. A click on the send-code button needs a valid phone
 * and a ClickFilter that allows the click. It then starts a 120-second TimeCount and posts the
 * message. The TimeCount keeps the button unclickable and shows the seconds left, then restores it
 * on finish. Commit also needs a non-empty code, and the checkbox enables or disables the commit
 * button just as in the email form. The timer is cancelled when the view is destroyed.
 */
package com.valmetix.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.valmetix.activity.R;
import com.valmetix.activity.controller.RegisterWebController;
import com.valmetix.activity.ui.ProtocolActivity;
import com.valmetix.activity.ui.RegisterActivity;
import com.valmetix.utils.CheckUtils;
import com.valmetix.utils.ClickFilter;
import com.valmetix.utils.StringUtils;

public class RegisterPhoneFragment extends Fragment implements View.OnClickListener{

	private AutoCompleteTextView mPhone;
	private Button mMessage;
	private EditText mCode;
	private EditText mPassword;
	private EditText mRePassword;
	private TextView mProtocolView;
	private Button mCommitView;
	/**
	 * Throttles the send-code button to one accepted click per 120 seconds, matching the countdown
	 * length.
	 */
	private ClickFilter mClickFilter;
	private String phone;
	private String code;
	private String password;
	private String rePassword;
	/**
	 * Counts down 120 s in 1 s ticks while the send-code button is locked.
	 */
	private TimeCount time;
	private RegisterWebController controller;
	private CheckBox cb;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.register_phone_layout,null);
		mPhone=(AutoCompleteTextView) view.findViewById(R.id.register_phone);
		mMessage=(Button) view.findViewById(R.id.register_message);
		mCode=(EditText) view.findViewById(R.id.register_phone_message);
		mPassword=(EditText) view.findViewById(R.id.register_phone_password);
		mRePassword=(EditText) view.findViewById(R.id.register_phone_repassword);
		mProtocolView=(TextView) view.findViewById(R.id.register_phone_protocol);
		mCommitView=(Button) view.findViewById(R.id.register_phone_commit);
		cb=(CheckBox) view.findViewById(R.id.register_phone_cb);
		String textHint = String.format(getString(R.string.user_register_links_hint_text),"示例新闻");
        mProtocolView.setText(textHint);
        // Both windows are 120,000 ms, so the filter and the visible countdown expire together.
        mClickFilter=new ClickFilter(1000 * 120);
        time=new TimeCount(1000 * 120, 1000);
        mCommitView.setOnClickListener(this);
        mProtocolView.setOnClickListener(this);
        mMessage.setOnClickListener(this);
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					mCommitView.setEnabled(true);
					mCommitView.setClickable(true);
				}else{
					mCommitView.setEnabled(false);
					mCommitView.setClickable(false);
				}
			}
		});
        
        // Created eagerly here, unlike the email form, because both the send-code and commit paths
        // use it; the cast requires a RegisterActivity host.
        controller=new RegisterWebController((RegisterActivity)getActivity());
		return view;
	}
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.register_message:
			phone=mPhone.getText().toString();
			// An invalid phone shows the toast and starts neither the timer nor the request.
			if(StringUtils.isPhoneRight(phone)){
				if(mClickFilter.isClickable()){
					// The countdown starts before the request is posted, so the button locks even
					// if sending later fails.
					time.start();
					doSendMessage();
				}
			}else{
				Toast.makeText(getActivity(), "格式不正确", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.register_phone_protocol:
			Intent intent=new Intent(getActivity(),ProtocolActivity.class);
			intent.putExtra("intent_name", "register");
			startActivity(intent);
			getActivity().overridePendingTransition(R.anim.common_in_from_right, R.anim.common_out_to_left);
			break;
		case R.id.register_phone_commit:
			phone=mPhone.getText().toString();
			code=mCode.getText().toString();
			password=mPassword.getText().toString();
			rePassword=mRePassword.getText().toString();
			// Besides the phone, password and repeat checks, the SMS code must be non-empty.
			if(StringUtils.isPhoneRight(phone)&&StringUtils.isPasswordRight(password)&&StringUtils.isRePasswordRight(password, rePassword)&&CheckUtils.isNoEmptyStr(code)){
				doCommit();
			}else{
				Toast.makeText(getActivity(), "格式不正确", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}
	/**
	 * Drives the send-code button's locked look; it needs mMessage to exist, which is why
	 * onDestroyView cancels it.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}
		@Override
		public void onFinish() {
			mMessage.setText(R.string.user_message);
			mMessage.setBackgroundResource(R.drawable.register_bg);
			mMessage.setClickable(true);
		}
		@Override
		public void onTick(long millisUntilFinished) {
			// Reapplied on every tick, so the button stays locked for the whole countdown.
			mMessage.setClickable(false);
			mMessage.setBackgroundResource(R.drawable.register_bg_p);
			// Integer division truncates; for example 45,300 ms left displays 45 followed by a
			// fixed suffix.
			mMessage.setText(millisUntilFinished / 1000 + "秒");
		}
	}
	@Override
	public void onDestroyView() {
		// Cancels the countdown before the views go away, so no later tick or finish touches a
		// destroyed button.
		time.cancel();
		super.onDestroyView();
	}
	private void doCommit(){
		// Passes 23 with an empty email, plus the phone, code and password read at commit time.
		controller.register(23,"",phone,code,password);
		}
	private void doSendMessage(){
		controller.postMessage(phone);
	}
}
