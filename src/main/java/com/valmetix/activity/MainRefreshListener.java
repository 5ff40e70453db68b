package com.valmetix.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/** A pull on the side list reloads it. */
class MainRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	private final MainActivityGroup group;

	MainRefreshListener(MainActivityGroup group) {
		this.group = group;
	}

	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		group.startLoader();
	}
}
