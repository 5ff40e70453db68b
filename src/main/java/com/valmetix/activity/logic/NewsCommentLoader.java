package com.valmetix.activity.logic;

import com.valmetix.activity.helper.NewsDetailHelper;
import com.valmetix.activity.loader.NewsDetailLoader;

import org.json.JSONObject;

/** Loads an info article like NewsDetailLoader and adds its comment count to the title. */
public class NewsCommentLoader extends NewsDetailLoader {

	public NewsCommentLoader(NewsDetailHelper helper) { super(helper); }

	protected void show(JSONObject news) {
		super.show(news);
		helper.getTitleView().append(" (" + news.optInt("comments") + ")");
	}
}
