package com.valmetix.activity.helper;

import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmetix.R;
import com.valmetix.activity.ImageActivity;

public class ImageHelper {

	private ImageActivity activity;
	private String imageUrl, url;
	private Handler handler;

	public ImageHelper(ImageActivity activity) { this.activity = activity; }
	public ImageView getImageView() { return (ImageView) activity.findViewById(R.id.image_view); }
	public String getImageUrl() { return imageUrl; }
	public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
	public void setUrl(String url) { this.url = url; }
	public void setTitle(String title) { ((TextView) activity.findViewById(R.id.image_title)).setText(title); }
	public void setHandler(Handler handler) { this.handler = handler; }
}
