package com.valmetix.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.valmetix.activity.helper.PaperInfo;

/**
 * The main frame's slide: its row holds the side list and then the content, which is as wide as
 * this view. The scroll state is in percent: 0 shows the side list, 100 the content.
 */
public class SlideHorizontalScrollView extends HorizontalScrollView {
	private PaperInfo paperInfo;
	private int state = 100;

	public SlideHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPaperInfo(PaperInfo paperInfo) {
		this.paperInfo = paperInfo;
	}

	public int getScrollState() {
		return state;
	}

	public void slideTo(int state) {
		this.state = state;
		smoothScrollTo(range() * state / 100, 0);
	}

	private int range() {
		return getChildAt(0).getWidth() - getWidth();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		View content = ((ViewGroup) getChildAt(0)).getChildAt(1);
		content.getLayoutParams().width = MeasureSpec.getSize(widthMeasureSpec);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		scrollTo(range() * state / 100, 0);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (range() > 0) {
			state = l * 100 / range();
		}
	}
}
