package com.valmetix.activity;

import android.content.Intent;
import android.view.View;

/** Opens the next article of the same type in place of this one, or the previous one for the previous image. */
class NewsNextClickListener implements View.OnClickListener {

	private NewsDetailActivity activity;
	private boolean previous;

	NewsNextClickListener(NewsDetailActivity activity) { this.activity = activity; }
	NewsNextClickListener(NewsDetailActivity activity, boolean previous) { this(activity); this.previous = previous; }

	public void onClick(View v) {
		activity.startActivity(new Intent(activity, NewsDetailActivity.class)
				.putExtra("news_id", previous ? activity.helper.previousId : activity.helper.nextId).putExtra("news_type", activity.newsType));
		activity.finish();
	}
}
