/*
 * Builds the email registration form and sends it to the server. Ticking the checkbox enables the
 * commit button, and unticking it disables the button. A commit click reads the three fields and
 * checks them with StringUtils. If every check passes, doCommit registers through a
 * RegisterWebController; otherwise a fixed toast is shown. The protocol text opens
 * ProtocolActivity with a slide-in transition.
 */
package com.valmetix.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import com.valmetix.utils.StringUtils;

public class RegisterEmailFragment extends Fragment implements View.OnClickListener{
	
	private AutoCompleteTextView mEmal;
	private EditText mPassword;
	private EditText mRePassword;
	private TextView mProtocolView;
	private Button mCommitView;
	/**
	 * Filled from the inputs on each commit click and read by doCommit, so they always hold the
	 * values from the latest click.
	 */
	private String email;
	private String password;
	private String rePassword;
	/**
	 * Created lazily on the first valid commit and reused for later commits.
	 */
	private RegisterWebController controller;
	private CheckBox cb;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.register_layout, null);
		mEmal = (AutoCompleteTextView) view.findViewById(R.id.register_email);
		mPassword = (EditText) view.findViewById(R.id.register_password);
		mRePassword = (EditText) view.findViewById(R.id.register_repassword);
		mProtocolView = (TextView) view.findViewById(R.id.register_protocol);
		mCommitView = (Button) view.findViewById(R.id.register_commit);
		cb=(CheckBox) view.findViewById(R.id.register_cb);
		// Fills the protocol hint's format placeholder with a fixed string before showing it.
		String textHint = String.format(getString(R.string.user_register_links_hint_text),"示例新闻");
        mProtocolView.setText(textHint);
		mCommitView.setOnClickListener(this);
		mProtocolView.setOnClickListener(this);
		// The checkbox is the only thing that toggles the commit button, keeping both enabled and
		// clickable in step with the tick.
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
		return view;
	}
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.register_commit:
			email=mEmal.getText().toString();
			password=mPassword.getText().toString();
			rePassword=mRePassword.getText().toString();
			// All three checks must pass: the email format, the password rule, and the repeat
			// matching the password; any one failure shows the toast instead.
			if(StringUtils.isEmailRight(email)&&StringUtils.isPasswordRight(password)&&StringUtils.isRePasswordRight(password, rePassword)){
				doCommit();
			}else{
				Toast.makeText(getActivity(), "格式不正确", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.register_protocol:
			Intent intent=new Intent(getActivity(),ProtocolActivity.class);
			// The "register" extra tells ProtocolActivity which caller opened it.
			intent.putExtra("intent_name", "register");
			startActivity(intent);
			getActivity().overridePendingTransition(R.anim.common_in_from_right, R.anim.common_out_to_left);
			break;
		default:
			break;
		}
	}
	private void doCommit(){
		
		if (controller == null) {
			
			// The cast requires the host activity to be a RegisterActivity.
			controller = new RegisterWebController((RegisterActivity)getActivity());
		}
		
		// Sends 22 with the email and the password, with empty phone and code; the phone fragment
		// sends 23 with an empty email instead.
		controller.register(22,email,"","",password);
	}
}
