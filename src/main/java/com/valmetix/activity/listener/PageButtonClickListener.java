package com.valmetix.activity.listener;

import android.view.View;

import com.valmetix.activity.helper.PageHelper;
import com.valmetix.activity.view.MyViewPager;

/** The People's Daily paper's buttons: previous page, next page and the page list. */
public class PageButtonClickListener implements View.OnClickListener {
	private final PageHelper helper;

	public PageButtonClickListener(PageHelper helper) { this.helper = helper; }

	public void onClick(View v) {
		MyViewPager pager = helper.getPageViewPager();
		if (v == helper.getPrevButton()) {
			pager.setCurrentItem(pager.getCurrentItem() - 1);
		} else if (v == helper.getNextButton()) {
			pager.setCurrentItem(pager.getCurrentItem() + 1);
		} else {
			// the page list layout's listener opens the page list dialog
			helper.getPageListLayout().performClick();
		}
	}
}
