package com.valmetix.activity.helper;

import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmetix.R;
import com.valmetix.activity.ImageActivity;

public class ImageHelper {

	private ImageActivity activity;
	private String imageUrl;

	public ImageHelper(ImageActivity activity) { this.activity = activity; }
	public ImageView getImageView() { return (ImageView) activity.findViewById(R.id.image_view); }
	public String getImageUrl() { return imageUrl; }
	public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
	/** ImageActivity hands these over; the tap reads the link from its intent and the loader needs no handler. */
	public void setUrl(String url) { }
	public void setTitle(String title) { ((TextView) activity.findViewById(R.id.image_title)).setText(title); }
	public void setHandler(Handler handler) { }
}
