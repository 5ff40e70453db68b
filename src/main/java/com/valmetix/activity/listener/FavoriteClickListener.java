/*
 * Toggles the open article in the favourites on each tap. It reads the whole list from
 * FavoriteActivity.path, removes or adds one entry, writes the whole list back and shows a toast
 * saying which happened.
 */
package com.valmetix.activity.listener;

import android.view.View;
import android.widget.Toast;

import com.valmetix.R;
import com.valmetix.activity.FavoriteActivity;
import com.valmetix.activity.helper.NewsDetailHelper;
import com.valmetix.activity.loader.FavoriteLoader;
import com.valmetix.entry.CollectionItem;
import com.valmetix.utils.FileUtils;

import java.util.ArrayList;

/** Adds the article to the favourites file, or removes it when it is there already. */
public class FavoriteClickListener implements View.OnClickListener {

	private NewsDetailHelper helper;

	public FavoriteClickListener(NewsDetailHelper helper) { this.helper = helper; }

	public void onClick(View v) {
		ArrayList<CollectionItem> items = FavoriteLoader.read();
		CollectionItem found = null;
		// The loop does not stop at the first match, so when ids are duplicated the last matching
		// entry is the one removed.
		for (CollectionItem item : items) {
			if (helper.getNewsId().equals(item.getItemid())) {
				found = item;
			}
		}
		if (found != null) {
			items.remove(found);
		} else {
			CollectionItem item = new CollectionItem();
			item.setItemid(helper.getNewsId());
			item.setNewsType(helper.getNewsType());
			item.setTitle(helper.title);
			item.setTimestamp(String.valueOf(System.currentTimeMillis()));
			// Index 0 puts the newest favourite first; the timestamp is milliseconds since the
			// epoch, kept as a string.
			items.add(0, item);
		}
		FileUtils.serializeObject(FavoriteActivity.path, items);
		Toast.makeText(v.getContext(), found != null ? R.string.favorite_removed : R.string.favorite_added,
				Toast.LENGTH_SHORT).show();
	}
}
