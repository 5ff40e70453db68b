/*
 * Opens a tapped favourite in NewsDetailActivity, passing the entry's stored item id as "news_id"
 * and its type as "news_type". The list's adapter must hold CollectionItem objects, or the cast
 * fails.
 */
package com.valmetix.activity.listener;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valmetix.activity.NewsDetailActivity;
import com.valmetix.activity.helper.FavoriteHelper;
import com.valmetix.entry.CollectionItem;

public class FavoriteItemClickListener implements AdapterView.OnItemClickListener {

	private FavoriteHelper helper;

	public FavoriteItemClickListener(FavoriteHelper helper) { this.helper = helper; }

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CollectionItem item = (CollectionItem) parent.getItemAtPosition(position);
		helper.activity.startActivity(new Intent(helper.activity, NewsDetailActivity.class)
				.putExtra("news_id", item.getItemid()).putExtra("news_type", item.getNewsType()));
	}
}
