/*
 * Shows one picture. The "image_url", "url" and "title" extras go to ImageHelper,
 * ImageDownloadLoader works through that helper, and taps on the image go to a listener bound to
 * this activity.
 */
package com.valmetix.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.valmetix.R;
import com.valmetix.activity.helper.ImageHelper;
import com.valmetix.activity.loader.ImageDownloadLoader;

public class ImageActivity extends BaseActivity{
	
	private ImageView imageView;
	private ImageDownloadLoader loader;
	private String imageUrl;
	private ImageHelper helper;
	private String url ;
	private String title;
	
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.image_layout);
		imageUrl = getIntent().getStringExtra("image_url");
		url = getIntent().getStringExtra("url");
		title = getIntent().getStringExtra("title");
		helper = new ImageHelper(this);
		helper.setImageUrl(imageUrl);
		helper.setUrl(url);
		helper.setTitle(title);
		imageView = helper.getImageView();
		// Created on the main thread, this Handler runs posted work on the UI thread; it fills the
		// inherited field and is given to the helper before the loader starts.
		handler = new Handler();
		helper.setHandler(handler);
		loader = new ImageDownloadLoader(helper);
		loader.load();
		imageView.setOnClickListener(new ImageClickListener(this));
	}

}
