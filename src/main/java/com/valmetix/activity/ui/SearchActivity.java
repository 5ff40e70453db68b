/*
 * Runs a keyword search and shows the results in a pull-to-refresh list that loads more pages as
 * the user scrolls. The search button and the pull-from-start gesture call getData, which clears
 * maxId and calls getMoreData. getMoreData starts a NetTask with keyWord and maxId. Each response
 * comes back through bindData, which adds the items to newsList and sets maxId to the id of the
 * last item, so the next pull-from-end asks for the items after it. Tapping a result opens a
 * screen chosen by the result's redirect type, or for type "1" by its news type.
 */
package com.valmetix.activity.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valmetix.activity.BroswerActivity;
import com.valmetix.activity.NewsDetailActivity;
import com.valmetix.activity.R;
import com.valmetix.activity.adapter.SearchNewsListAdapter;
import com.valmetix.activity.controller.SearchWebController;
import com.valmetix.entry.SearchListEntry;
import com.valmetix.http.IBindData;
import com.valmetix.http.NetTask;
import com.valmetix.utils.CheckUtils;
import com.valmetix.utils.IntentUtils;

import java.util.ArrayList;

/**
 * Search screen. Results are paged by item id, and each page arrives through bindData under
 * NetTask.TAG_SEARCH.
 */
public class SearchActivity extends MActivity implements IBindData {

	private EditText searchEt;
	private Button bt;
	private SearchNewsListAdapter newsAdapter;
	PullToRefreshListView listView;
	public final static String KEYWORD = "keyword";
	String keyWord = "";
    public final static String FLAG = "system";
    /**
     * Starts as FLAG, but getIntentData replaces it with the "system" extra before any click can
     * read it, so here it may be null.
     */
    private String flag = FLAG;
    private SearchWebController controller;
    /**
     * Id of the last loaded item. Null or empty makes bindData treat the next response as a first
     * page and replace the list with it.
     */
    String maxId;

	/**
	 * Holds every page loaded since the last first-page request, and is the list handed to the
	 * adapter.
	 */
	ArrayList<SearchListEntry> newsList = new ArrayList<SearchListEntry>();

	PullToRefreshBase.OnRefreshListener<ListView> mRefreshListener = new PullToRefreshBase.OnRefreshListener<ListView>() {

		public void onRefresh(PullToRefreshBase<ListView> refreshView) {


			// Pulling from the top starts again at the first page. Pulling from the bottom asks
			// for the page after maxId.
			if (listView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
				getData();
			} else if (listView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
				getMoreData();
			}

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hideNextBtn();
		setTitle(R.string.search_text);
		initView();
        getIntentData() ;

	}

	public void initView() {

		searchEt = (EditText) findViewById(R.id.searchEt);
		bt = (Button) findViewById(R.id.searchBtn);
		listView = (PullToRefreshListView) findViewById(R.id.list_view);
		// BOTH turns on both pull gestures, which mRefreshListener maps to a new search or to the
		// next page.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setVisibility(View.VISIBLE);
		
		bt.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				keyWord=searchEt.getText().toString();
				// A search runs when the "system" extra equals FLAG, even with an empty keyword.
				// Otherwise it runs only with a non-empty keyword.
				if(FLAG.equals(flag)|| CheckUtils.isNoEmptyStr(keyWord)){				
					showProgress();
					getData();
				}
				// The keyboard is hidden on every click, even when no search was started.
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  
				imm.hideSoftInputFromWindow(searchEt.getWindowToken(),  
							InputMethodManager.HIDE_NOT_ALWAYS);  
			}
		});
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {			
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if(FLAG.equals(FLAG)|| CheckUtils.isNoEmptyStr(keyWord)){			
					SearchListEntry news = (SearchListEntry) parent
							.getItemAtPosition(position);
					if (news != null) {
						
						String redirectType = news.getRedirect_type();
						String newsId = news.getItem_id();
						String redirectUrl = news.getRedirect_url();
						String type = news.getType();

						System.out.println("----redirectType" + redirectType);
						System.out.println("----redirectUrl" + redirectUrl);
		  
						// An empty redirect type or "0" does nothing. "1" opens a screen chosen by
						// the item's news type through jumpToDetail.
						if(!TextUtils.isEmpty(redirectType)&&!redirectType.equals("0")){
						
							if (redirectType.equals("1")) {								
							
								// 跳转到新闻详情
								jumpToDetail(newsId, type, "", "", news.getTitle());
			
							} else if (redirectType.equals("2")) {
								// Type "2" hands the redirect URL to the system browser through
								// IntentUtils.
								IntentUtils.callSystemBrowser(redirectUrl, "",
										SearchActivity.this);
								SearchActivity.this.overridePendingTransition(
										R.anim.common_in_from_right,
										R.anim.common_out_to_left);
							} else if (redirectType.equals("3")) {
								// 跳转到内部浏览器
								Intent intent = new Intent(SearchActivity.this,
										BroswerActivity.class);
								// Type "3" opens the in-app browser screen with the URL under
								// "webview_link".
								intent.putExtra("webview_link", redirectUrl);
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								SearchActivity.this.startActivity(intent);
								SearchActivity.this.overridePendingTransition(
										R.anim.common_in_from_right,
										R.anim.common_out_to_left);
							} else if (redirectType.equals("4")) {
								// 跳转到二级页面
								Intent in = new Intent(
										SearchActivity.this,
										NewsSecondaryActivity.class);
								// Type "4" opens the subject screen. For a newsId of "42" the key
								// becomes "tagId+42".
								in.putExtra("tagId", "");
								in.putExtra("news_id", newsId);
								in.putExtra("menu_type", "subject");
								in.putExtra("key", "tagId+" + newsId);
								in.putExtra("path_dir", "sub_testsub");
								in.putExtra("name", news.getTitle());
								in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							
								SearchActivity.this.startActivity(in);
								SearchActivity.this.overridePendingTransition(
										R.anim.common_in_from_right,
										R.anim.common_out_to_left);
							} else if (redirectType.equals("5")) {
		
							}
				
						}
					}
				}				
			}
		});
		
		listView.setOnRefreshListener(mRefreshListener) ;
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
	protected View getCenterView() {
		View centerView = inflater.inflate(R.layout.search_layout, null);
		return centerView;
	}

	@Override
	protected View getBottomView() {
		return null;
	}

    /**
     * TAG_SEARCH must match the check in bindData. A null maxId asks for the first page, and any other
     * value asks for the items after that id.
     */
    public void getMoreData(){
        new NetTask(this, NetTask.TAG_SEARCH).execute(keyWord, maxId);   
    }

    public void getData(){
         // With maxId cleared, bindData clears the list before adding, so a new search or a pull
         // from the top replaces the old results instead of appending to them.
         maxId = null ;
        getMoreData() ;   
    }
    
    /**
     * Runs after initView, because performClick needs the click listener set there. The adapter is
     * always attached. Without a non-empty flag extra, a non-empty keyword extra is filled in and
     * searched at once.
     */
    private void getIntentData() {
    	controller= new SearchWebController(this);
        flag = getIntent().getStringExtra(FLAG);
        keyWord = getIntent().getStringExtra(KEYWORD);
        newsAdapter = new SearchNewsListAdapter(mContext);
        listView.setAdapter(newsAdapter);

        if(!CheckUtils.isNoEmptyStr(flag) && !TextUtils.isEmpty(keyWord)){
            searchEt.setText(keyWord);
            bt.performClick();    
        }
    }

	public EditText getSearchEt() {
		return searchEt;
	}

	public SearchNewsListAdapter getNewsAdapter() {
		return newsAdapter;
	}

	public PullToRefreshListView getListView() {
		return listView;
	}

    private void jumpToDetail(String newsId,String newsType,String tagId,String paperName,String title){
    	try{
    		if(!TextUtils.isEmpty(newsType)){    		
    			// News types 1, 5, 7, 8, 11 and 51 open the news detail screen, 2 opens the
    			// subject screen and 6 opens the picture screen. A type that does not parse as an
    			// int ends in the catch and opens nothing.
    			switch (Integer.parseInt(newsType)) {           
            
    			case 1:
    			case 5:
    			case 7:
    			case 8:
    			case 11:
    			case 51:
    				//普通新闻
    				Intent intent = new Intent(SearchActivity.this,
    						NewsDetailActivity.class);
    				System.out.println("-----video" + newsId + "--" + newsType
    						+ "--" + tagId + "--" + paperName);

    				Bundle bundle = new Bundle();
    				bundle.putString("news_id", newsId);
    				bundle.putString("news_type", newsType);
    				bundle.putString("tagid", tagId);
    				bundle.putString("papername", paperName);
    				intent.putExtras(bundle);
    				startActivity(intent);
    				break;
    			case 2:
    				// 进二级页面
    				// 进二级页面传ID
    				Intent in = new Intent(SearchActivity.this,
    						NewsSecondaryActivity.class);
    				in.putExtra("tagId", tagId);
    				in.putExtra("news_id", newsId);
    				in.putExtra("menu_type", "subject");
    				// The only caller here passes "" for tagId, so with newsId "42" the key is
    				// "tagId+42" and path_dir is "_test".
    				in.putExtra("key", "tagId" + tagId + "+" + newsId);
    				in.putExtra("path_dir", tagId + "_test" + tagId);
    				in.putExtra("name", title);
    				in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    				SearchActivity.this.startActivity(in);
    				break;
    			case 6:// 图集
    				
    				Intent intent_picture = new Intent(SearchActivity.this,
    						PictureDetailActivity.class);
    				Bundle bundle_picture = new Bundle();
    				bundle_picture.putString("news_id", newsId);
    				bundle_picture.putString("news_type", newsType);
    				bundle_picture.putString("tagid", tagId);
    				intent_picture.putExtras(bundle_picture);
    				startActivity(intent_picture);
    				break;    			    			
    			}
    			// The transition is applied after the switch even when the type matched none of
    			// the cases.
    			SearchActivity.this.overridePendingTransition(
    					R.anim.common_in_from_right,
    					R.anim.common_out_to_left);
    		}
    	}catch (Exception e){
    		
    	}
    	
    }
    
	

    @Override
    public void bindData(int tag, Object object) {
        // Only non-null TAG_SEARCH results change the list. An empty maxId marks a first page, so the
        // list is cleared before adding.
        if (object != null && tag == NetTask.TAG_SEARCH){

            ArrayList<SearchListEntry> tempList = (ArrayList<SearchListEntry>) object;
            if (CheckUtils.isEmptyStr(maxId)){
                if (newsList != null) {
                    newsList.clear();
                } else
                    newsList = new ArrayList<SearchListEntry>();
            }
            newsList.addAll(tempList);

            if (CheckUtils.isNoEmptyList(newsList)) {
                int size = newsList.size();
                if (size > 0) {
                    // If the list ends with an item whose id is "28", maxId becomes "28", and the
                    // next pull from the bottom sends "28".
                    maxId = newsList.get(size - 1).getItem_id();
                }
            }
            // Also for an empty first page, so a search without match empties the shown list.
            newsAdapter.setNewsList(newsList);
            newsAdapter.notifyDataSetChanged();
        }
        // Runs for every tag and for a null result too, so the refresh indicator and the progress
        // view stop even when nothing was added.
        listView.onRefreshComplete();
        hideProgress();
    }

}
