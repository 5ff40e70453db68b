/*
 * Lists page names in the platform's activated-item row layout and marks the row at the current
 * index as activated.
 */
package com.valmetix.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

public class PageGridAdapter extends ArrayAdapter<String> {
	private int current;

	public PageGridAdapter(Context context, String[] pageNames) {
		super(context, android.R.layout.simple_list_item_activated_1, pageNames);
	}

	public void setCurrent(int current, String paper) {
		// current starts at 0, so the first row is marked until setCurrent is called.
		this.current = current;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		// Setting the flag on every row also resets recycled rows that were marked before.
		view.setActivated(position == current);
		return view;
	}
}
