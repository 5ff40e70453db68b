package com.valmetix.activity.controller;

import com.valmetix.activity.ui.SearchActivity;

/**
 * The search screen's web side; the screen itself runs the search through NetTask.
 */
public class SearchWebController {

	private SearchActivity activity;

	public SearchWebController(SearchActivity activity) {
		this.activity = activity;
	}
}
