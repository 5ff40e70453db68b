/*
 * Pages through the helper's page images in a ViewPager. A tap starts PdfActivity with fixed "rm"
 * paper and type extras, the helper's date and the tapped page's number. Views are built in
 * instantiateItem and removed in destroyItem.
 */
package com.valmetix.activity.adapter;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valmetix.activity.PdfActivity;
import com.valmetix.activity.helper.PageHelper;
import com.valmetix.model.PageItem;
import com.valmetix.utils.ImageUtils;

/** One image per page of the helper's page list; a tap opens that page as PDF. */
public class RmrbPdfViewPagerAdapter extends PagerAdapter {
	private final PageHelper helper;

	public RmrbPdfViewPagerAdapter(PageHelper helper) { this.helper = helper; }

	public int getCount() { return helper.getPageList().size(); }

	public Object instantiateItem(ViewGroup container, int position) {
		// page is final so that the click listener captures this page object, not the position.
		final PageItem page = helper.getPageList().get(position);
		ImageView view = new ImageView(container.getContext());
		ImageUtils.loadBitmapOnlyWifi2(page.getImage(), view, true);
		// newsid names the paper; the page is its number on the date
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The date is read at tap time, so a later setDate on the helper goes into the
				// intent.
				helper.getActivity().startActivity(new Intent(helper.getActivity(), PdfActivity.class)
						.putExtra("newsid", "rm").putExtra("news_type", "rm").putExtra("date", helper.getDate())
						.putExtra("pagenum", page.getPageNo()));
			}
		});
		container.addView(view);
		return view;
	}

	public void destroyItem(ViewGroup container, int position, Object object) { container.removeView((View) object); }

	public boolean isViewFromObject(View view, Object object) { return view == object; }

	/**
	 * POSITION_NONE makes every page rebuild on notifyDataSetChanged, which picks up a changed
	 * page list.
	 */
	public int getItemPosition(Object object) { return POSITION_NONE; }
}
