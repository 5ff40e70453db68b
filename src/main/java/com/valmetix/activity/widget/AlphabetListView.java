/*
 * Shows forums through an ArrayAdapter whose getView prefixes each name with the upper-cased first
 * character when it differs from the previous row's, and with spaces otherwise.
 */
package com.valmetix.activity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.valmetix.entry.AskGovernment;

import java.util.List;

/**
 * A list of forums grouped by initial: the first forum of each letter shows the letter before its name.
 */
public class AlphabetListView extends ListView {

	public AlphabetListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setData(final List<AskGovernment> list) {
		setAdapter(new ArrayAdapter<AskGovernment>(getContext(), android.R.layout.simple_list_item_1, list) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView view = (TextView) super.getView(position, convertView, parent);
				String letter = list.get(position).getFirstChar().toUpperCase();
				// The compare ignores case, so "a" after "A" continues the group. The input needs
				// to be ordered by initial for the grouping to hold: unsorted initials such as A,
				// B, A show a letter on every row.
				boolean first = position == 0 || !letter.equalsIgnoreCase(list.get(position - 1).getFirstChar());
				view.setText((first ? letter : "    ") + "  " + list.get(position).getName());
				return view;
			}
		});
	}
}
