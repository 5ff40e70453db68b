/*
 * Gives one article screen lookups for its views, keeps the article's id and type for the loaders,
 * and routes the font dialog and font settings to whichever of the two screen classes it wraps.
 * Each view getter calls findViewById anew, so it returns null until the screen's content layout
 * with that id is in place. Loaders read getNewsId and getNewsType to build their requests, then
 * write title, nextId, previousId and shareText back into the public fields.
 */
package com.valmetix.activity.helper;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmetix.R;
import com.valmetix.activity.BaseActivity;
import com.valmetix.activity.NewsDetailActivity;
import com.valmetix.activity.NewsInfoDetailActivity;
import com.valmetix.activity.view.MyTextView;

/** The views and state of one article screen (NewsDetailActivity or NewsInfoDetailActivity). */
public class NewsDetailHelper {

	private BaseActivity activity;
	private String newsId, newsType;
	/** What the loaders found: the title, the next and previous articles of the type and the share text. */
	public String title, nextId, previousId, shareText;

	public NewsDetailHelper(BaseActivity activity) { this.activity = activity; }
	public BaseActivity getActivity() { return activity; }
	public TextView getContentTextView() { return (TextView) activity.findViewById(R.id.news_content); }
	public MyTextView getTitleView() { return (MyTextView) activity.findViewById(R.id.news_title); }
	public ImageView getFavoriteImage() { return (ImageView) activity.findViewById(R.id.news_favorite); }
	public ImageView getCommentImage() { return (ImageView) activity.findViewById(R.id.news_comment); }
	public ImageView getFontImage() { return (ImageView) activity.findViewById(R.id.news_font); }
	public ImageView getPreviousImage() { return (ImageView) activity.findViewById(R.id.news_previous); }
	public ImageView getNextImage() { return (ImageView) activity.findViewById(R.id.news_next); }
	public Button getSettingsButton() { return (Button) activity.findViewById(R.id.news_settings); }
	public MyTextView getFontSizeText() { return (MyTextView) activity.findViewById(R.id.news_font_size); }
	public Button getActionButton() { return (Button) activity.findViewById(R.id.news_action); }
	/**
	 * Finds the same view as getActionButton, typed only as View, for callers that need nothing
	 * beyond View methods.
	 */
	public View getActionView() { return activity.findViewById(R.id.news_action); }
	public View getShareView() { return activity.findViewById(R.id.news_share); }

	/**
	 * Any activity that is not a NewsDetailActivity is cast to NewsInfoDetailActivity, so the
	 * helper must be built with one of those two screens or this throws ClassCastException.
	 */
	public void showFontSizeDialog() {
		if (activity instanceof NewsDetailActivity) {
			((NewsDetailActivity) activity).showFontSizeDialog();
		} else {
			((NewsInfoDetailActivity) activity).showFontSizeDialog();
		}
	}

	/**
	 * NewsDetailLoader.show calls this after setting the title and content, so the font settings
	 * land on the newly loaded text; it picks the screen class the same way as showFontSizeDialog.
	 */
	public void applyFontSettings() {
		if (activity instanceof NewsDetailActivity) {
			((NewsDetailActivity) activity).applyFontSettings();
		} else {
			((NewsInfoDetailActivity) activity).applyFontSettings();
		}
	}

	/**
	 * Null until setNewsId runs; FavoriteClickListener calls equals on this value, so the id must
	 * be set before the favourite image can be tapped.
	 */
	public String getNewsId() { return newsId; }
	public void setNewsId(String newsId) { this.newsId = newsId; }
	public String getNewsType() { return newsType; }
	public void setNewsType(String newsType) { this.newsType = newsType; }
	/** The screens hand these over; nothing here needs them, as the loaders hand their answers back themselves. */
	public void setPageNum(String pageNum) { }
	public void setHandler(Handler handler) { }
}
