/*
 * Feeds one forum level to SelectForumActivity's list from a list that setList swaps in; until
 * then the list is empty.
 */
package com.valmetix.activity.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valmetix.activity.ui.SelectForumActivity;
import com.valmetix.entry.AskGovernment;

import java.util.ArrayList;
import java.util.List;

/**
 * One forum level: each row shows a forum's name, with "›" when it has forums under it.
 */
public class ForumAdapter extends BaseAdapter {

	private final SelectForumActivity activity;
	/**
	 * Starts empty, so the list view can be shown before data arrives; setList replaces this
	 * reference rather than copying the list.
	 */
	private List<AskGovernment> list = new ArrayList<AskGovernment>();

	public ForumAdapter(SelectForumActivity activity) {
		this.activity = activity;
	}

	public void setList(List<AskGovernment> list) {
		this.list = list;
		// notifyDataSetChanged makes the list view redraw its rows from the new list.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public AskGovernment getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so they do not stay tied to a forum across setList calls.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused; new ones are inflated from the platform's one-line layout
		// against the parent, without attaching them.
		TextView view = convertView != null ? (TextView) convertView
				: (TextView) activity.getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false);
		AskGovernment forum = list.get(position);
		// For example, a forum with children reads "Name  ›", and one without reads just "Name".
		view.setText(forum.getName() + (forum.isHasChild() ? "  ›" : ""));
		return view;
	}
}
