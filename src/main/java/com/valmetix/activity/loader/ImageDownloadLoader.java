package com.valmetix.activity.loader;

import com.valmetix.activity.helper.ImageHelper;

public class ImageDownloadLoader {

	private ImageHelper helper;

	public ImageDownloadLoader(ImageHelper helper) { this.helper = helper; }

	public void load() {
		ServerCall.image(helper.getImageUrl(), helper.getImageView());
	}
}
