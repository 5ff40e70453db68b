/*
 * Favorite button on the news detail screen; each tap builds a FavoriteClickListener on the
 * activity's helper and passes the tap on to it.
 */
package com.valmetix.activity;

import android.view.View;

import com.valmetix.activity.listener.FavoriteClickListener;

class NewsFavoriteClickListener implements View.OnClickListener {

	private NewsDetailActivity activity;

	NewsFavoriteClickListener(NewsDetailActivity activity) { this.activity = activity; }

	public void onClick(View v) {
		new FavoriteClickListener(activity.helper).onClick(v);
	}
}
