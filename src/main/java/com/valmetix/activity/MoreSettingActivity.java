/*
 * Settings screen: reads the "autopush" and "notloadimg" flags from the default preferences into
 * fields and checkboxes, and lets taps on the two checkbox rows flip the stored flag, the field
 * and the box together. Listeners bound to this activity open the font size, feedback and about
 * entries or clear the cache. Cache clearing shows a progress dialog and runs in a separate
 * thread, and the font dialog preselects the stored "fontsize" index.
 */
package com.valmetix.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.android.pushservice.PushConstants;
import com.baidu.android.pushservice.PushManager;
import com.valmetix.R;
import com.valmetix.activity.helper.PaperInfo;
import com.valmetix.activity.helper.SettingHelper;
import com.valmetix.util.MetaDataUtil;

public class MoreSettingActivity extends BaseActivity {

	public static String PACKAGE_STATS_KEY = "PackageStats";
	public static int maxFontSize = 30;
	public static int maxAlpha = 255;
	private SettingHelper helper;
	private LinearLayout cacheLayout; // 缓存
	private LinearLayout feedbackLayout; // 意见反馈
	private LinearLayout fontLayout; // 字体设置
	private LinearLayout aboutLayout; // 关于
	TextView cacheSizeView;
	SharedPreferences settings;
	public String cacheVersion = "5";
	ProgressDialog progressDialog;
	private PaperInfo paperInfo;
	private CheckBox autoPushBox; // 自动推送
	private CheckBox notLoadImgBox; // 无图模式
	private boolean autoPush; // 为了获取系统的配置文件
	private boolean notLoadImg; // 为了获取系统的配置文件
	private ImageView backImage;

	/**
	 * Built when the activity object is constructed on the main thread, so messages sent to it are
	 * handled on the UI thread.
	 */
	Handler uiHandler = new SettingHandler(this);

	/**
	 * Handles the two checkbox rows by id; any other view id does nothing. Field, box and stored
	 * value agree after each tap: for example, with autopush stored as false, a tap checks the
	 * box, starts push work, stores true and sets the field to true.
	 */
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.cblayout_one:
			if (!autoPush) {
				autoPushBox.setChecked(true);
				PushManager.startWork(getApplicationContext(),
						PushConstants.LOGIN_TYPE_API_KEY,
						MetaDataUtil.getMetaValue(this, "api_key"));
				settings.edit().putBoolean("autopush", true).commit();
				autoPush = !autoPush;
			} else {
				autoPushBox.setChecked(false);
				PushManager.stopWork(this);
				settings.edit().putBoolean("autopush", false).commit();
				autoPush = !autoPush;
			}
			break;
		case R.id.cblayout_two:
			if (!notLoadImg) {
				settings.edit().putBoolean("notloadimg", true).commit();
				notLoadImg = !notLoadImg;
				notLoadImgBox.setChecked(true);
			} else {
				settings.edit().putBoolean("notloadimg", false).commit();
				notLoadImgBox.setChecked(false);
				notLoadImg = !notLoadImg;
			}
			break;
		default:
			break;
		}
	}

	public final void showFontSizeDialog() {
		AlertDialog.Builder builder;
		final String[] fontsizes = { 
				getString(R.string.big), 
				getString(R.string.middle),
				getString(R.string.small), 
				getString(R.string.superbig) };
		// The stored value is used as the checked index: 0 big, 1 middle, 2 small, 3 superbig, so
		// the default 2 preselects small.
		int size = settings.getInt("fontsize", 2);
		builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.fontsize_choose);
		builder.setSingleChoiceItems(fontsizes, size,
				new FontSizeChoiceListener(this));
		AlertDialog fontSizeDialog = builder.create();
		fontSizeDialog.show();
	}

	public final void clearCache() {
		// The dialog is indeterminate and cancelable, and the clearing runs on its own thread so
		// the UI thread stays free.
		progressDialog = ProgressDialog.show(MoreSettingActivity.this, "",
				getString(R.string.clearing), true, true);
		progressDialog.show();
		new ClearCacheThread(this).start();
	}

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.more_setting_layout);
		Intent intent = getIntent();
		paperInfo = (PaperInfo) intent.getSerializableExtra("mainAct");
		helper = new SettingHelper(this);
		// Only valid after super.onCreate, which loads the preferences returned here.
		settings = getSharedPrefs();
		backImage = helper.getBackImage();
		fontLayout = helper.getFontLayout();
		cacheLayout = helper.getCacheLayout();
		feedbackLayout = helper.getFeedbackLayout();
		cacheSizeView = helper.getCacheSizeView();
		aboutLayout = helper.getAboutLayout();
		autoPushBox = helper.getAutoPushBox();
		notLoadImgBox = helper.getNotLoadImgBox();
		autoPush = settings.getBoolean("autopush", true);
		if (autoPush) {
			autoPushBox.setChecked(true);
		} else {
			autoPushBox.setChecked(false);
		}
		notLoadImg = settings.getBoolean("notloadimg", false);
		if (notLoadImg) {
			notLoadImgBox.setChecked(true);
		} else {
			notLoadImgBox.setChecked(false);
		}
		cacheLayout.setOnClickListener(new ClearCacheClickListener(this));
		fontLayout.setOnClickListener(new FontLayoutClickListener(this));
		feedbackLayout.setOnClickListener(new FeedbackLayoutClickListener(this));
		aboutLayout.setOnClickListener(new AboutLayoutClickListener(this));
	}

}
