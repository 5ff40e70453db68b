package com.valmetix.activity.listener;

import com.valmetix.activity.helper.NewsDetailHelper;

/** The font-size text: like the font image it opens the size dialog. */
public class FontSizeClickListener extends FontClickListener {

	public FontSizeClickListener(NewsDetailHelper helper, String size) { super(helper); }
}
