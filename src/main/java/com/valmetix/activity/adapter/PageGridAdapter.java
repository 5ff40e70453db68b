package com.valmetix.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/** The page picker's cells; the current page's cell is selected and drawn in the paper's colour. */
public class PageGridAdapter extends BaseAdapter {
	private final Context context;
	private final String[] pageNames;
	private int current = -1;
	private int color;

	public PageGridAdapter(Context context, String[] pageNames) {
		this.context = context;
		this.pageNames = pageNames;
	}

	public void setCurrent(int current, String paper) {
		this.current = current;
		color = "rm".equals(paper) ? Color.BLACK : 0xFFC62F2F;
	}

	public int getCount() {
		return pageNames.length;
	}

	public Object getItem(int position) {
		return pageNames[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = convertView == null ? new TextView(context) : (TextView) convertView;
		view.setText(pageNames[position]);
		view.setGravity(Gravity.CENTER);
		view.setPadding(0, 20, 0, 20);
		view.setSelected(position == current);
		view.setTextColor(position == current ? color : Color.DKGRAY);
		return view;
	}
}
