/*
 * Builds one ImageView per url when the pager asks for that page, loads its picture through
 * ImageUtils, and adds the view to the pager container or removes it as pages come and go.
 */
package com.valmetix.activity.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valmetix.activity.BaseActivity;
import com.valmetix.activity.listener.NewsListItemClickListener;
import com.valmetix.entry.NewsItem;
import com.valmetix.utils.ImageUtils;

import java.util.List;

/** One picture page per url; with news, a tap on a page opens its item. */
public class ImagePagerAdapter extends PagerAdapter {

	private final BaseActivity activity;
	private final List<String> urls;
	/**
	 * May be null for a pictures-only pager; otherwise it must line up with urls index by index.
	 */
	private final List<NewsItem> news;

	public ImagePagerAdapter(BaseActivity activity, List<String> urls, List<NewsItem> news) {
		this.activity = activity;
		this.urls = urls;
		this.news = news;
	}

	@Override
	public int getCount() {
		return urls.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView page = new ImageView(activity);
		// The third argument is true exactly when no news list was given.
		ImageUtils.loadBitmapOnlyWifi2(urls.get(position), page, news == null);
		if (news != null) {
			// news.get(position) needs news to have at least as many entries as urls.
			page.setOnClickListener(new NewsListItemClickListener(activity, null, news.get(position)));
		}
		container.addView(page);
		// The view itself serves as the page key, which isViewFromObject checks by identity.
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
