/*
 * Shows search results as one-line rows in the platform simple_list_item_1 layout, with each row's
 * text set to the entry's title.
 */
package com.valmetix.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valmetix.entry.SearchListEntry;

import java.util.ArrayList;

/**
 * The search results, one title per row.
 */
public class SearchNewsListAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<SearchListEntry> newsList = new ArrayList<SearchListEntry>();

	public SearchNewsListAdapter(Context context) {
		this.context = context;
	}

	public void setNewsList(ArrayList<SearchListEntry> newsList) {
		// The list is stored by reference, and the view only redraws after the caller calls
		// notifyDataSetChanged.
		this.newsList = newsList;
	}

	@Override
	public int getCount() {
		return newsList.size();
	}

	@Override
	public Object getItem(int position) {
		return newsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The row is inflated once and then reused through convertView. The TextView cast
			// relies on simple_list_item_1's root being a TextView.
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		((TextView) convertView).setText(newsList.get(position).getTitle());
		return convertView;
	}
}
