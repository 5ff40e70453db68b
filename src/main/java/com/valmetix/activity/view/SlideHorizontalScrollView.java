package com.valmetix.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.valmetix.activity.helper.PaperInfo;

/** Its row holds the content, as wide as this view, then the side list; state 100 shows the content, 0 the list. */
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

	/** Asked for the state it is already in, it brings the content back (100). */
	public void slideTo(int state) {
		this.state = state == this.state ? 100 : state;
		smoothScrollTo(range() * (100 - state) / 100, 0);
	}

	private int range() {
		return getChildAt(0).getWidth() - getWidth();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		((ViewGroup) getChildAt(0)).getChildAt(0).getLayoutParams().width = MeasureSpec.getSize(widthMeasureSpec);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (range() > 0) {
			state = 100 - l * 100 / range();
		}
	}
}
