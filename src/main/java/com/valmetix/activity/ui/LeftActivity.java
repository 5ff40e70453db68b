/*
 * Base screen that attaches a sliding menu to each side of the window. It fills the left menu with
 * channels and routes taps on them to other screens. It also gives subclasses progress-dialog,
 * toast, push-toggle and double-back exit helpers. onCreate runs startup work (push registration,
 * update check, cover and paper-history fetches) only while the App first-toast flag is set, then
 * clears it; the menus are built on every creation. Left channels come from a cached file, else
 * from assets, and are then fetched from the web until one non-empty result is shown and saved.
 */
package com.valmetix.activity.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.tencent.android.tpush.XGPro;
import com.tencent.android.tpush.XGPushManager;
import com.umeng.analytics.MobclickAgent;
import com.valmetix.action.file.SaveTopChannelByFile;
import com.valmetix.action.web.GetTopChannelByWeb;
import com.valmetix.activity.About;
import com.valmetix.activity.BaseActivity;
import com.valmetix.activity.FavoriteActivity;
import com.valmetix.activity.R;
import com.valmetix.activity.RmrbPageActivity;
import com.valmetix.activity.controller.CheckUpdateController;
import com.valmetix.activity.controller.CoverWebController;
import com.valmetix.activity.controller.PaperHistoryWebController;
import com.valmetix.activity.mypub.MyActivityManager;
import com.valmetix.activity.widget.MenuView;
import com.valmetix.base.App;
import com.valmetix.controller.ActionController;
import com.valmetix.controller.IResultListener;
import com.valmetix.entry.CollectionItem;
import com.valmetix.entry.TopChannel;
import com.valmetix.http.HttpRequestUtils;
import com.valmetix.manager.PeopleUpdateManager;
import com.valmetix.manager.PushSettingManager;
import com.valmetix.manager.SettingManager;
import com.valmetix.manager.TopChannelManager;
import com.valmetix.manager.UserManager;
import com.valmetix.utils.CheckUtils;
import com.valmetix.utils.DeviceParameter;
import com.valmetix.utils.FileUtils;
import com.valmetix.utils.ImageUtils;
import com.valmetix.utils.IntentUtils;
import com.valmetix.utils.PreferenceUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LeftActivity extends BaseActivity implements View.OnClickListener{

	/**
	 * Time of the last back press that showed the exit toast. Starting at 0 makes the first press
	 * always show the toast.
	 */
	private long exitTime = 0;
	/**
	 * Window in milliseconds within which a second back press exits the app.
	 */
	private long APP_EXIT_TIMER = 2*1000;
	
	protected SlidingMenu lsm;
	protected SlidingMenu rsm;
	protected MenuView menuView;
	protected TextView tvTitle;
	
	/********************* FindViews *******************/
	protected ImageView mAvatarView;
	protected TextView mLoginView;
	
	/**
	 * Both controllers are created lazily on first use and reused for later fetches.
	 */
	private CoverWebController coverController;
	private PaperHistoryWebController hisController;
	
	/**
	 * Mirrors the push-enabled value stored in SettingManager; setRightListener and push() refresh
	 * it from there before acting.
	 */
	private boolean isOpenPush;
	private ImageView mPushImg;//推送
	
	MyActivityManager exitM;//退出处理
	protected HttpRequestUtils httpRequest;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Used by synchCollection's background request.
		httpRequest = new HttpRequestUtils();

		// The App singleton flag is cleared once this block runs, so later LeftActivity subclasses
		// created in the same process skip this work.
		if(App.getInstance().isFirstToast()){
			UserManager.setFirstInstall(getApplicationContext());

			App.getInstance().setAppRunning(true);

			initPush();
			PeopleUpdateManager.getInstance().checkUpdate(this);
			ImageUtils.copyImageToSdcard(this);
			getPaperHistory();
			getCoverData();
			
			App.getInstance().setFirstToast(false);
		}


		// Unlike the block above, the menus, the left channel list and the push icon are set up on
		// every creation.
		getSlidingMenu();
		getLeftMenu();
		setRightListener();
		// 退出程序
		exitM = MyActivityManager.getInstance();//初始化退出处理
		// The weak reference returned here is kept so onDestroy can remove this activity from the
		// App's list.
		reference = exitM.addActivity(this);


	}

	/*********************右侧侧滑菜单*******************/
	/**
	 * 初始化推送
	 */
	private void initPush(){
		// Push is registered only when the stored setting is on; a failure in XGPro.enableXGPro is
		// ignored and registration still goes ahead.
		if(SettingManager.getPushEnabled(this)){
			try {
				XGPro.enableXGPro(this,true);
			} catch (Exception e) {}
			XGPushManager.registerPush(this);
		}
	}

	public void setRightListener(){
		// Only sets the push icon to match the stored setting; taps on the icon reach push()
		// through onClick.
		mPushImg = (ImageView) findViewById(R.id.pushImg);//推送
		isOpenPush = SettingManager.getPushEnabled(this);
		if(isOpenPush){
			mPushImg.setImageDrawable(getResources()
					.getDrawable(R.drawable.on));
		}else{
			mPushImg.setImageDrawable(getResources()
					.getDrawable(R.drawable.off));
		}
	}

	//接受通知
	private void push(){
		// Toggles from the stored value, not from the field. For example, stored true becomes
		// false, the icon shows off and push is stopped, and a stored false does the reverse.
		isOpenPush = SettingManager.getPushEnabled(this);
		if(isOpenPush){
			SettingManager.setPushEnabled(false, this);
			mPushImg.setImageDrawable(getResources()
					.getDrawable(R.drawable.off));
			isOpenPush = false;
			PushSettingManager.stopPush(this);
		}else{
			SettingManager.setPushEnabled(true, this);
			mPushImg.setImageDrawable(getResources()
					.getDrawable(R.drawable.on));
			isOpenPush = true;
			PushSettingManager.startPush(this);
		}
	}

	private WeakReference<Activity> reference;
	@Override
	protected void onDestroy() {
		super.onDestroy();

		((App) getApplication()).removeActivity(reference);
	}

	/**
	 * dialog
	 */
	protected static final int DIALOG_DEFAULT = 1;
	protected ProgressDialog progressDialog;

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
			case DIALOG_DEFAULT:
				// Android calls this only the first time showDialog uses an id, so progressDialog
				// is set once and the show methods update its message afterwards.
				progressDialog = new ProgressDialog(this);
				progressDialog.setMessage(getString(R.string.processing));
				dialog = progressDialog;
				break;
		}
		return dialog;
	}

	protected void showDefaultDialog(int resId) {
		// Any exception from showing the dialog or setting its message is swallowed, so a failure
		// shows nothing.
		try {
			showDialog(DIALOG_DEFAULT);
			progressDialog.setMessage(getString(resId));
		} catch (Exception e) {
		}
	}

	protected void showDefaultDialog(String res) {
		try {
			showDialog(DIALOG_DEFAULT);
			progressDialog.setMessage(res);
		} catch (Exception e) {
		}
	}

	protected void dismissDefaultDialog() {
		try{
			// dismissDialog throws IllegalArgumentException if the dialog was never shown through
			// showDialog; the catch makes that a no-op.
			dismissDialog(DIALOG_DEFAULT);
		}catch (Exception e) {}
	}

	@Override
	public void toast(int resourceId) {
		IntentUtils.displayMsg(resourceId, this);
	}

	@Override
	public void toast(String msg) {
		IntentUtils.displayMsg(msg, this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// MobclickAgent.onPause and onResume are called in pairs so the analytics session matches
		// the activity's visibility.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * 同步收藏缓存
	 */
	public void synchCollection(){

		// The collection request runs off the UI thread, and the file is written in onPostExecute
		// on the UI thread. A null result (the request failed) leaves the cache file as it is.
		// Returned items are marked updateState 1.
		new AsyncTask<Void, Void, ArrayList<CollectionItem>>() {
			@Override
			protected ArrayList<CollectionItem> doInBackground(Void... params) {
				return httpRequest.getUserCollectionsByWeb(LeftActivity.this);
			}

			@Override
			protected void onPostExecute(ArrayList<CollectionItem> result) {
				super.onPostExecute(result);
				// A non-null empty list skips the loop but still reaches serializeObject, so the
				// cache file is overwritten with an empty list.
				if(result != null){
					if(!CheckUtils.isEmptyList(result)){
						for(int i=0; i<result.size(); i++){
							result.get(i).setUpdateState(1);//同步过的数据
						}
					}
				}else{
					return;
				}

				FileUtils.serializeObject(FavoriteActivity.path, result);
			}

		}.execute();
	}

	/**
	 * 解决嵌套scrollView与listVIew错位问题
	 *
	 * @param listView
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		// 获取ListView对应的Adapter
		if (listView != null) {
			ListAdapter listAdapter = listView.getAdapter();
			// A null ListView or an adapter that is null leaves the height unchanged.
			if (listAdapter == null) {
				return;
			}
			int totalHeight = 0;
			for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
				// listAdapter.getCount()返回数据项的数目
				View listItem = listAdapter.getView(i, null, listView);
				listItem.measure(0, 0); // 计算子项View 的宽高
				totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
			}

			ViewGroup.LayoutParams params = listView.getLayoutParams();
			// measure(0, 0) measures each item with unspecified size. The height is the item total
			// plus one divider per gap. For example, 3 items of 100 px with a 2 px divider give
			// 300 + 2*2 = 304, and no items give 0.
			params.height = totalHeight
					+ (listView.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0));
			// listView.getDividerHeight()获取子项间分隔符占用的高度
			// params.height最后得到整个ListView完整显示需要的高度
			listView.setLayoutParams(params);
		}
	}

	@Override
	public void checkNewWork() {
		// Only shows a message when there is no network and returns nothing, so callers still go
		// on.
		if (!DeviceParameter.isNetworkConnected()) {
			IntentUtils.displayMsg(R.string.error_web_notify_text, this);
		}
	}


	/**
	 * 双左右侧滑菜单
	 */
	public void getSlidingMenu(){
		rsm = new SlidingMenu(this);//右侧侧滑栏

		lsm = new SlidingMenu(this);//左侧侧滑栏
		// The behind offset is the width of content left showing when the menu opens. For example,
		// on a 1080 px screen 1080 * 0.36 = 388.8 is cast to 388 px.
		lsm.setBehindOffset((int) (DeviceParameter.getScreenWidth() * 0.36));//设置SlidingMenu菜单的宽度
		lsm.setFadeEnabled(false);//设置SlidingMenu菜单的是否渐变色
		lsm.setBehindScrollScale(0.25f);//设置SlidingMenu菜单滑动时的滚动比例
		lsm.setFadeDegree(0.90F);
		lsm.setBackgroundColor(getResources().getColor(R.color.left_drawer));//设置背景颜色
		lsm.setBehindCanvasTransformer(new SlidingMenu.CanvasTransformer() {
			public void transformCanvas(Canvas canvas, float percentOpen) {
				// The scale grows from 0.90 when closed to 1.00 when fully open; at half open it
				// is 0.95.
				float scale = (float) (percentOpen * 0.10 + 0.90);
				canvas.scale(scale, scale, (-canvas.getWidth() / 2),
						canvas.getHeight() / 2); //设置SlidingMenu菜单View动画
			}
		});
		lsm.setShadowWidth(6);//SlidingMenu菜单阴影宽度
		lsm.setMode(SlidingMenu.LEFT); //设置滑动模式，此处为左边滑动
		lsm.setShadowDrawable(R.drawable.bg_slidingmenu_shalow);//SlidingMenu菜单阴影图片
		// SLIDING_WINDOW attaches the menu to the whole window, so the title area slides with the
		// content.
		lsm.attachToActivity(this, SlidingMenu.SLIDING_WINDOW);
		lsm.setMenu(R.layout.first_slidingmenu);

		rsm.setBehindOffset((int)(DeviceParameter.getScreenWidth() * 0.36));
		rsm.setFadeEnabled(false);
		rsm.setBehindScrollScale(0.25f);
		rsm.setFadeDegree(0.25f);
		rsm.setBackgroundColor(getResources().getColor(R.color.left_drawer));
		rsm.setBehindCanvasTransformer(new SlidingMenu.CanvasTransformer(){

			public void transformCanvas(Canvas canvas, float percentOpen) {
				float scale = (float) (percentOpen * 0.10 + 0.90);
				canvas.scale(scale, scale, (-canvas.getWidth() / 2),
						canvas.getHeight() / 2);
			}
		});
		//一侧菜单打开时禁止另一侧菜单滑动,关闭时恢复
		rsm.setOnOpenedListener(new SlidingMenu.OnOpenedListener() {

			@Override
			public void onOpened() {
				// TOUCHMODE_NONE stops the left menu from being swiped open while the right one is
				// open.
				lsm.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
			}
		});

		rsm.setOnClosedListener(new SlidingMenu.OnClosedListener() {

			@Override
			public void onClosed() {
				// Restores margin mode, where the left menu opens only by dragging from the screen
				// edge rather than from anywhere.
				lsm.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
			}
		});

		lsm.setOnOpenedListener(new SlidingMenu.OnOpenedListener() {

			@Override
			public void onOpened() {
				rsm.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
			}
		});

		lsm.setOnClosedListener(new SlidingMenu.OnClosedListener() {

			@Override
			public void onClosed() {
				rsm.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
			}
		});

		rsm.setMode(SlidingMenu.RIGHT);
		// The right menu is attached to the same activity window as the left one, after the
		// cross-locking listeners are set.
		rsm.attachToActivity(this, SlidingMenu.SLIDING_WINDOW);
		rsm.setMenu(R.layout.second_slidingmenu);
		rsm.setShadowWidth(6);
		rsm.setShadowDrawable(R.drawable.bg_slidingmenur_shalow);
	}


	private MenuView.ClickActionListener actionListener;
	private void getLeftMenu(){
		// Any exception during setup is swallowed, so a failure partway through leaves the menu
		// without data and no message.
		try{
			actionListener = new MenuView.ClickActionListener() {
				@Override
				public void viewOnClick(TopChannel channel) {
					String name = channel.getName();
					String menuType = channel.getMenu_type();
					String tagId = channel.getId();
					String eName = channel.getE_name();
					// Routes by menu_type. Article channels branch again on children show type:
					// expand opens HomeActivity, collapse opens DiShiZhongLanActivity with the
					// whole channel, and none opens ListActivity. A type that matches no branch
					// opens nothing.
					if ("article".equals(menuType)) {
						String childType = channel.getMenu_children_show_type();
						// 首页
						if ("expand".equals(childType)) {
							startActivityForResult(new Intent(LeftActivity.this,HomeActivity.class),0);
							overridePendingTransition(R.anim.common_in_from_right,R.anim.common_out_to_left);
						} else if ("collapse".equals(childType)) {
							Intent intent = new Intent();
							intent.setClass(LeftActivity.this,DiShiZhongLanActivity.class);
							intent.putExtra("dishi", channel);
							startActivityForResult(intent, 0);
							overridePendingTransition(R.anim.common_in_from_right,R.anim.common_out_to_left);
						} else if ("none".equals(childType)) {
							// 传递该栏目的eName,tagId
							intentActivity(tagId, name, eName, menuType, ListActivity.class);
						}
					} else if ("subject".equals(menuType)) {
						intentActivity(tagId, name, eName, menuType, ListActivity.class);
					} else if ("childrenlist".equals(menuType)) {
						// 政务大厅
						intentActivity(tagId, name, eName, menuType, ZhengWuDaTingActivity.class);
					} else if ("paper".equals(menuType)) {
						// 人民日报
						Intent intent = new Intent();
						Bundle bundle = new Bundle();
						intent.setClass(LeftActivity.this, RmrbPageActivity.class);
						// Unlike intentActivity, this branch passes eName unchanged as path_dir,
						// key and type, and it adds no new-task flag.
						bundle.putString("path_dir", eName);
						bundle.putString("key", eName);
						bundle.putString("type", eName);
						bundle.putString("name", name);
						bundle.putString("tagId", tagId);
						bundle.putString("menu_type", menuType);
						intent.putExtras(bundle);
						startActivityForResult(intent, 0);
						overridePendingTransition(R.anim.common_in_from_right, R.anim.common_out_to_left);
					} else if ("imgs".equals(menuType)) {
						intentActivity(tagId, name, eName, menuType, ListActivity.class);
					} else if ("askgov".equals(menuType)) {
						intentActivity(tagId, name, eName, menuType, WangLuoWenZhengActivity.class);
					} else if ("app".equals(menuType)) {
						try {
							// The module is the text after the first colon; for example,
							// "app:baoliao" splits to ["app", "baoliao"]. A URL with no colon
							// throws on index 1, and the catch turns that into no action.
							String[] flagString = channel.getRedirect_url().split(":");
							if ("baoliao".equals(flagString[1])) {
								// 新闻爆料模块
								Intent intent = new Intent(LeftActivity.this,XinWenBaoLiaoActivity.class);
								intent.putExtra("name", name);
								startActivityForResult(intent, 0);
								overridePendingTransition(R.anim.common_in_from_right,R.anim.common_out_to_left);
							} else if ("weibo".equals(flagString[1])) {
								// 微博互动模块
								Intent intent = new Intent(LeftActivity.this,WeiBoHuDongActivity.class);
								intent.putExtra("name", name);
								startActivityForResult(intent, 0);
								overridePendingTransition(R.anim.common_in_from_right,R.anim.common_out_to_left);
							}
						} catch (Exception e) {}
					} else if ("link".equals(menuType)) {
						intentActivity(tagId, name, eName, menuType, ListActivity.class);
					}
					// Runs for every tap, including unmatched types, and closes the left menu 500
					// ms after any new screen has been started.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run()
						{
							lsm.showContent();
						}
					}, 500);
				}
			};

			menuView = (MenuView) findViewById(R.id.sliding_menuView);
			menuView.setActionListener(actionListener);

			//获取本地缓存的数据
			String newsPath = FileUtils.getFileUrl("left_menu", "left_menu");
			// A missing cache file or an empty list falls back to the channels bundled in assets,
			// so the menu has data before any network reply.
			List<TopChannel> channels = (ArrayList<TopChannel>) FileUtils.unserializeObject(newsPath);

			if (CheckUtils.isEmptyList(channels)) {
				channels = TopChannelManager.getInstance().getLeftChannelByAssest();
			}
			showView(channels);
			// The web fetch repeats on each creation until a non-empty reply sets the App flag; a
			// failed or empty reply leaves it false.
			if (!App.getInstance().isLeftMenuRead()) {
				InfoChannelResultListener resultListener = new InfoChannelResultListener();
				String key = "left_menu";
				// The request carries the timestamp stored under the "left_menu" preference, "0"
				// if none is stored.
				String timestamp = PreferenceUtils.getStringPreference(key, "0", this);
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("time", timestamp);
				params.put("key", key);
				ActionController.postWeb(this, GetTopChannelByWeb.class, params, resultListener);
			}
		}catch (Exception e){}
	}

	private void intentActivity(String tagId, String name, String eName,String menuType,Class<? extends BaseActivity> cls) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		intent.setClass(LeftActivity.this, cls);
		// For example, eName "news" and tagId "12" give path_dir "news_test12" and key "tagId12".
		bundle.putString("path_dir", eName + "_test" + tagId);
		bundle.putString("key", "tagId" + tagId);
		bundle.putString("name", name);
		bundle.putString("tagId", tagId);
		bundle.putString("menu_type", menuType);
		intent.putExtras(bundle);
		// Every screen opened through here gets FLAG_ACTIVITY_NEW_TASK and request code 0, and
		// this class has no handler for a result.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivityForResult(intent, 0);
		overridePendingTransition(R.anim.common_in_from_right,R.anim.common_out_to_left);
	}

	class InfoChannelResultListener implements IResultListener {
		@Override
		public void onStart() {}

		@Override
		public void onFinish(Map<String, Object> result) {
			List<TopChannel> channels = (List<TopChannel>) result.get("news_list_by_web");
			// An empty or missing list shows an error toast and leaves the cached menu on screen.
			if (CheckUtils.isEmptyList(channels)) {
				Toast.makeText(LeftActivity.this, R.string.error_data_message, Toast.LENGTH_SHORT).show();
			} else {
				showView(channels);
				new Thread(){
					public void run() {
						// The reply map is reused as the save request by adding path_dir
						// "left_menu", and the write runs on a separate thread off the UI thread.
						result.put("path_dir", "left_menu");
						ActionController.postFile(LeftActivity.this, SaveTopChannelByFile.class, result, null);
					};
				}.start();
				// This is set only after a non-empty list is shown, so later creations in this
				// process skip the fetch.
				App.getInstance().setLeftMenuRead(true);
			}
		}

		/**
		 * A failed request shows nothing and leaves the flag false, so the next creation tries
		 * again.
		 */
		@Override
		public void onFail(int statusCode) {}
	}

	private void showView(List<TopChannel> channels) {
		menuView.setDatas(channels);
		menuView.layoutByData();
		// The first bundle and news id are read only after setDatas and layoutByData have run, and
		// are stored on the App singleton.
		App.getInstance().setFirstBundle(menuView.getFirstBundle());
		App.getInstance().setNewsId(menuView.getNewsId());
	}

	//启动封面
	private void getCoverData(){
		if(coverController == null){
			coverController = new CoverWebController(this);
		}
		coverController.getData();	
	}

	private void getPaperHistory(){
		if(hisController == null){
			hisController = new PaperHistoryWebController();
		}
		// The same controller is called twice, once for each key, each time this runs.
		hisController.getData(this, "xcrb", "xcrb");
		hisController.getData(this, "rmrb", "rmrb");
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_account:
				// 点击右上角按钮
				rsm.showMenu();
				// Opening the right menu also hides the soft keyboard, but only when a focused
				// view exists whose window token can be passed.
				InputMethodManager imm1 = (InputMethodManager) getApplicationContext()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm1 != null) {
					View currentFocus = getCurrentFocus();
					if (currentFocus != null) {
						imm1.hideSoftInputFromWindow(currentFocus.getWindowToken(),
								InputMethodManager.HIDE_NOT_ALWAYS);
					}
				}

				break;
			case R.id.btn_sort:
				// 点击左上角按钮
				lsm.showMenu();
				break;
			//右侧菜单
			case R.id.rd_collect_rl:
				// 点击收藏按钮
				startActivity(new Intent(this, FavoriteActivity.class));
				overridePendingTransition(R.anim.common_in_from_right, R.anim.common_out_to_left);
				break;
			case R.id.rd_search_rl:// 搜索功能
				Intent i = new Intent(getApplicationContext(), SearchActivity.class);
				i.putExtra("system", "system");
				startActivity(i);
				overridePendingTransition(R.anim.common_in_from_right, R.anim.common_out_to_left);
				break;
			case R.id.pushImg://推送
				push();
				break;
			case R.id.rd_update_rl://应用更新
				appUpdate();
				break;
			case R.id.rd_about_rl:
				Intent in = new Intent(getApplicationContext(), About.class);
				startActivity(in);
				overridePendingTransition(R.anim.common_in_from_right, R.anim.common_out_to_left);
				break;
			// Ids not listed here are ignored; HomeActivity calls this first and then handles its
			// own add button.
			case R.id.rd_setting_rl:
				startActivity(new Intent(this, SettingActivity.class));
				overridePendingTransition(R.anim.common_in_from_right, R.anim.common_out_to_left);
				break;


		}
	}

	private CheckUpdateController updateController;//版本更新
	private void appUpdate(){
		if (updateController == null) {
			updateController = new CheckUpdateController(this, "update");
		}
		// The lazy controller is built with "update", and a new check starts on every tap.
		updateController.getData("unauto");
	}

	//返回键关闭菜单或退出程序
	@Override
	public boolean onKeyDown (int keyCode, KeyEvent event) {
		// Back closes the left menu if it is shown, else the right one; only with both closed does
		// it start the exit check.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			if (lsm.getMenu().isShown()) {
				lsm.showContent();
			} else if (rsm.getMenu().isShown()){
				rsm.showContent();
			}
			else {
				// 是否退出应用
				if ((System.currentTimeMillis() - exitTime) > APP_EXIT_TIMER) {
					Toast.makeText(getApplicationContext(),
							String.format(getString(R.string.app_exit_notify_text), "宣城日报"), Toast.LENGTH_SHORT)
							.show();
					exitTime = System.currentTimeMillis();
				} else {
					exitM.exit();//退出处理
					// 设置App全局状态 为运行为false
					App.getInstance().setAppRunning(false);
					finish();
					// System.exit(0) ends the whole process after the tracked activities and this
					// one are finished.
					System.exit(0);
				}
			}
			// Every back key-down is consumed here; other keys and actions go to the default
			// handling.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
