package com.valmetix.entry;

/**
 * One audio track of a news item.
 */
public class Music {

	private String id;
	private String url;

	public Music(String id, String url) {
		this.id = id;
		this.url = url;
	}

	public String getId() { return id; }
	public String getUrl() { return url; }
}
