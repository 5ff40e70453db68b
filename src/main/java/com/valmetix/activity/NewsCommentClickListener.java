/*
 * Opens the comment screen for the article shown in NewsDetailActivity, passing its id and its own
 * news type, unlike the info screen's fixed "zx".
 */
package com.valmetix.activity;

import android.content.Intent;
import android.view.View;

class NewsCommentClickListener implements View.OnClickListener {

	private NewsDetailActivity activity;

	NewsCommentClickListener(NewsDetailActivity activity) { this.activity = activity; }

	public void onClick(View v) {
		activity.startActivity(new Intent(activity, CommentContentActivity.class).putExtra("newsid", activity.newsId)
				.putExtra("news_type", activity.newsType));
	}
}
