/*
 * On each selected page, enables and colours the previous and next buttons of the page viewer by
 * whether a page lies in that direction.
 */
package com.valmetix.activity;

import android.support.v4.view.ViewPager;

class PdfPageChangeListener implements ViewPager.OnPageChangeListener {
	private final RmrbPageActivity activity;

	PdfPageChangeListener(RmrbPageActivity activity) { this.activity = activity; }

	public void onPageSelected(int position) {
		boolean previous = position > 0;
		// Example: with 4 pages, position 3 gives previous enabled in selectedColor and next
		// disabled in normalColor; position 0 gives the reverse.
		boolean next = position < activity.pdfPagerAdapter.getCount() - 1;
		activity.prevButton.setEnabled(previous);
		activity.prevButton.setTextColor(previous ? activity.selectedColor : activity.normalColor);
		activity.nextButton.setEnabled(next);
		activity.nextButton.setTextColor(next ? activity.selectedColor : activity.normalColor);
	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	public void onPageScrollStateChanged(int state) {
	}
}
