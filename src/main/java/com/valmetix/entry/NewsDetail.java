package com.valmetix.entry;

import java.io.Serializable;

/**
 * A news item's detail as the audio player needs it: its id and its audio urls (comma separated).
 */
public class NewsDetail implements Serializable {

	private static final long serialVersionUID = 1L;
	private String id;
	private String audiourl;

	public NewsDetail(String id, String audiourl) {
		this.id = id;
		this.audiourl = audiourl;
	}

	public String getId() { return id; }
	public String getAudiourl() { return audiourl; }
}
