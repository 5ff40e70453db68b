package com.valmetix.activity.act;

import com.valmetix.activity.R;
import com.valmetix.activity.ui.SelectForumCityActivity;
import com.valmetix.activity.widget.AlphabetListView;
import com.valmetix.entry.AskGovernment;
import com.valmetix.utils.FileUtils;

import java.util.Collections;
import java.util.List;

/**
 * The city screen's list, with where its cities are cached and under which key their time is stored.
 */
public class ForumCityAct {

	private final SelectForumCityActivity activity;
	private final AlphabetListView listView;

	public ForumCityAct(SelectForumCityActivity activity) {
		this.activity = activity;
		listView = (AlphabetListView) activity.findViewById(R.id.city_list);
	}

	public SelectForumCityActivity getActivity() {
		return activity;
	}

	public String getKey() {
		return "forum_city";
	}

	public String getPath() {
		return FileUtils.getFileUrl("Forum_city", getKey());
	}

	public AlphabetListView getListView() {
		return listView;
	}

	/** Shows the cities in alphabetical order. */
	public void setData(List<AskGovernment> cities) {
		Collections.sort(cities, SelectForumCityActivity.comparator);
		listView.setData(cities);
	}
}
