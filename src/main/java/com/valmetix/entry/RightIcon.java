package com.valmetix.entry;

/** A status icon shown over a news item (e.g. "hot"). */
public class RightIcon {

	private final String icon_url;

	public RightIcon(String icon_url) {
		this.icon_url = icon_url;
	}

	public String getIcon_url() { return icon_url; }
}
