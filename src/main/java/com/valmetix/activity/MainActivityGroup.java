/*
 * Main container screen: an ActivityGroup that embeds child screens through PaperInfo, starting
 * with HomePageActivity, next to a sliding horizontal scroll view, a pull-to-refresh list and tab
 * buttons. onCreate builds PaperInfo and MainHelper, wires the tabs and the refresh listener,
 * marks the app as running, logs in automatically and, if the "autopush" preference allows, starts
 * the push service. The back key is intercepted either to slide the scroll view or, at certain
 * scroll states, to exit after a second press within 2.5 seconds.
 */
package com.valmetix.activity;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.baidu.android.pushservice.PushConstants;
import com.baidu.android.pushservice.PushManager;
import com.valmetix.R;
import com.valmetix.activity.helper.MainHelper;
import com.valmetix.activity.helper.PaperInfo;
import com.valmetix.activity.listener.FirstTabButtonClickListener;
import com.valmetix.activity.listener.TabClickListener;
import com.valmetix.activity.loader.AutoLoginLoader;
import com.valmetix.activity.loader.MainDataLoader;
import com.valmetix.activity.view.SlideHorizontalScrollView;
import com.valmetix.common.MyApplication;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valmetix.util.MetaDataUtil;

@SuppressWarnings("deprecation")
public class MainActivityGroup extends ActivityGroup {

	PaperInfo paperInfo;
	private AutoLoginLoader autoLoader;
	private PullToRefreshListView listView;
	private Button firstTabButton;
	private Button secondTabButton;
	private RelativeLayout firstTab;
	private RelativeLayout secondTab;
	private RelativeLayout thirdTab;
	private RelativeLayout fourthTab;
	MainDataLoader loader;
	MainHelper helper;
	SlideHorizontalScrollView slideScrollView;
	private SharedPreferences preferences;
	/**
	 * Set by the first exit request and cleared by the delayed reset; a back press that reaches
	 * exitApp while it is true ends the process.
	 */
	boolean exitPending = false;
	MyApplication myApplication;
	public TabClickListener clickListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_layout);
		paperInfo = new PaperInfo(this);
		preferences = paperInfo.getPreferences();
		myApplication = paperInfo.getMyApplication();
		slideScrollView = paperInfo.getSlideScrollView();
		slideScrollView.setPaperInfo(paperInfo);
		helper = new MainHelper(this);
		listView = paperInfo.getListView();
		listView.setOnRefreshListener(new MainRefreshListener(this));
		firstTabButton = paperInfo.getFirstTabButton();
		secondTabButton = paperInfo.getSecondTabButton();
		firstTab = paperInfo.getFirstTab();
		secondTab = paperInfo.getSecondTab();
		thirdTab = paperInfo.getThirdTab();
		fourthTab = paperInfo.getFourthTab();
		firstTabButton.setOnClickListener(new FirstTabButtonClickListener(paperInfo));
		secondTabButton.setOnClickListener(new SecondTabButtonClickListener(this));
		clickListener = new TabClickListener(paperInfo);
		firstTab.setOnClickListener(clickListener);
		secondTab.setOnClickListener(clickListener);
		thirdTab.setOnClickListener(clickListener);
		fourthTab.setOnClickListener(clickListener);
		paperInfo.showActivity("Home", HomePageActivity.class, "sx");
		// NewsDetailActivity checks this flag to decide whether closing a detail screen must
		// relaunch this group; exitApp clears it.
		myApplication.setMainRunning(true);
		if (autoLoader == null) {
			autoLoader = new AutoLoginLoader(paperInfo);
		}
		autoLoader.login("auto");
		// The preference defaults to true, so push starts unless it was turned off;
		// MoreSettingActivity writes a key of the same name.
		if (preferences.getBoolean("autopush", true)) {
			try {
				PushManager.startWork(getApplicationContext(),
						PushConstants.LOGIN_TYPE_API_KEY,
						MetaDataUtil.getMetaValue(getApplicationContext(),
								"api_key"));
			} catch (Exception e) {

			}
		}

	}

	@Override
	protected void onDestroy() {
		System.exit(0);
		super.onDestroy();
	}

	/**
	 * Builds the data loader on the first call and reruns the same loader on every later call.
	 */
	public final void startLoader() {
		if (loader == null) {
			loader = new MainDataLoader(paperInfo, helper);
		}
		loader.load();
	}

	public final PaperInfo getMainActivityData() {
		return paperInfo;
	}

	// Called once the exit confirmation delay has passed
	static void resetExitPending(MainActivityGroup group) {
		group.exitPending = false;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean flag = true;
		// Only the key-down of Back is consumed here; its key-up and all other keys go through the
		// normal dispatch.
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			int offset = slideScrollView.getScrollState();
			// On the home child, state 100 starts exit and any other state is passed to slideTo as
			// is; on any other child, state 0 starts exit, 100 calls slideTo(0) and everything
			// else calls slideTo(1).
			if (paperInfo.getCurrentActivity() instanceof HomePageActivity) {
				if (offset == 100) {
					exitApp();
				} else {
					slideScrollView.slideTo(offset);
				}
			} else {
				if (offset == 0) {
					exitApp();
				} else if (offset == 100) {
					slideScrollView.slideTo(0);
				} else {
					slideScrollView.slideTo(1);
				}
			}

		} else {
			flag = super.dispatchKeyEvent(event);
		}
		return flag;
	}

	private void exitApp() {
		// On the second press: finishes the embedded child if there is one, clears the running
		// flag, finishes the group and ends the process.
		if (exitPending) {
			Activity activity = getCurrentActivity();
			if (activity != null) {
				activity.finish();
			}
			myApplication.setMainRunning(false);
			finish();
			System.exit(0);
		} else {
			exitPending = true;
			Toast.makeText(this, R.string.press_back_confirm, Toast.LENGTH_SHORT).show();
			Handler handler = new Handler();
			// The posted runnable runs on the main thread after 2500 ms; a back press before then
			// takes the exit branch above.
			handler.postDelayed(new ExitResetRunnable(this), 2500);
		}
	}

}
