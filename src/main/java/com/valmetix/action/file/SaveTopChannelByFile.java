package com.valmetix.action.file;

import android.content.Context;

import com.valmetix.controller.ActionController;
import com.valmetix.utils.FileUtils;
import com.valmetix.utils.PreferenceUtils;

import java.util.Map;

/** Keeps the channels from the web (news_list_by_web) in the file cache under path_dir, with their time. */
public class SaveTopChannelByFile implements ActionController.Action {

	@Override
	public Map<String, Object> run(Context context, Map<String, Object> params) throws Exception {
		String dir = (String) params.get("path_dir");
		FileUtils.serializeObject(FileUtils.getFileUrl(dir, dir), params.get("news_list_by_web"));
		PreferenceUtils.saveStringPreference(dir, (String) params.get("time"), context);
		return params;
	}
}
