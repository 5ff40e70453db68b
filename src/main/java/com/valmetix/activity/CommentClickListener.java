/*
 * Opens the comment screen for the info article being read, passing its id and always tagging it
 * with news type "zx".
 */
package com.valmetix.activity;

import android.content.Intent;
import android.view.View;

class CommentClickListener implements View.OnClickListener {

	private NewsInfoDetailActivity activity;

	CommentClickListener(NewsInfoDetailActivity activity) { this.activity = activity; }

	public void onClick(View v) {
		activity.startActivity(new Intent(activity, CommentContentActivity.class).putExtra("newsid", activity.newsId)
				.putExtra("news_type", "zx"));
	}
}
