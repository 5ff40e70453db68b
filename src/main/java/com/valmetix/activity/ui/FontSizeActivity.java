/*
 * Shows the three sizes as a single-choice list with the stored size checked. A tap stores the
 * tapped position through SettingManager, returns RESULT_OK with the tapped label as "size", and
 * closes the screen.
 */
package com.valmetix.activity.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.valmetix.manager.SettingManager;

/**
 * Font size chooser: 大/中/小 (stored as 0/1/2); the pick is stored and returned as "size".
 */
public class FontSizeActivity extends Activity implements AdapterView.OnItemClickListener {

	private static final String[] SIZES = { "大", "中", "小" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ListView list = new ListView(this);
		list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, SIZES));
		// The stored size doubles as the row index, so a stored 1 checks the second label.
		list.setItemChecked(SettingManager.getFontSize(this), true);
		list.setOnItemClickListener(this);
		setContentView(list);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position is both the stored value and the index into SIZES, so tapping the third row
		// stores 2 and returns that row's label.
		SettingManager.setFontSize(position, this);
		setResult(RESULT_OK, new Intent().putExtra("size", SIZES[position]));
		finish();
	}
}
