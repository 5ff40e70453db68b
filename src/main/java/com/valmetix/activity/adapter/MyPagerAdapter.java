/*
 * Holds one BaseListFragment per channel, built from the channel's id, and serves them to the
 * pager by position.
 */
package com.valmetix.activity.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.valmetix.activity.fragment.BaseFragment;
import com.valmetix.activity.fragment.BaseListFragment;
import com.valmetix.entry.TopChannel;

import java.util.ArrayList;
import java.util.List;

/** The home's pages: one channel list per channel, all replaced when the channels change. */
public class MyPagerAdapter extends FragmentStatePagerAdapter {

	/**
	 * The adapter owns this list; getFragments exposes it live, and HomeAct checks its size to
	 * tell a reload from the first load.
	 */
	private final List<BaseFragment> fragments = new ArrayList<BaseFragment>();

	public MyPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	public List<BaseFragment> getFragments() {
		return fragments;
	}

	public void setChannels(List<TopChannel> channels) {
		// Clearing first drops the old fragments, so a second call rebuilds all pages rather than
		// adding to them.
		fragments.clear();
		for (TopChannel channel : channels) {
			fragments.add(BaseListFragment.newInstance(channel.getId(), null));
		}
		notifyDataSetChanged();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// Fragments dropped by setChannels are no longer in the list, so they get POSITION_NONE
		// and the pager removes them; current ones report their index.
		return fragments.contains(object) ? fragments.indexOf(object) : POSITION_NONE;
	}
}
