/*
 * Holds a channel list set by setDatas. When layoutByData is called, it replaces its rows with one
 * white text row per channel, and a tap on a row passes that channel to the listener from
 * setActionListener. getFirstBundle and getNewsId read only the first channel; on an empty list
 * they return an empty bundle and null.
 */
package com.valmetix.activity.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmetix.entry.TopChannel;

import java.util.ArrayList;
import java.util.List;

/** The left menu: one row per channel; a tap hands the channel to the action listener. */
public class MenuView extends LinearLayout {

	public interface ClickActionListener {
		void viewOnClick(TopChannel channel);
	}

	private ClickActionListener listener;
	private List<TopChannel> datas = new ArrayList<TopChannel>();

	public MenuView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setActionListener(ClickActionListener listener) {
		this.listener = listener;
	}

	/**
	 * Setting data does not redraw the rows; layoutByData must follow for them to change.
	 */
	public void setDatas(List<TopChannel> datas) {
		this.datas = datas;
	}

	public void layoutByData() {
		// Clearing first keeps repeated layoutByData calls from stacking duplicate rows.
		removeAllViews();
		for (final TopChannel channel : datas) {
			TextView row = new TextView(getContext());
			row.setText(channel.getName());
			row.setTextColor(0xFFFFFFFF);
			row.setPadding(24, 20, 24, 20);
			row.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.viewOnClick(channel);
				}
			});
			addView(row);
		}
	}

	/** The first channel as a list screen's extras (tagId, name, menu_type). */
	public Bundle getFirstBundle() {
		Bundle bundle = new Bundle();
		if (!datas.isEmpty()) {
			bundle.putString("tagId", datas.get(0).getId());
			bundle.putString("name", datas.get(0).getName());
			bundle.putString("menu_type", datas.get(0).getMenu_type());
		}
		return bundle;
	}

	public String getNewsId() {
		return datas.isEmpty() ? null : datas.get(0).getId();
	}
}
