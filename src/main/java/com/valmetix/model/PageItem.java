package com.valmetix.model;

/** One page of a paper's issue: its number, name and image link. */
public class PageItem {
	private final String pageNo;
	private final String name;
	private final String image;

	public PageItem(String pageNo, String name, String image) {
		this.pageNo = pageNo;
		this.name = name;
		this.image = image;
	}

	public String getPageNo() {
		return pageNo;
	}

	public String getName() {
		return name;
	}

	public String getImage() {
		return image;
	}
}
