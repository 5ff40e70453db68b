/*
 * Home news screen built on top of LeftActivity's sliding menus. It takes the pager, its adapter
 * and the tab navigation from a HomeAct helper, links the navigation to the pager, and asks a
 * channel controller to load the channel list. Selecting a page moves the tab and refreshes that
 * page's list fragment. Page 0 is also refreshed once, a second after creation. An OK result from
 * the channel screen opened by the add button resets the app's news interval map, reloads the
 * channels and refreshes page 0.
 */
package com.valmetix.activity.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.valmetix.activity.R;
import com.valmetix.activity.act.HomeAct;
import com.valmetix.activity.adapter.MyPagerAdapter;
import com.valmetix.activity.controller.NewsInfoChannelController;
import com.valmetix.activity.fragment.BaseFragment;
import com.valmetix.activity.fragment.BaseListFragment;
import com.valmetix.activity.widget.SlideNavigationView;
import com.valmetix.base.App;
import com.valmetix.utils.CheckUtils;
import com.valmetix.utils.PreferenceUtils;

import java.util.HashMap;

/**
 * 宣城首页
 */
public class HomeActivity extends LeftActivity implements View.OnClickListener,ViewPager.OnPageChangeListener{
	public static final int PAGE_LENGTH = 3;
	public static final int PAGE_START = 1;
	
	public static final int DELAY_LOAD_TIME = 1 * 1000;
	public static final int BLANK_LOAD_TIME = 3 * 1000;
	
	/** View */
	private ViewPager pager;
	private SlideNavigationView navigationView;
	
	/** Adapter */
	private MyPagerAdapter mAdapter;
	/** Controller */
	private NewsInfoChannelController channelController;
	private HomeAct homeAct;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// LeftActivity's onCreate runs first, building the sliding menus and doing its one-time
		// startup work before this layout is set.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		homeAct = new HomeAct(this);

		// initViews must run before getData because it creates channelController; if the order
		// were swapped, getData would find the controller null and load nothing.
		initViews();
		initTitleView();
		getData();
		setListener();
		
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				// PAGE_START - 1 is 0, the first page, so this refreshes page 0 DELAY_LOAD_TIME
				// (1000 ms) after onCreate.
				refreshData(PAGE_START - 1);
			}
		}, DELAY_LOAD_TIME);
		
		
	}

	//初始化标题栏
	private void initTitleView(){
		tvTitle = (TextView)findViewById(R.id.title);
		tvTitle.setText("新闻资讯");	
	}

	/**
	 *初始化view
	 */
	private void initViews(){

		pager = homeAct.getPager();
		mAdapter = homeAct.getmAdapter();
		pager.setAdapter(mAdapter);
		
		navigationView = homeAct.getNavigationView();
		navigationView.setPager(pager);
		
		// The controller is built from homeAct and created at most once per activity instance.
		if(channelController == null){
			channelController = new NewsInfoChannelController(homeAct);
		}
	}

	public boolean isOverDeadline() {
		// Reads the long preference "top" (default 0) and lets CheckUtils.isTimeOut judge it
		// against the "six_hour" key.
		return CheckUtils.isTimeOut(PreferenceUtils.getLongPreference("top", 0,
				this), "six_hour");
	}

	/**
	 * 设置事件监听
	 */
	private void setListener(){
		pager.setOnPageChangeListener(this);
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
	
	}

	@Override
	public void onPageSelected(int position) {
		// Moves the tab indicator to match the page, then refreshes only the newly selected page.
		navigationView.changeTab(position);
		refreshData(position);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 2048 is the request code onClick uses to open NewsChannelActivity, so only an OK result
		// from that screen triggers the reload.
		if(resultCode == RESULT_OK && requestCode == 2048){
			App.getInstance().setNewsInterval(new HashMap<>());
			
			getData();
			
			refreshData(0);
		}
	}
	
	/**
	 * 获取请求到的新闻资讯分类id
	 */
	private void getData(){

		if(channelController != null){
			channelController.getData();
		}
	}
	/**
	 * 在指定页面才刷新
	 * @param position
	 */
	public void refreshData(int position){
		// With no fragments nothing is refreshed; a fragment that is not a BaseListFragment is
		// skipped.
		if(mAdapter.getFragments().size() != 0){
			BaseFragment fragment = mAdapter.getFragments().get(position);
			if (fragment instanceof BaseListFragment) {
				((BaseListFragment) fragment).refreshData();
			}
		}
	}

	@Override
	public void onClick(View v) {
		// LeftActivity handles the menu and title buttons first; only the add button is handled
		// here.
		super.onClick(v);
		switch (v.getId()) {
			case R.id.add:
				Intent intent = new Intent(this, NewsChannelActivity.class);
				startActivityForResult(intent, 2048);
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				break;
		}
	}
}
