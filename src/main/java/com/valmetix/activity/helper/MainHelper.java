/*
 * Creates a list adapter that shows each string on its own row with the platform's
 * simple_list_item_1 layout, and installs it on the main frame's list view.
 */
package com.valmetix.activity.helper;

import android.widget.ArrayAdapter;

import com.valmetix.activity.MainActivityGroup;

public class MainHelper {
	private final ArrayAdapter<String> adapter;

	public MainHelper(MainActivityGroup group) {
		adapter = new ArrayAdapter<String>(group, android.R.layout.simple_list_item_1);
		group.getMainActivityData().getListView().setAdapter(adapter);
	}

	public ArrayAdapter<String> getAdapter() {
		return adapter;
	}
}
