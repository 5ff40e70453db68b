/*
 * Sets up a titled page with a full-size pager, then fetches the item named by news_id. On an
 * answer it builds a NewsItem from its data, puts the item's title into the page title and shows
 * its pictures in the pager at the requested start position. A null answer only shows an error
 * toast.
 */
package com.valmetix.activity.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmetix.activity.R;
import com.valmetix.activity.BaseActivity;
import com.valmetix.activity.adapter.ImagePagerAdapter;
import com.valmetix.activity.controller.WebTask;
import com.valmetix.entry.NewsItem;

import org.json.JSONObject;

/** The pictures of a news item (news_id), one page each, opened at start_position. */
public class PictureDetailActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final LinearLayout root = ListActivity.page(this, "");
		final ViewPager pager = new ViewPager(this);
		root.addView(pager, new LinearLayout.LayoutParams(-1, -1));
		new WebTask("item", "news_id", getIntent().getStringExtra("news_id")) {
			@Override
			protected void done(JSONObject answer) {
				if (answer == null) {
					toast(R.string.error_data_message);
					return;
				}
				NewsItem item = new NewsItem(answer.optJSONObject("data"));
				((TextView) root.getChildAt(0)).setText(item.getTitle());
				pager.setAdapter(new ImagePagerAdapter(PictureDetailActivity.this, item.getPics(), null));
				// start_position falls back to the first picture when the extra is absent.
				pager.setCurrentItem(getIntent().getIntExtra("start_position", 0));
			}
		}.execute();
	}
}
