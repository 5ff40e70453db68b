/*
 * Builds the top gallery row. A ViewPager shows the first picture of each gallery item, and a bar
 * below holds a flag image, a title and two counter texts. TopGalleryPageListener receives the
 * bar's views and the adapter. It is also called once directly so the bar matches the starting
 * page. The static currentPos map, keyed by the first gallery item's id, supplies that starting
 * page.
 */
package com.valmetix.activity.adapter.template;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmetix.activity.BaseActivity;
import com.valmetix.activity.adapter.ImagePagerAdapter;
import com.valmetix.activity.adapter.NewsSingleItemAdapter;
import com.valmetix.activity.listener.TopGalleryPageListener;
import com.valmetix.entry.NewsItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A news list's top gallery with status icon, title and counter; its page is kept in currentPos over rebuilt rows. */
public class Pic1Type3Template {

	/**
	 * A missing key means the gallery starts at page 0.
	 */
	public static Map<String, Integer> currentPos = new HashMap<String, Integer>();

	public static View getView(BaseActivity activity, NewsSingleItemAdapter adapter, ArrayList<NewsItem> news) {
		List<String> urls = new ArrayList<String>();
		for (NewsItem item : news) {
			// An item without pictures adds an empty URL, so urls stays index-aligned with news.
			urls.add(item.getPics().isEmpty() ? "" : item.getPics().get(0));
		}
		ViewPager pager = new ViewPager(activity);
		pager.setAdapter(new ImagePagerAdapter(activity, urls, news));
		LinearLayout view = new LinearLayout(activity);
		view.setOrientation(LinearLayout.VERTICAL);
		// A width of -1 is MATCH_PARENT, and the pager is 300 pixels tall.
		view.addView(pager, new LinearLayout.LayoutParams(-1, 300));
		LinearLayout bar = new LinearLayout(activity);
		ImageView flag = new ImageView(activity);
		TextView title = new TextView(activity);
		TextView current = new TextView(activity);
		TextView count = new TextView(activity);
		bar.addView(flag, new LinearLayout.LayoutParams(40, 40));
		// Width 0 with weight 1 lets the title take the space left between the flag and the
		// counters.
		bar.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
		bar.addView(current);
		bar.addView(count);
		view.addView(bar);
		TopGalleryPageListener listener = new TopGalleryPageListener(activity, news.size(), current, count, flag, title, adapter, news);
		pager.setOnPageChangeListener(listener);
		// news.get(0) needs a non-empty gallery, which NewsSingleItemAdapter.setData ensures by
		// adding only non-empty galleries.
		Integer pos = currentPos.get(news.get(0).getId());
		pager.setCurrentItem(pos == null ? 0 : pos);
		// A fresh pager reports no change when it stays on page 0, so the direct call fills the
		// bar in every case.
		listener.onPageSelected(pager.getCurrentItem());
		return view;
	}
}
