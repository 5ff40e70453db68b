/*
 * Swaps the main frame's body to the tapped tab's screen by comparing the clicked view with the
 * four tabs that PaperInfo finds; a view that is none of them does nothing. Each tab always passes
 * the same id, so repeated taps address the same child screen.
 */
package com.valmetix.activity.listener;

import android.view.View;

import com.valmetix.activity.FavoriteActivity;
import com.valmetix.activity.HomePageActivity;
import com.valmetix.activity.MoreSettingActivity;
import com.valmetix.activity.RmrbPageActivity;
import com.valmetix.activity.helper.PaperInfo;

public class TabClickListener implements View.OnClickListener {
	private final PaperInfo paperInfo;

	public TabClickListener(PaperInfo paperInfo) {
		this.paperInfo = paperInfo;
	}

	public void onClick(View v) {
		if (v == paperInfo.getFirstTab()) {
			paperInfo.showActivity("Home", HomePageActivity.class, "sx");
		} else if (v == paperInfo.getSecondTab()) {
			paperInfo.showActivity("Rmrb", RmrbPageActivity.class, "rm");
		} else if (v == paperInfo.getThirdTab()) {
			paperInfo.showActivity("Favorite", FavoriteActivity.class, null);
		} else if (v == paperInfo.getFourthTab()) {
			paperInfo.showActivity("Setting", MoreSettingActivity.class, null);
		}
	}
}
