/*
 * Keeps the home pager's first and second buttons in step with the page that is shown.
 */
package com.valmetix.activity;

import android.support.v4.view.ViewPager;

/** Previous/next are enabled while there are pages that way. */
class HomePageChangeListener implements ViewPager.OnPageChangeListener {
	private final HomePageActivity activity;

	HomePageChangeListener(HomePageActivity activity) {
		this.activity = activity;
	}

	public void onPageSelected(int position) {
		activity.firstButton.setEnabled(position > 0);
		// With 3 pages, position 0 turns first off and second on, position 2 first on and second
		// off; with a single page both are off.
		activity.secondButton.setEnabled(position < activity.pagerAdapter.getCount() - 1);
	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	public void onPageScrollStateChanged(int state) {
	}
}
