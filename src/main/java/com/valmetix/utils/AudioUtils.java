package com.valmetix.utils;

import com.valmetix.entry.Music;
import com.valmetix.entry.NewsDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * The audio tracks of a news detail.
 */
public class AudioUtils {

	/** One Music per audio url of the detail (id "newsId_index"), or null when it has none. */
	public static List<Music> getMusicUrls(NewsDetail detail) {
		if (detail == null || CheckUtils.isEmptyStr(detail.getAudiourl())) {
			return null;
		}
		List<Music> list = new ArrayList<Music>();
		String[] urls = detail.getAudiourl().split(",");
		for (int i = 0; i < urls.length; i++) {
			list.add(new Music(detail.getId() + "_" + i, urls[i].trim()));
		}
		return list;
	}
}
