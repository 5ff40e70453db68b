package com.valmetix.activity.ui;

/** Opened with the same extra (name) as XinWenBaoLiaoActivity, for the same message board. */
public class WeiBoHuDongActivity extends XinWenBaoLiaoActivity {
}
