/*
 * Shows the top-level forum entries in an AlphabetListView owned by ForumCityAct. The entries are
 * loaded from ForumCityFileController, then from ForumCityWebController when the time saved under
 * the act's key is past the timeout. Tapping an entry that has children opens SelectForumActivity
 * for request 4001. An entry without children shows a toast. When that screen returns RESULT_OK,
 * this one returns RESULT_OK as well. The static comparator and isOverTimeOut are shared helpers,
 * and SelectForumActivity also uses isOverTimeOut.
 */
package com.valmetix.activity.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.valmetix.activity.R;
import com.valmetix.activity.act.ForumCityAct;
import com.valmetix.activity.controller.ForumCityFileController;
import com.valmetix.activity.controller.ForumCityWebController;
import com.valmetix.activity.widget.AlphabetListView;
import com.valmetix.entry.AskGovernment;
import com.valmetix.utils.CheckUtils;
import com.valmetix.utils.PreferenceUtils;

import java.util.Comparator;

/**
 * 选择市
 * 
 */
public class SelectForumCityActivity extends MActivity implements
		View.OnClickListener,AdapterView.OnItemClickListener {

	private AlphabetListView listView;
	private ForumCityAct act;
	private ForumCityFileController fileController;
	private ForumCityWebController webController;
	private int forumMode;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// act must exist before initViews, because the list view is taken from it. Both
		// controllers are built on act too.
		act = new ForumCityAct(this);
		forumMode = getIntent().getIntExtra("select_forum_mode", 0);
		initViews();
		setListener();
		getData();
		if(isOverTimeOut(act.getKey(),this)){
			getRefreshData();
		}
	}

	private void initViews() {
		setTitle(R.string.select_province);
		hideNextBtn();
		listView = act.getListView();
	}

	private void setListener() {
		listView.setOnItemClickListener(this);
		
	}

	private void getData() {
		if(fileController==null){
			fileController = new ForumCityFileController(act);
		}
		fileController.getData();
	
	}

	private void getRefreshData() {
		if(webController==null){
			webController = new ForumCityWebController(act);
		}
		webController.getData();
	}

	@Override
	protected View getCenterView() {
		return inflater.inflate(R.layout.select_forum_city_layout, null);
	}

	@Override
	protected View getBottomView() {
		return null;
	}

	@Override
	protected void back() {
		finish();
	}

	@Override
	protected void next() {

	}

	@Override
	public void onClick(View v) {
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode==4001&&resultCode==RESULT_OK){
			setResult(RESULT_OK);
			finish();
		}
	}
	
	
	/**
	 * Orders entries by their upper-cased first character. For first chars "b" and "A" it compares
	 * "B" with "A", so "A" sorts first.
	 */
	public static Comparator<AskGovernment> comparator = new Comparator<AskGovernment>() {
		public int compare(AskGovernment city1, AskGovernment city2) {
			String pinyin1=city1.getFirstChar().toUpperCase();
			String pinyin2=city2.getFirstChar().toUpperCase();
			return pinyin1.compareTo(pinyin2);
		};
	};

	public static boolean isOverTimeOut(String key,Context context){
		// Reads the long preference under key, using 0 when it is absent, and passes it to
		// CheckUtils.isTimeOut with the "two_hour" setting.
		return CheckUtils.isTimeOut(PreferenceUtils.getLongPreference(key,0,context),"two_hour");
		
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		AskGovernment city = (AskGovernment) parent.getItemAtPosition(position);
		// Only entries with children lead anywhere. The forum mode is passed on, so a leaf chosen
		// further down returns through request 4001.
		if(city.isHasChild()){
			Intent i = new Intent(this,SelectForumActivity.class);
			i.putExtra("forum", city);
			i.putExtra("select_forum_mode", forumMode);
			startActivityForResult(i,4001);
		}else {
			Toast.makeText(this, "暂未开通", Toast.LENGTH_SHORT).show();
		}
		
	}

}
