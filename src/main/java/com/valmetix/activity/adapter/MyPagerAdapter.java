package com.valmetix.activity.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.valmetix.activity.fragment.BaseFragment;
import com.valmetix.activity.fragment.BaseListFragment;
import com.valmetix.entry.TopChannel;

import java.util.ArrayList;
import java.util.List;

/** The home's pages: one channel list fragment per channel, replaced whole when the channels change. */
public class MyPagerAdapter extends PagerAdapter {

	private final FragmentManager fm;
	private final List<BaseFragment> fragments = new ArrayList<BaseFragment>();
	private FragmentTransaction transaction;

	public MyPagerAdapter(FragmentManager fm) {
		this.fm = fm;
	}

	public List<BaseFragment> getFragments() {
		return fragments;
	}

	public void setChannels(List<TopChannel> channels) {
		fragments.clear();
		for (TopChannel channel : channels) {
			fragments.add(BaseListFragment.newInstance(channel.getId(), null));
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public int getItemPosition(Object object) {
		int i = fragments.indexOf(object);
		return i < 0 ? POSITION_NONE : i;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		if (transaction == null) {
			transaction = fm.beginTransaction();
		}
		Fragment fragment = fragments.get(position);
		transaction.add(container.getId(), fragment);
		return fragment;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		if (transaction == null) {
			transaction = fm.beginTransaction();
		}
		transaction.remove((Fragment) object);
	}

	@Override
	public void finishUpdate(ViewGroup container) {
		if (transaction != null) {
			transaction.commitAllowingStateLoss();
			transaction = null;
			fm.executePendingTransactions();
		}
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return ((Fragment) object).getView() == view;
	}
}
