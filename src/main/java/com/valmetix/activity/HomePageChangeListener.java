package com.valmetix.activity;

import android.graphics.Color;
import android.support.v4.view.ViewPager;

/** Paging enables the previous/next buttons as far as there are pages that way. */
class HomePageChangeListener implements ViewPager.OnPageChangeListener {
	private final HomePageActivity activity;

	HomePageChangeListener(HomePageActivity activity) {
		this.activity = activity;
	}

	public void onPageSelected(int position) {
		boolean previous = position > 0;
		boolean next = position < activity.pagerAdapter.getCount() - 1;
		activity.firstButton.setEnabled(previous);
		activity.firstButton.setTextColor(previous ? activity.textColor : Color.GRAY);
		activity.secondButton.setEnabled(next);
		activity.secondButton.setTextColor(next ? activity.textColor : Color.GRAY);
	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	public void onPageScrollStateChanged(int state) {
	}
}
