/*
 * Lists saved favorites as one-line rows, each showing its item's title.
 */
package com.valmetix.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valmetix.entry.CollectionItem;

import java.util.List;

public class FavoriteAdapter extends ArrayAdapter<CollectionItem> {

	public FavoriteAdapter(Context context, List<CollectionItem> items) {
		super(context, android.R.layout.simple_list_item_1, items);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// The parent builds or reuses the simple text row; its text is then replaced with the
		// title, since ArrayAdapter would otherwise show the item's toString().
		TextView view = (TextView) super.getView(position, convertView, parent);
		view.setText(getItem(position).getTitle());
		return view;
	}
}
