package com.valmetix.activity;

import android.view.View;

import com.valmetix.activity.listener.FavoriteClickListener;

/** The article's favourite image: adds or removes it in the favourites file. */
class NewsFavoriteClickListener implements View.OnClickListener {

	private NewsDetailActivity activity;

	NewsFavoriteClickListener(NewsDetailActivity activity) { this.activity = activity; }

	@Override
	public void onClick(View v) {
		new FavoriteClickListener(activity.helper).onClick(v);
	}
}
