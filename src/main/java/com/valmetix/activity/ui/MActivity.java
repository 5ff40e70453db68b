/*
 * Builds each inner screen's layout in onCreate: a horizontal bar with a back button, a title that
 * takes the spare width, a hidden progress spinner and a next button. Below the bar come the
 * subclass's center view, stretched over the remaining height, and its bottom view if it gives
 * one. Subclasses supply the four abstract hooks. The back button and the hardware back key both
 * call back(), and the bar's right button calls next(). The bar's views are kept in fields so that
 * showProgress, hideProgress and hideNextBtn can toggle them after creation.
 */
package com.valmetix.activity.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** The news client's inner screens: a title bar (back, title, progress, next) over the center and bottom views. */
public abstract class MActivity extends LeftActivity {

	protected LayoutInflater inflater;
	protected Context mContext;
	private TextView titleView;
	private ProgressBar progress;
	private Button nextBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		inflater = LayoutInflater.from(this);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		LinearLayout bar = new LinearLayout(this);
		Button backBtn = new Button(this);
		backBtn.setText("返回");
		backBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				back();
			}
		});
		titleView = new TextView(this);
		titleView.setText(getTitle());
		progress = new ProgressBar(this);
		progress.setVisibility(View.GONE);
		nextBtn = new Button(this);
		nextBtn.setText("确定");
		nextBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				next();
			}
		});
		bar.addView(backBtn);
		bar.addView(titleView, new LinearLayout.LayoutParams(0, -2, 1));
		bar.addView(progress);
		bar.addView(nextBtn);
		root.addView(bar);
		// Height 0 with weight 1 lets the center view fill whatever height the bar and the bottom
		// view leave.
		root.addView(getCenterView(), new LinearLayout.LayoutParams(-1, 0, 1));
		View bottom = getBottomView();
		if (bottom != null) {
			root.addView(bottom);
		}
		setContentView(root);
	}

	protected abstract View getCenterView();

	protected abstract View getBottomView();

	protected abstract void back();

	protected abstract void next();

	public void hideNextBtn() {
		nextBtn.setVisibility(View.GONE);
	}

	public void showProgress() {
		progress.setVisibility(View.VISIBLE);
	}

	public void hideProgress() {
		progress.setVisibility(View.GONE);
	}

	@Override
	protected void onTitleChanged(CharSequence title, int color) {
		super.onTitleChanged(title, color);
		// titleView is null until onCreate builds it, so a title change before then is only kept
		// by the activity and shown once onCreate reads getTitle().
		if (titleView != null) {
			titleView.setText(title);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key so the default finish does not run; closing the
		// screen is left entirely to back().
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			back();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
