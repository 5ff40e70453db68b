/*
 * Second tab button: slides the main scroll view back to position 0, then reloads through the
 * group's loader.
 */
package com.valmetix.activity;

import android.view.View;

class SecondTabButtonClickListener implements View.OnClickListener {
	private final MainActivityGroup group;

	SecondTabButtonClickListener(MainActivityGroup group) {
		this.group = group;
	}

	public void onClick(View v) {
		group.slideScrollView.slideTo(0);
		group.startLoader();
	}
}
