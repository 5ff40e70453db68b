package com.valmetix.activity;

import android.content.Intent;
import android.view.View;

/** Opens the next article of the same type in place of this one. */
class NewsNextClickListener implements View.OnClickListener {

	private NewsDetailActivity activity;

	NewsNextClickListener(NewsDetailActivity activity) { this.activity = activity; }

	public void onClick(View v) {
		activity.startActivity(new Intent(activity, NewsDetailActivity.class)
				.putExtra("news_id", activity.helper.nextId).putExtra("news_type", activity.newsType));
		activity.finish();
	}
}
