/*
 * Lists the children of one forum, which is passed in as the "forum" extra. The forum's fid gives
 * the cache key and directory. It comes from getFid for a local-government forum and from getId
 * otherwise. The saved data is loaded through ForumFileController. When the time saved under the
 * key is past the timeout checked by SelectForumCityActivity.isOverTimeOut, the data is also
 * reloaded through ForumWebController. Both controllers get this activity, whose getters expose
 * the key, directory, adapter and list. A child that has children opens another instance of this
 * screen for request 4001. A leaf in mode 0 is stored in App, and an OK result passes back up
 * through each nested screen.
 */
package com.valmetix.activity.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valmetix.activity.R;
import com.valmetix.activity.adapter.ForumAdapter;
import com.valmetix.activity.controller.ForumFileController;
import com.valmetix.activity.controller.ForumWebController;
import com.valmetix.base.App;
import com.valmetix.entry.AskGovernment;

public class SelectForumActivity extends MActivity implements AdapterView.OnItemClickListener{

	private PullToRefreshListView mListView;
	
	private AskGovernment forum;//获取城市信息类
	private int forumMode;//获取跳转模式
	private ForumAdapter adapter;
	private String key;
	private String pDir;
	private String fid;
	private ForumFileController fileController;//存文件类
	private ForumWebController webController;//刷新
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		forum= (AskGovernment) getIntent().getSerializableExtra("forum");		
		forumMode = getIntent().getIntExtra("select_forum_mode", 0);
		// Without a forum extra, no views are set up and nothing is loaded.
		if(forum!=null){
			initViews();
			getData();
			if(SelectForumCityActivity.isOverTimeOut(key, this)){
				getRefreshData();
			}
		}
	}
	
	private void initViews() {
		setTitle(forum.getName());
		if(forum.getIsLocalGov()){			
			fid=forum.getFid();	
		}else{
			fid=forum.getId();
		}
		// For an fid of "12", key is "forum_12" and pDir is "Forum_12".
		key = "forum_"+fid;
		pDir ="Forum_"+fid;
		hideNextBtn();
		adapter = new ForumAdapter(this);
		mListView = (PullToRefreshListView) findViewById(R.id.pull_listview);
		// Pull to refresh is off, so new data is fetched only on open, when the timeout check
		// passes.
		mListView.setMode(PullToRefreshBase.Mode.DISABLED);
		mListView.setEmptyView(inflater.inflate(R.layout.empty_layout, null));
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(this);
	}

	private void getData() {
		// Each controller is created once, on first use, and reused after that.
		if(fileController==null){
			fileController = new ForumFileController(this);
		}
		fileController.getData();
	}

	private void getRefreshData() {
		if(webController==null){
			webController = new ForumWebController(this);
		}
		webController.getData();
	}


	@Override
	protected View getCenterView() {
		return inflater.inflate(R.layout.sort_layout, null);
	}

	@Override
	protected View getBottomView() {
		return null;
	}

	@Override
	protected void back() {
		finish();
		overridePendingTransition(R.anim.unhold, R.anim.unfade);

	}

	@Override
	protected void next() {

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		AskGovernment item = (AskGovernment) parent.getItemAtPosition(position);
		if(item.isHasChild()){
			Intent i = new Intent(this,SelectForumActivity.class);
			i.putExtra("forum", item);
			i.putExtra("select_forum_mode", forumMode);
			startActivityForResult(i,4001);
			overridePendingTransition(R.anim.common_in_from_right, R.anim.common_out_to_left);
		}else if(!item.isHasChild()&&forumMode==0){
			App.getInstance().setForum(item);
			Intent i = new Intent();
			setResult(RESULT_OK,i);
			finish();
			overridePendingTransition(R.anim.unhold, R.anim.unfade);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode==4001&&resultCode==RESULT_OK){
			// The chosen forum travels through App rather than through the result intent, so only
			// RESULT_OK is passed up as each nested screen finishes.
			setResult(RESULT_OK);
			finish();
		}
	}

	public String getFid() {
		return fid;
	}

	public String getKey() {
		return key;
	}

	public String getpDir() {
		return pDir;
	}

	public ForumAdapter getAdapter() {
		return adapter;
	}

	public AskGovernment getForum() {
		return forum;
	}

	public PullToRefreshListView getmListView() {
		return mListView;
	}

	

}
