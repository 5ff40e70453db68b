/*
 * Wraps the main frame's MainActivityGroup so child screens and listeners can reach its
 * preferences, application object, slide view, list, tab buttons and tabs. It also swaps which
 * child screen fills the main body. Each getter looks its view up in the group on every call.
 * TabClickListener calls showActivity with a fixed id for each tab, and the intent carries this
 * object under "mainAct" so the started screen can read it.
 */
package com.valmetix.activity.helper;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valmetix.R;
import com.valmetix.activity.MainActivityGroup;
import com.valmetix.activity.view.SlideHorizontalScrollView;
import com.valmetix.common.MyApplication;

import java.io.Serializable;

/** The main frame's views, handed to its child screens as "mainAct" (in-process, so transient). */
@SuppressWarnings("deprecation")
public class PaperInfo implements Serializable {
	private final transient MainActivityGroup group;

	public PaperInfo(MainActivityGroup group) {
		this.group = group;
	}

	/**
	 * Returns the application's default preferences file, the same one any screen gets from
	 * PreferenceManager with the package context.
	 */
	public SharedPreferences getPreferences() {
		return PreferenceManager.getDefaultSharedPreferences(group);
	}

	public MyApplication getMyApplication() {
		return (MyApplication) group.getApplication();
	}

	public SlideHorizontalScrollView getSlideScrollView() {
		return (SlideHorizontalScrollView) group.findViewById(R.id.main_slide);
	}

	public PullToRefreshListView getListView() {
		return (PullToRefreshListView) group.findViewById(R.id.main_list);
	}

	public Button getFirstTabButton() {
		return (Button) group.findViewById(R.id.main_first_button);
	}

	public Button getSecondTabButton() {
		return (Button) group.findViewById(R.id.main_second_button);
	}

	public RelativeLayout getFirstTab() {
		return (RelativeLayout) group.findViewById(R.id.main_tab1);
	}

	public RelativeLayout getSecondTab() {
		return (RelativeLayout) group.findViewById(R.id.main_tab2);
	}

	public RelativeLayout getThirdTab() {
		return (RelativeLayout) group.findViewById(R.id.main_tab3);
	}

	public RelativeLayout getFourthTab() {
		return (RelativeLayout) group.findViewById(R.id.main_tab4);
	}

	/** Starts (or brings back) the screen under id and shows it in the main frame. */
	public void showActivity(String id, Class<?> cls, String tag) {
		Intent intent = new Intent(group, cls).putExtra("mainAct", this);
		FrameLayout body = (FrameLayout) group.findViewById(R.id.main_body);
		// Clearing first leaves exactly one child screen's decor view in the body after each
		// switch, whichever tab was shown before.
		body.removeAllViews();
		body.addView(group.getLocalActivityManager().startActivity(id, intent).getDecorView());
	}

	/**
	 * Returns the child screen that the group's LocalActivityManager counts as current, which is
	 * the one last started through showActivity.
	 */
	public Activity getCurrentActivity() {
		return group.getLocalActivityManager().getCurrentActivity();
	}
}
