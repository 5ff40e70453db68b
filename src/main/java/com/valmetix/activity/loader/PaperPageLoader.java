/*
 * Loads a paper's page list for one date and refreshes a pager. The instance method uses paper
 * "sx" with the home helper's date, list and adapter, and PdfPageLoader reuses the static method
 * for "rm".
 */
package com.valmetix.activity.loader;

import android.support.v4.view.PagerAdapter;

import com.valmetix.activity.controller.PostTask;
import com.valmetix.activity.helper.HomePageHelper;
import com.valmetix.model.PageItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

public class PaperPageLoader {
	private final HomePageHelper helper;

	public PaperPageLoader(HomePageHelper helper) {
		this.helper = helper;
	}

	public void load() {
		load("sx", helper.getDate(), helper.getPageList(), helper.getPagerAdapter());
	}

	/** Fills pages with the paper's pages of the date from the server and refreshes the pager. */
	public static void load(String paper, String date, final List<PageItem> pages, final PagerAdapter adapter) {
		new PostTask("paper/pages.json", "paper", paper, "date", date) {
			@Override
			protected void onPostExecute(JSONObject answer) {
				if (isOk(answer)) {
					JSONArray array = answer.optJSONObject("data").optJSONArray("pages");
					// The list is cleared only after a good answer, so a failed request leaves the
					// old pages showing; it is filled in place so the adapter sees the same list
					// object.
					pages.clear();
					for (int i = 0; i < array.length(); i++) {
						JSONObject page = array.optJSONObject(i);
						// Each page keeps its "no" and "image" strings from the answer.
						pages.add(new PageItem(page.optString("no"), page.optString("image")));
					}
					adapter.notifyDataSetChanged();
				}
			}
		}.execute();
	}
}
