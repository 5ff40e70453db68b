/*
 * Shows the about screen: it fills a text view with the app's version name from StringUtil and
 * closes itself when the button is pressed, returning to whichever screen started it.
 */
package com.valmetix.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.valmetix.R;
import com.valmetix.util.StringUtil;

public class About extends BaseActivity {
	
	private Button backButton;
	
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.about_layout);
		backButton = (Button)findViewById(R.id.mainsetting_bt);
		((TextView) findViewById(R.id.about_version)).setText(StringUtil.getVersionName(this));
		backButton.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				finish();
			}
			
		});
	}

}
