/*
 * Immutable pair of a page number and its image reference, both kept as strings.
 */
package com.valmetix.model;

public class PageItem {
	private final String pageNo;
	private final String image;

	public PageItem(String pageNo, String image) {
		this.pageNo = pageNo;
		this.image = image;
	}

	public String getPageNo() {
		return pageNo;
	}

	public String getImage() {
		return image;
	}
}
