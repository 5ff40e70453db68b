/*
 * Holds the favorite screen's items and a FavoriteAdapter built over that same list, and looks up
 * the list view by id on each call.
 */
package com.valmetix.activity.helper;

import android.widget.ListView;

import com.valmetix.R;
import com.valmetix.activity.FavoriteActivity;
import com.valmetix.activity.adapter.FavoriteAdapter;
import com.valmetix.entry.CollectionItem;

import java.util.ArrayList;

public class FavoriteHelper {

	public final FavoriteActivity activity;
	/**
	 * The list is final, so callers fill it in place; the adapter was given this exact instance.
	 */
	public final ArrayList<CollectionItem> items = new ArrayList<CollectionItem>();
	private FavoriteAdapter adapter;

	public FavoriteHelper(FavoriteActivity activity) {
		this.activity = activity;
		adapter = new FavoriteAdapter(activity, items);
	}

	/**
	 * Looks up the id on each call, so it returns null before the activity's layout is set.
	 */
	public ListView getListView() { return (ListView) activity.findViewById(R.id.favorite_list); }
	public FavoriteAdapter getAdapter() { return adapter; }
}
