package com.valmetix.activity.ui;

import android.os.Bundle;

import com.valmetix.entry.TopChannel;

/** The list of the channel handed over as "dishi". */
public class DiShiZhongLanActivity extends ListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		TopChannel channel = (TopChannel) getIntent().getSerializableExtra("dishi");
		getIntent().putExtra("tagId", channel.getId()).putExtra("name", channel.getName());
		super.onCreate(savedInstanceState);
	}
}
