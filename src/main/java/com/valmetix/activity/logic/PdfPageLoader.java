/*
 * Loads the "rm" paper's pages for the helper's date through PaperPageLoader.load, which fills the
 * helper's page list and refreshes its pager adapter.
 */
package com.valmetix.activity.logic;

import com.valmetix.activity.helper.PageHelper;
import com.valmetix.activity.loader.PaperPageLoader;

public class PdfPageLoader {
	private final PageHelper helper;

	public PdfPageLoader(PageHelper helper) { this.helper = helper; }

	public void load() {
		PaperPageLoader.load("rm", helper.getDate(), helper.getPageList(), helper.getPagerAdapter());
	}
}
