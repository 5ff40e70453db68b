package com.valmetix.activity.ui;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmetix.activity.BaseActivity;
import com.valmetix.activity.controller.WebTask;
import com.valmetix.utils.ImageUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/** The pictures of a news item (news_id), one page each, opened at start_position. */
public class PictureDetailActivity extends BaseActivity {

	private ViewPager pager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final LinearLayout root = ListActivity.page(this, "");
		pager = new ViewPager(this);
		pager.setId(View.generateViewId());
		root.addView(pager, new LinearLayout.LayoutParams(-1, -1));
		new WebTask("item", "news_id", getIntent().getStringExtra("news_id")) {
			@Override
			protected void done(JSONObject answer) {
				if (answer == null) {
					toast("数据获取失败");
					return;
				}
				((TextView) root.getChildAt(0)).setText(answer.optJSONObject("data").optString("title"));
				final JSONArray pics = answer.optJSONObject("data").optJSONArray("pics");
				pager.setAdapter(new PagerAdapter() {
					@Override
					public int getCount() {
						return pics.length();
					}

					@Override
					public Object instantiateItem(ViewGroup container, int position) {
						ImageView page = new ImageView(PictureDetailActivity.this);
						ImageUtils.loadBitmapOnlyWifi2(pics.optString(position), page, true);
						container.addView(page);
						return page;
					}

					@Override
					public void destroyItem(ViewGroup container, int position, Object object) {
						container.removeView((View) object);
					}

					@Override
					public boolean isViewFromObject(View v, Object object) {
						return v == object;
					}
				});
				pager.setCurrentItem(getIntent().getIntExtra("start_position", 0));
			}
		}.execute();
	}
}
