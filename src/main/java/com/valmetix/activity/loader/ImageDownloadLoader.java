/*
 * Loads the image at the helper's URL into the image screen's view through
 * ImageUtils.loadBitmapOnlyWifi2.
 */
package com.valmetix.activity.loader;

import com.valmetix.activity.helper.ImageHelper;
import com.valmetix.utils.ImageUtils;

public class ImageDownloadLoader {

	private ImageHelper helper;

	public ImageDownloadLoader(ImageHelper helper) { this.helper = helper; }

	public void load() {
		ImageUtils.loadBitmapOnlyWifi2(helper.getImageUrl(), helper.getImageView(), true);
	}
}
