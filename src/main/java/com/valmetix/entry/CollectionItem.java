/*
 * Holds one favourite's fields as strings plus an integer update state, each reached through plain
 * accessors; source, papertypes and audioUrl have setters only.
 */
package com.valmetix.entry;

import java.io.Serializable;

/**
 * One saved favourite, as the server lists it and the favourites file keeps it.
 */
public class CollectionItem implements Serializable {

	/**
	 * A fixed serial version lets saved objects load while the fields stay compatible; changing it
	 * makes earlier saved objects fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	private String id;
	private String itemid;
	private String source;
	private String tagid;
	private String timestamp;
	private String newsType;
	private String title;
	private String papertypes;
	private String audioUrl;
	/**
	 * Stays 0 until setUpdateState is called.
	 */
	private int updateState;

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getItemid() { return itemid; }
	public void setItemid(String itemid) { this.itemid = itemid; }
	public void setSource(String source) { this.source = source; }
	public String getTagid() { return tagid; }
	public void setTagid(String tagid) { this.tagid = tagid; }
	public String getTimestamp() { return timestamp; }
	public void setTimestamp(String timestamp) { this.timestamp = timestamp; }
	public String getNewsType() { return newsType; }
	public void setNewsType(String newsType) { this.newsType = newsType; }
	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public void setPapertypes(String papertypes) { this.papertypes = papertypes; }
	public void setAudioUrl(String audioUrl) { this.audioUrl = audioUrl; }
	public int getUpdateState() { return updateState; }
	public void setUpdateState(int updateState) { this.updateState = updateState; }
}
