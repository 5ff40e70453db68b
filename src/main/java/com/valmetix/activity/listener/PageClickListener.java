/*
 * Steers the home pager by the clicked view's id. Any view other than home_button1, home_button2
 * and home_button3 makes the activity reload its data.
 */
package com.valmetix.activity.listener;

import android.view.View;

import com.valmetix.R;
import com.valmetix.activity.helper.HomePageHelper;
import com.valmetix.activity.view.MyViewPager;

/** Previous page, next page, front page, reload. */
public class PageClickListener implements View.OnClickListener {
	private final HomePageHelper helper;

	public PageClickListener(HomePageHelper helper) {
		this.helper = helper;
	}

	public void onClick(View v) {
		MyViewPager pager = helper.getViewPager();
		if (v.getId() == R.id.home_button1) {
			pager.setCurrentItem(pager.getCurrentItem() - 1);
		} else if (v.getId() == R.id.home_button2) {
			pager.setCurrentItem(pager.getCurrentItem() + 1);
		} else if (v.getId() == R.id.home_button3) {
			// Index 0 is the first page of the loaded list, whatever page is shown now.
			pager.setCurrentItem(0);
		} else {
			helper.getActivity().reloadData();
		}
	}
}
