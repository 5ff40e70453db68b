package com.valmetix.activity.adapter.template;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmetix.activity.BaseActivity;
import com.valmetix.activity.adapter.NewsSingleItemAdapter;
import com.valmetix.activity.listener.NewsListItemClickListener;
import com.valmetix.activity.listener.TopGalleryPageListener;
import com.valmetix.entry.NewsItem;
import com.valmetix.utils.ImageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The top gallery of a news list: one picture page per item, with status icon, title and counter
 * below. The shown page is kept in currentPos (by the first item's id) over rebuilt rows.
 */
public class Pic1Type3Template {

	public static Map<String, Integer> currentPos = new HashMap<String, Integer>();

	public static View getView(final BaseActivity activity, NewsSingleItemAdapter adapter, final ArrayList<NewsItem> news) {
		LinearLayout view = new LinearLayout(activity);
		view.setOrientation(LinearLayout.VERTICAL);
		ViewPager pager = new ViewPager(activity);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return news.size();
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView page = new ImageView(activity);
				NewsItem item = news.get(position);
				if (!item.getPics().isEmpty()) {
					ImageUtils.loadBitmapOnlyWifi2(item.getPics().get(0), page, false);
				}
				page.setOnClickListener(new NewsListItemClickListener(activity, null, item));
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
		view.addView(pager, new LinearLayout.LayoutParams(-1, 300));
		LinearLayout bar = new LinearLayout(activity);
		ImageView flag = new ImageView(activity);
		TextView title = new TextView(activity);
		TextView current = new TextView(activity);
		TextView count = new TextView(activity);
		bar.addView(flag, new LinearLayout.LayoutParams(40, 40));
		bar.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
		bar.addView(current);
		bar.addView(count);
		view.addView(bar);
		TopGalleryPageListener listener = new TopGalleryPageListener(activity, news.size(), current, count, flag, title, adapter, news);
		pager.setOnPageChangeListener(listener);
		Integer pos = currentPos.get(news.get(0).getId());
		pager.setCurrentItem(pos == null ? 0 : pos);
		listener.onPageSelected(pager.getCurrentItem());
		return view;
	}
}
