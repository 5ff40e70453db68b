/*
 * Toggles the main frame's slide view: from scroll state 100 it slides to 0, and from any other
 * state it slides to 100.
 */
package com.valmetix.activity.listener;

import android.view.View;

import com.valmetix.activity.helper.PaperInfo;
import com.valmetix.activity.view.SlideHorizontalScrollView;

public class FirstTabButtonClickListener implements View.OnClickListener {
	private final PaperInfo paperInfo;

	public FirstTabButtonClickListener(PaperInfo paperInfo) {
		this.paperInfo = paperInfo;
	}

	public void onClick(View v) {
		SlideHorizontalScrollView view = paperInfo.getSlideScrollView();
		view.slideTo(view.getScrollState() == 100 ? 0 : 100);
	}
}
