/*
 * Holds a row of equal-width tabs built by setTabs, one per channel, and a tab tap moves the pager
 * from setPager to that tab's index. changeTab marks one tab as selected and recolors it. setTabs
 * calls changeTab with the pager's current page, so setPager must come before setTabs.
 */
package com.valmetix.activity.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmetix.entry.TopChannel;

import java.util.List;

/** The home's tab strip: one tab per channel; a tab tap turns the pager, the pager marks its tab. */
public class SlideNavigationView extends LinearLayout {

	private ViewPager pager;

	public SlideNavigationView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPager(ViewPager pager) {
		this.pager = pager;
	}

	public void setTabs(List<TopChannel> channels) {
		removeAllViews();
		for (int i = 0; i < channels.size(); i++) {
			// The loop variable is copied into a final local so that each click handler keeps its
			// own index.
			final int index = i;
			TextView tab = new TextView(getContext());
			tab.setText(channels.get(i).getName());
			tab.setPadding(0, 12, 0, 12);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					pager.setCurrentItem(index);
				}
			});
			addView(tab, new LayoutParams(0, -2, 1));
		}
		changeTab(pager.getCurrentItem());
	}

	public void changeTab(int position) {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setSelected(i == position);
			((TextView) getChildAt(i)).setTextColor(i == position ? 0xFFC62F2F : 0xFF333333);
		}
	}
}
