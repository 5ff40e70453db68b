package com.valmetix.activity.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmetix.activity.BaseActivity;
import com.valmetix.activity.fragment.BaseListFragment;

/** A channel's news list screen: the title (name) over the list of tagId (a subject's, with news_id). */
public class ListActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout box = new FrameLayout(this);
		box.setId(View.generateViewId());
		page(this, getIntent().getStringExtra("name")).addView(box, new LinearLayout.LayoutParams(-1, -1));
		BaseListFragment list = BaseListFragment.newInstance(getIntent().getStringExtra("tagId"), getIntent().getStringExtra("news_id"));
		getSupportFragmentManager().beginTransaction().add(box.getId(), list).commit();
		list.refreshData();
	}

	/** The plain page of the news client's lesser screens: a title over what the screen adds. */
	static LinearLayout page(Activity activity, String title) {
		LinearLayout root = new LinearLayout(activity);
		root.setOrientation(LinearLayout.VERTICAL);
		TextView titleView = new TextView(activity);
		titleView.setText(title);
		titleView.setTextSize(20);
		titleView.setPadding(16, 16, 16, 16);
		root.addView(titleView);
		activity.setContentView(root);
		return root;
	}
}
