package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * Stand-in for jfeinstein10's SlidingMenu (not served): a layer over the activity's window holding
 * the menu at its side, shown by showMenu and hidden by showContent (or a tap beside the menu).
 */
public class SlidingMenu extends RelativeLayout {

	public static final int LEFT = 0;
	public static final int RIGHT = 1;
	public static final int SLIDING_WINDOW = 0;
	public static final int TOUCHMODE_MARGIN = 0;
	public static final int TOUCHMODE_NONE = 2;

	public interface CanvasTransformer { void transformCanvas(Canvas canvas, float percentOpen); }
	public interface OnOpenedListener { void onOpened(); }
	public interface OnClosedListener { void onClosed(); }

	private int mode = LEFT;
	private int offset;
	private View menu;
	private OnOpenedListener openedListener;
	private OnClosedListener closedListener;

	public SlidingMenu(Context context) {
		super(context);
		setVisibility(GONE);
		setOnClickListener(v -> showContent());
	}

	/**
	 * This stub ignores slideStyle and always adds the layer over the window's decor view, unlike
	 * SlidingMenu, which uses slideStyle to choose between sliding the window and sliding only the
	 * content.
	 */
	public void attachToActivity(Activity activity, int slideStyle) {
		((ViewGroup) activity.getWindow().getDecorView()).addView(this, new LayoutParams(-1, -1));
	}

	public void setMenu(int res) {
		menu = LayoutInflater.from(getContext()).inflate(res, this, false);
		menu.setClickable(true);
		LayoutParams lp = new LayoutParams(getResources().getDisplayMetrics().widthPixels - offset, -1);
		lp.addRule(mode == LEFT ? ALIGN_PARENT_LEFT : ALIGN_PARENT_RIGHT);
		addView(menu, lp);
	}

	public View getMenu() {
		return menu;
	}

	public void showMenu() {
		if (getVisibility() != VISIBLE) {
			setVisibility(VISIBLE);
			if (openedListener != null) {
				openedListener.onOpened();
			}
		}
	}

	public void showContent() {
		if (getVisibility() == VISIBLE) {
			setVisibility(GONE);
			if (closedListener != null) {
				closedListener.onClosed();
			}
		}
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setBehindOffset(int offset) {
		this.offset = offset;
	}

	public void setOnOpenedListener(OnOpenedListener listener) {
		openedListener = listener;
	}

	public void setOnClosedListener(OnClosedListener listener) {
		closedListener = listener;
	}

	// looks only, nothing to do here
	public void setFadeEnabled(boolean enabled) {}
	public void setBehindScrollScale(float scale) {}
	public void setFadeDegree(float degree) {}
	public void setBehindCanvasTransformer(CanvasTransformer transformer) {}
	public void setShadowWidth(int width) {}
	public void setShadowDrawable(int res) {}
	public void setTouchModeAbove(int mode) {}
}
