/*
 * Shows the saved favourites in a list. FavoriteHelper provides the list view and adapter, the
 * item click and long-click listeners act through the same helper, and FavoriteLoader fills in the
 * data. Loading happens on create and again every time the screen restarts.
 */
package com.valmetix.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.valmetix.R;
import com.valmetix.activity.adapter.FavoriteAdapter;
import com.valmetix.activity.helper.FavoriteHelper;
import com.valmetix.activity.listener.FavoriteItemClickListener;
import com.valmetix.activity.listener.FavoriteItemLongClickListener;
import com.valmetix.activity.loader.FavoriteLoader;
import com.valmetix.utils.FileUtils;

public class FavoriteActivity extends BaseActivity{

	/** The favourites file: the ArrayList<CollectionItem> this screen lists. */
	public static String path = FileUtils.getFileUrl("collection", "collection");
	
	private FavoriteAdapter adapter;
    private FavoriteHelper helper;
	private ListView listView;
	private FavoriteLoader loader;
	
	/**
	 * One loader is built on first use and reused for every later reload.
	 */
	private void loadFavorites(){
		if(loader==null){
			loader = new FavoriteLoader(helper);
		}
		loader.load();	
	}

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.favorite_layout);
		helper = new FavoriteHelper(this);
		listView = helper.getListView();
		adapter = helper.getAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new FavoriteItemClickListener(helper));
		listView.setOnItemLongClickListener(new FavoriteItemLongClickListener(helper));
		loadFavorites();
	}
	
	@Override
	protected void onRestart(){
		super.onRestart();
		// Reloading on restart lets the list pick up changes made while the screen was stopped.
		loadFavorites();	
	}

}
