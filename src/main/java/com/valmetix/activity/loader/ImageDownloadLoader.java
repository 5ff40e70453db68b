package com.valmetix.activity.loader;

import com.valmetix.activity.helper.ImageHelper;

/** Downloads the image off the UI thread and shows it. */
public class ImageDownloadLoader {

	private ImageHelper helper;

	public ImageDownloadLoader(ImageHelper helper) { this.helper = helper; }

	public void load() {
		ServerCall.image(helper.getImageUrl(), helper.getImageView());
	}
}
