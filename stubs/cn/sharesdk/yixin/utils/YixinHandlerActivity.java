package cn.sharesdk.yixin.utils;

import android.app.Activity;
import android.os.Bundle;

/** Stand-in for the Yixin sharing SDK's callback screen: hands the message it is started with to onReceiveMessageFromYX, then ends. */
public class YixinHandlerActivity extends Activity {

	public static final String EXTRA_MESSAGE = "yx_message";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onReceiveMessageFromYX((YXMessage) getIntent().getSerializableExtra(EXTRA_MESSAGE));
		finish();
	}

	public void onReceiveMessageFromYX(YXMessage msg) {
	}
}
