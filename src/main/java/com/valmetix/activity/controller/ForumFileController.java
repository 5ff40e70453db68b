/*
 * Reads a forum level cached as a serialized list from a file named by the activity's directory
 * and key, and gives it to the adapter when there is one.
 */
package com.valmetix.activity.controller;

import com.valmetix.activity.ui.SelectForumActivity;
import com.valmetix.entry.AskGovernment;
import com.valmetix.utils.FileUtils;

import java.util.List;

/**
 * Shows one forum level as the last refresh cached it, if it did.
 */
public class ForumFileController {

	private final SelectForumActivity activity;

	public ForumFileController(SelectForumActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	public void getData() {
		List<AskGovernment> list = (List<AskGovernment>) FileUtils.unserializeObject(path(activity));
		// A null result, as when nothing was cached yet, leaves the adapter's list as it is.
		if (list != null) {
			activity.getAdapter().setList(list);
		}
	}

	/**
	 * ForumWebController writes its cache to this same path, so both controllers read and write
	 * one file per level.
	 */
	static String path(SelectForumActivity activity) {
		return FileUtils.getFileUrl(activity.getpDir(), activity.getKey());
	}
}
