/*
 * Shows a single news item's text page. onCreate passes the intent's news id and page number to a
 * NewsDetailHelper, takes its views and attaches click listeners to them, then starts a comment
 * loader and a share loader that both work through the same helper. Font size and line spacing
 * come from shared preferences, and the back key always leaves through returnToMain.
 */
package com.valmetix.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;

import com.valmetix.activity.helper.NewsDetailHelper;
import com.valmetix.activity.listener.FavoriteClickListener;
import com.valmetix.activity.listener.FontClickListener;
import com.valmetix.activity.listener.FontSizeClickListener;
import com.valmetix.activity.logic.NewsCommentLoader;
import com.valmetix.activity.loader.NewsShareLoader;
import com.valmetix.activity.view.MyTextView;

public class NewsInfoDetailActivity extends BaseActivity {
	NewsDetailHelper contentHelper;

	private ImageView favoriteImage, commentImage;
	private Button actionButton;
	private ImageView fontImage;
	private MyTextView titleView;
	private NewsShareLoader shareLoader;

	String newsId;
	private String pageNum;
	private NewsCommentLoader commentLoader;

	/**
	 * Opens MainActivityGroup only when the user is not logged in, and finishes this activity in
	 * either case.
	 */
	final void returnToMain() {
		if (!this.myApplication.isLoggedIn()) {
			Intent intent = new Intent();
			intent.setClass(this, MainActivityGroup.class);
			startActivity(intent);
		}
		finish();
	}

	public final void showFontSizeDialog() {
		String[] fontsizes = new String[] { getString(R.string.small), getString(R.string.middle),
				getString(R.string.big), getString(R.string.superbig), };

		// The stored "fontsize" value is the checked index into the four labels above, so the
		// default of 2 checks the third one.
		int selected = this.preferences.getInt("fontsize", 2);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.select_size);
		builder.setSingleChoiceItems(fontsizes, selected, new FontSizeSelectListener(this));
		builder.create().show();
	}

	public final void applyFontSettings() {
		// These "font_size" and "line_space" keys are separate from the "fontsize" index that the
		// dialog uses. With nothing stored, the text is 18 sp with 8 pixels of extra space per
		// line, and the multiplier of 1 leaves the base spacing unchanged.
		float textSize = preferences.getFloat("font_size", 18);
		float space = preferences.getFloat("line_space", 8);
		contentHelper.getContentTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		contentHelper.getContentTextView().setLineSpacing(space, 1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_text_info);
		this.contentHelper = new NewsDetailHelper(this);
		Intent intent = getIntent();
		newsId = intent.getStringExtra("newsid");
		pageNum = intent.getStringExtra("pagenum");
		favoriteImage = contentHelper.getFavoriteImage();
		contentHelper.setNewsId(newsId);
		// The news type is fixed here. Only the id and page number come from the intent, and
		// either one is null if its extra is missing.
		contentHelper.setNewsType("zx");
		contentHelper.setPageNum(pageNum);
		actionButton = contentHelper.getActionButton();
		// The handler is created on the main thread during onCreate, so anything posted to it
		// through the helper runs on that thread.
		this.handler = new Handler();
		contentHelper.setHandler(handler);
		commentImage = contentHelper.getCommentImage();
		fontImage = contentHelper.getFontImage();
		titleView = contentHelper.getTitleView();
		actionButton.setOnClickListener(new BackClickListener(this));

		favoriteImage.setOnClickListener(new FavoriteClickListener(contentHelper));
		contentHelper.getShareView().setOnClickListener(new ShareClickListener(this));

		commentImage.setOnClickListener(new CommentClickListener(this));

		fontImage.setOnClickListener(new FontClickListener(contentHelper));
		titleView.setOnClickListener(new FontSizeClickListener(contentHelper, ""));
		// The loaders start last, after every listener is attached and the helper holds the id,
		// type, page number and handler.
		this.commentLoader = new NewsCommentLoader(contentHelper);
		commentLoader.load();
		this.shareLoader = new NewsShareLoader(contentHelper);
		shareLoader.load();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		// Back is consumed here so returnToMain decides where to go. Every other key takes the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.returnToMain();
			ret = true;
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}
}
