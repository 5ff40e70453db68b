package com.valmetix.activity.loader;

import com.valmetix.activity.helper.*;
import com.valmetix.util.StringUtil;

import org.json.JSONArray;

import java.util.*;

public class MainDataLoader {
	private final PaperInfo paperInfo;
	private final MainHelper helper;

	public MainDataLoader(PaperInfo paperInfo, MainHelper helper) {
		this.paperInfo = paperInfo;
		this.helper = helper;
	}

	public void load() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("paper", "sx");
		params.put("date", StringUtil.formatDate(new Date(), "yyyy-MM-dd"));
		ServerCall.post("http://www.newsapp.example:81/i/paper/list.json", params, answer -> {
			JSONArray data = answer.getJSONArray("data");
			helper.getAdapter().clear();
			for (int i = 0; i < data.length(); i++) {
				helper.getAdapter().add(data.getString(i));
			}
			paperInfo.getListView().onRefreshComplete();
		});
	}
}
