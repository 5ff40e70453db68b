/*
 * Receives messages passed to the share library's Yixin handler activity and does nothing with any
 * of them.
 */
package com.valmetix.activity.yxapi;

import cn.sharesdk.yixin.utils.YXMessage;
import cn.sharesdk.yixin.utils.YixinHandlerActivity;

public class YXEntryActivity extends YixinHandlerActivity{

	@Override
	public void onReceiveMessageFromYX(YXMessage msg) {
	}

}
