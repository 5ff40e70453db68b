package com.valmetix.activity.listener;

import android.view.View;

import com.valmetix.activity.HomePageActivity;
import com.valmetix.activity.RmrbPageActivity;
import com.valmetix.activity.helper.PaperInfo;

/** The four tabs: each shows its screen in the main frame and is marked as selected. */
public class TabClickListener implements View.OnClickListener {
	private final PaperInfo paperInfo;

	public TabClickListener(PaperInfo paperInfo) {
		this.paperInfo = paperInfo;
	}

	public void onClick(View v) {
		View[] tabs = { paperInfo.getFirstTab(), paperInfo.getSecondTab(), paperInfo.getThirdTab(),
				paperInfo.getFourthTab() };
		for (View tab : tabs) {
			tab.setSelected(tab == v);
		}
		if (v == tabs[0]) {
			paperInfo.showActivity("Home", HomePageActivity.class, "sx");
		} else if (v == tabs[1]) {
			paperInfo.showActivity("Rmrb", RmrbPageActivity.class, "rm");
		}
		// Joins with its issue: fourth tab MoreSettingActivity ("Setting", null).
	}
}
