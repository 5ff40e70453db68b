/*
 * Drives the search screen, from a keyword extra or from the typed box, and checks the results
 * against the test server. waitForCount polls the adapter while running the main looper, because
 * results arrive from background work. pull sets the pull direction by reflection and calls the
 * refresh listener, so loading more and reloading run without a gesture.
 */
package com.valmetix.activity.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.valmetix.activity.R;
import com.valmetix.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest extends ServerTest {

	static SearchActivity start(String key, String value) {
		return Robolectric.buildActivity(SearchActivity.class, new Intent().putExtra(key, value)).setup().get();
	}

	static void waitForCount(SearchActivity a, int count) throws Exception {
		// Runs at most 100 rounds of 50 ms, about 5 seconds, then asserts, so a timeout fails
		// showing the last count.
		for (int i = 0; i < 100 && a.getNewsAdapter().getCount() != count; i++) {
			Thread.sleep(50);
			shadowOf(getMainLooper()).idle();
		}
		assertEquals(count, a.getNewsAdapter().getCount());
	}

	static void pull(SearchActivity a, Mode mode) {
		// The listener reads mCurrentMode to tell loading more from reloading.
		ReflectionHelpers.setField(a.getListView(), "mCurrentMode", mode);
		a.mRefreshListener.onRefresh(a.getListView());
	}

	@Test
	public void keywordSearchPagesAndOpensResults() throws Exception {
		SearchActivity a = start(SearchActivity.KEYWORD, "宣城");
		waitForCount(a, 5);
		// Pulling from the end appends the next page, so 5 rows become 8.
		pull(a, Mode.PULL_FROM_END);
		waitForCount(a, 8);
		String[][] expect = { { ".NewsDetailActivity", "news_id", "108" }, { ".ui.NewsSecondaryActivity", "path_dir", "_test" },
				{ ".ui.PictureDetailActivity", "news_id", "109" }, { null, null, "http://www.xuancheng.example/" },
				{ ".BroswerActivity", "webview_link", "http://apply.newsapp.example/" },
				{ ".ui.NewsSecondaryActivity", "key", "tagId+112" } };
		ListView list = a.getListView().getRefreshableView();
		for (int i = 0; i < expect.length; i++) {
			// Positions skip the header views and the first two results, so i from 0 to 5 maps to
			// results 2 to 7.
			list.performItemClick(null, list.getHeaderViewsCount() + 2 + i, 0);
			Intent in = shadowOf(a).getNextStartedActivity();
			// An entry with a null class names no component, and its link is then read from the
			// intent data instead of an extra.
			assertEquals(expect[i][0], in.getComponent() == null ? null : in.getComponent().getShortClassName());
			assertEquals(expect[i][2], expect[i][1] == null ? in.getDataString() : in.getStringExtra(expect[i][1]));
			if (i == 0) {
				assertEquals("宣城召开全市经济工作会议", ((TextView) open(in).findViewById(R.id.news_title)).getText().toString());
			} else if (i == 2) {
				assertEquals(2, ((ViewPager) HomeClientTest.root(open(in)).getChildAt(1)).getAdapter().getCount());
			} else if (i == 1 || i == 5) {
				assertEquals(1, HomeClientTest.rows(open(in)).getAdapter().getCount());
			}
		}
		// Pulling from the start reloads the first page, back to 5 rows.
		pull(a, Mode.PULL_FROM_START);
		waitForCount(a, 5);
	}

	@Test
	public void typedKeywordWithoutMatchEmptiesList() throws Exception {
		// Starts with a null keyword, so nothing is searched until the button is pressed.
		SearchActivity a = start(SearchActivity.KEYWORD, null);
		a.getSearchEt().setText("宣城");
		a.findViewById(R.id.searchBtn).performClick();
		waitForCount(a, 5);
		a.getSearchEt().setText("无此词");
		a.findViewById(R.id.searchBtn).performClick();
		waitForCount(a, 0);
		ListView list = a.getListView().getRefreshableView();
		shadowOf(getMainLooper()).idle();
		// With no matches, the list holds only its header and footer views.
		assertEquals(list.getHeaderViewsCount() + list.getFooterViewsCount(), list.getCount());
	}
}
