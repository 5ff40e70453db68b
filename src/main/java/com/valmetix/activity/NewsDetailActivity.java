/*
 * Detail screen for one news item. onCreate reads the id, type and "success" extras into
 * NewsDetailHelper, wires every action button to a listener, and then starts NewsDetailLoader and
 * NewsShareLoader over the helper. Leaving goes through finishToMain, which reopens
 * MainActivityGroup when the screen came from the welcome path or the main group is no longer
 * running. The font size is picked in a four-entry dialog, and applyFontSettings applies the
 * stored text size and line spacing to the content view.
 */
package com.valmetix.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;

import com.valmetix.R;
import com.valmetix.activity.helper.NewsDetailHelper;
import com.valmetix.activity.listener.FontClickListener;
import com.valmetix.activity.listener.FontSizeClickListener;
import com.valmetix.activity.loader.NewsDetailLoader;
import com.valmetix.activity.loader.NewsShareLoader;
import com.valmetix.activity.view.MyTextView;

/**
 * Shows one news item from the "news_id" extra, with comment, favorite, font, navigation and share
 * actions.
 */
public class NewsDetailActivity extends BaseActivity {

	String newsId;
	private String deviceId;
	String newsType;
	private String successFlag;
	private Button settingsButton;
	private NewsShareLoader shareLoader;
	private NewsDetailLoader detailLoader;
	NewsDetailHelper helper;
	private ImageView previousImage;
	private ImageView nextImage;
	private ImageView commentImage;
	private ImageView fontImage;
	private MyTextView fontSizeText;
	private ImageView favoriteImage;

	final void finishToMain(){
		// For example, once MainActivityGroup's exit has cleared the running flag, finishing here
		// first starts a new MainActivityGroup.
		if("Welcome".equals(successFlag)
				|| !myApplication.isMainRunning()){
			Intent intent = new Intent();
			intent.setClass(NewsDetailActivity.this, MainActivityGroup.class);
			startActivity(intent);
		}
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newsdetail_layout);
		helper = new NewsDetailHelper(this);
		Intent intent = getIntent();
		newsId = intent.getStringExtra("news_id");
		successFlag = intent.getStringExtra("success");
		newsType = intent.getStringExtra("news_type");
		helper.setNewsType(newsType);
		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// getDeviceId requires the READ_PHONE_STATE permission.
		deviceId = tm.getDeviceId();
		previousImage = helper.getPreviousImage();
		nextImage = helper.getNextImage();
		favoriteImage = helper.getFavoriteImage();
		helper.setNewsId(newsId);
		settingsButton = helper.getSettingsButton();
		handler = new Handler();
		helper.setHandler(handler);
		fontSizeText = helper.getFontSizeText();
		commentImage = helper.getCommentImage();
		fontImage = helper.getFontImage();
		settingsButton.setOnClickListener(new NewsSettingsClickListener(this));
		favoriteImage.setOnClickListener(new NewsFavoriteClickListener(this));
		nextImage.setOnClickListener(new NewsNextClickListener(this));
		// The previous arrow uses the same listener class as the next arrow and differs only by
		// the extra true argument.
		previousImage.setOnClickListener(new NewsNextClickListener(this, true));
		helper.getActionView().setOnClickListener(new NewsActionClickListener(this));
		commentImage.setOnClickListener(new NewsCommentClickListener(this));
		fontImage.setOnClickListener(new FontClickListener(helper));
		fontSizeText.setOnClickListener(new FontSizeClickListener(helper, ""));
		detailLoader = new NewsDetailLoader(helper);
		// Both loaders start only after the helper already has the id, type and handler.
		detailLoader.load();
		shareLoader = new NewsShareLoader(helper);
		shareLoader.load();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Every back press goes through finishToMain and is consumed, so the default back
			// handling never runs.
			finishToMain();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	public final void showFontSizeDialog() {
		AlertDialog.Builder builder;
		final String[] fontsizes = { getString(R.string.big), getString(R.string.middle),
				getString(R.string.small), getString(R.string.superbig) };
		// Same list and key as the settings screen: a stored index from 0 to 3, where the default
		// 2 preselects the third entry.
		int size = preferences.getInt("fontsize", 2);
		builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.fontsize_choose);
		builder.setSingleChoiceItems(fontsizes, size, new NewsFontSizeChoiceListener(this));
		AlertDialog fontSizeDialog = builder.create();
		fontSizeDialog.show();
	}

	public final void applyFontSettings(){
		// These float keys are separate from the "fontsize" index the dialog uses; with nothing
		// stored, the text is 18 sp with 8 extra pixels between lines and a spacing multiplier of
		// 1.
		float fontSize = preferences.getFloat("font_size",18.0f);	
		float lineSpace = preferences.getFloat("line_space",8.0f);
		helper.getContentTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
		helper.getContentTextView().setLineSpacing(lineSpace, 1.0f);
	}


}
