/*
 * Shows a ListView backed by NewsSingleItemAdapter. refreshData asks "news_list" with the
 * fragment's tagId and news_id arguments and keeps the answer's data. The answer may arrive before
 * or after the view exists, so the data is stored in a field and applied both in onCreateView and
 * in the callback.
 */
package com.valmetix.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.valmetix.activity.BaseActivity;
import com.valmetix.activity.adapter.NewsSingleItemAdapter;
import com.valmetix.activity.controller.WebTask;

import org.json.JSONObject;

/** A channel's news list (tagId; or a subject's, news_id), loaded from the server by refreshData. */
public class BaseListFragment extends BaseFragment {

	private NewsSingleItemAdapter adapter;
	/**
	 * Keeps the last data received, so a recreated view shows it without a new request.
	 */
	private JSONObject data;

	/**
	 * The ids go into the arguments bundle, which keeps them if the framework recreates the
	 * fragment.
	 */
	public static BaseListFragment newInstance(String tagId, String newsId) {
		BaseListFragment fragment = new BaseListFragment();
		Bundle args = new Bundle();
		args.putString("tagId", tagId);
		args.putString("news_id", newsId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ListView list = new ListView(getActivity());
		adapter = new NewsSingleItemAdapter((BaseActivity) getActivity());
		if (data != null) {
			adapter.setData(data);
		}
		list.setAdapter(adapter);
		return list;
	}

	public void refreshData() {
		// This needs the arguments set, which only holds for fragments made by newInstance.
		new WebTask("news_list", "tagId", getArguments().getString("tagId"), "news_id", getArguments().getString("news_id")) {
			@Override
			protected void done(JSONObject answer) {
				if (answer != null) {
					data = answer.optJSONObject("data");
					// The adapter is null before onCreateView, and onCreateView then applies the
					// stored data.
					if (adapter != null) {
						adapter.setData(data);
					}
				}
			}
		}.execute();
	}
}
