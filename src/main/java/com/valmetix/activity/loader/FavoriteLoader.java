/*
 * Reads the favourites from FavoriteActivity.path into the helper's list and refreshes its
 * adapter.
 */
package com.valmetix.activity.loader;

import com.valmetix.activity.FavoriteActivity;
import com.valmetix.activity.helper.FavoriteHelper;
import com.valmetix.entry.CollectionItem;
import com.valmetix.utils.FileUtils;

import java.util.ArrayList;

public class FavoriteLoader {

	private FavoriteHelper helper;

	public FavoriteLoader(FavoriteHelper helper) { this.helper = helper; }

	public void load() {
		// The list is cleared and refilled in place so the adapter keeps reading the same list
		// object.
		helper.items.clear();
		helper.items.addAll(read());
		helper.getAdapter().notifyDataSetChanged();
	}

	@SuppressWarnings("unchecked")
	public static ArrayList<CollectionItem> read() {
		ArrayList<CollectionItem> items = (ArrayList<CollectionItem>) FileUtils.unserializeObject(FavoriteActivity.path);
		return items != null ? items : new ArrayList<CollectionItem>();
	}
}
