/*
 * Pull-to-refresh on the main list restarts the group's loader, the same call the second tab
 * button makes.
 */
package com.valmetix.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MainRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	private final MainActivityGroup group;

	MainRefreshListener(MainActivityGroup group) {
		this.group = group;
	}

	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		group.startLoader();
	}
}
