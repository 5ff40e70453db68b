/*
 * Feeds a ViewPager one ImageView per entry of the helper's page list. Each ImageView loads its
 * page image and is added to the container, and destroyItem removes it again.
 */
package com.valmetix.activity.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valmetix.activity.helper.HomePageHelper;
import com.valmetix.utils.ImageUtils;

public class PdfViewPagerAdapter extends PagerAdapter {
	private final HomePageHelper helper;

	public PdfViewPagerAdapter(HomePageHelper helper) {
		this.helper = helper;
	}

	@Override
	public int getCount() {
		// The count is read live from the helper's list, so a refilled list shows up after
		// notifyDataSetChanged.
		return helper.getPageList().size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView view = new ImageView(container.getContext());
		ImageUtils.loadBitmapOnlyWifi2(helper.getPageList().get(position).getImage(), view, true);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The ImageView returned by instantiateItem is itself the page key.
		return view == object;
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, so
		// new images replace the old ones.
		return POSITION_NONE;
	}
}
