package com.valmetix.activity.act;

import android.support.v4.view.ViewPager;

import com.valmetix.activity.R;
import com.valmetix.activity.adapter.MyPagerAdapter;
import com.valmetix.activity.ui.HomeActivity;
import com.valmetix.activity.widget.SlideNavigationView;
import com.valmetix.entry.TopChannel;

import java.util.List;

/** The home's views: the channel pager with its adapter and the tab strip above it. */
public class HomeAct {

	private final HomeActivity activity;
	private final ViewPager pager;
	private final MyPagerAdapter mAdapter;
	private final SlideNavigationView navigationView;

	public HomeAct(HomeActivity activity) {
		this.activity = activity;
		pager = (ViewPager) activity.findViewById(R.id.pager);
		navigationView = (SlideNavigationView) activity.findViewById(R.id.navigation);
		mAdapter = new MyPagerAdapter(activity.getSupportFragmentManager());
	}

	public HomeActivity getActivity() {
		return activity;
	}

	public ViewPager getPager() {
		return pager;
	}

	public MyPagerAdapter getmAdapter() {
		return mAdapter;
	}

	public SlideNavigationView getNavigationView() {
		return navigationView;
	}

	/** One list page and one tab per channel; channels that come again (a reload) refresh the shown page. */
	public void setChannels(List<TopChannel> channels) {
		boolean reload = mAdapter.getFragments().size() != 0;
		mAdapter.setChannels(channels);
		navigationView.setTabs(channels);
		if (reload && !channels.isEmpty()) {
			pager.setCurrentItem(0);
			activity.refreshData(0);
		}
	}
}
