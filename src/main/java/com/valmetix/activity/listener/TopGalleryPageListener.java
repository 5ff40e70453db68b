/*
 * Updates a top gallery's captions as the ViewPager changes page. The listener folds the pager
 * position into a real index and records that index in Pic1Type3Template.currentPos. It also shows
 * the page number and the total, padded to two digits. Finally it sets the item's status icon and
 * title.
 */
package com.valmetix.activity.listener;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmetix.activity.adapter.NewsSingleItemAdapter;
import com.valmetix.activity.adapter.template.Pic1Type3Template;
import com.valmetix.activity.BaseActivity;
import com.valmetix.entry.NewsItem;
import com.valmetix.utils.ImageUtils;

import java.util.ArrayList;

public class TopGalleryPageListener implements ViewPager.OnPageChangeListener {

	int pageCount = 0;

	TextView currentTv;

	TextView countTv;

	ImageView mStatusFlag;

	TextView mTitle;
	
	NewsSingleItemAdapter adapter;
	
	ArrayList<NewsItem> news;

	public TopGalleryPageListener(BaseActivity context, int pageCount, TextView currentTv, TextView countTv, ImageView mStatusFlag, TextView mTitle, NewsSingleItemAdapter adapter,ArrayList<NewsItem> news) {
		this.pageCount = pageCount;
		this.currentTv = currentTv;
		this.countTv = countTv;
		this.mStatusFlag = mStatusFlag;
		this.mTitle = mTitle;
		this.adapter=adapter;
		this.news=news;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// The modulo maps any pager position into 0..pageCount-1, so pageCount must be non-zero
		// and news must hold at least pageCount entries.
		int i = position % pageCount;
		// Stores the index under the first item's id so the template can restore the selected
		// page.
		Pic1Type3Template.currentPos.put(news.get(0).getId(), i);
		if (i + 1 >= 10) {
			// Shows the index one-based and pads it below 10: index 3 shows "04", index 11 shows
			// "12".
			currentTv.setText(i + 1 + "");
		} else {
			currentTv.setText("0" + (i + 1));
		}
		if (pageCount >= 10) {
			countTv.setText(pageCount + "");
		} else {
			countTv.setText("0" + pageCount);
		}
		// The flag is hidden when the item is null or has no right icon; otherwise only the first
		// icon is loaded.
		if (news.get(i) == null || news.get(i).getRight_icon() == null || news.get(i).getRight_icon().size() <= 0) {
			mStatusFlag.setVisibility(View.GONE);
		} else {
			mStatusFlag.setVisibility(View.VISIBLE);
			ImageUtils.loadBitmapOnlyWifi2(news.get(i).getRight_icon().get(0).getIcon_url(), mStatusFlag,false);
		}
		// A null item gets an empty title rather than throwing.
		mTitle.setText(news.get(i) == null ? "" : news.get(i).getTitle());
	}
}
