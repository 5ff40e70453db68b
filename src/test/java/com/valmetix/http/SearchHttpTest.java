/*
 * Runs the app's NetTask jobs by their numeric tag, and HttpRequestUtils calls, against the server
 * data. It checks survey votes, comment order, praise records, comment posting, support votes,
 * favourites sync and HtmlUtils' template filling. run starts a task whose callback stores the tag
 * and the result, then polls up to 100 times at 50 ms intervals while idling the main looper, so a
 * task has about five seconds to report.
 */
package com.valmetix.http;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.valmetix.base.App;
import com.valmetix.entry.CollectionItem;
import com.valmetix.manager.UserManager;
import com.valmetix.ServerTest;
import com.valmetix.utils.FileUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SearchHttpTest extends ServerTest {

	int tag;
	Object result;

	@SuppressWarnings("unchecked")
	Map<String, String> run(int t, Object... params) throws Exception {
		// result is cleared first, so a value left by the previous run cannot end the wait early.
		result = null;
		new NetTask((IBindData) (id, obj) -> { tag = id; result = obj; }, t).execute(params);
		for (int i = 0; i < 100 && result == null; i++) {
			Thread.sleep(50);
			shadowOf(getMainLooper()).idle();
		}
		assertEquals(t, tag);
		return (Map<String, String>) result;
	}

	@Test
	public void surveyAnswerIsCountedAndRemembered() throws Exception {
		assertNull(run(3, "108").get("suvery_choices"));
		// With no callback there is nothing to poll, so get() is used to wait until the vote has
		// been recorded.
		new NetTask(null, 8).execute("s1", "c1", "108").get();
		Map<String, String> detail = run(3, "108");
		assertEquals("s1", detail.get("suvery_choices"));
		JSONObject news = new JSONObject(HttpParseUtils.getData(detail.get("detail_json")));
		// After the vote, the detail remembers choice s1 and the survey's first choice shows a
		// poll_count of 4.
		assertEquals("4", news.getJSONArray("surveys").getJSONObject(0).getJSONArray("choices").getJSONObject(0).getString("poll_count"));
	}

	@Test
	public void commentListsCarryPraiseRecord() throws Exception {
		// A praise record of 1 for news 108 makes the comment lists report praise 1.
		FileUtils.serializeObject(FileUtils.getFileUrl("praise_record", "108"), "1");
		Map<String, String> hot = run(7, "108", null, "1");
		assertEquals("1", hot.get("praise"));
		// Task 7 lists comment 1 before comment 2, and task 6 lists them the other way round.
		assertTrue(hot.get("jsonstr").indexOf("\"id\":\"1\"") < hot.get("jsonstr").indexOf("\"id\":\"2\""));
		String newest = run(6, "108", null, "1").get("jsonstr");
		assertTrue(newest.indexOf("\"id\":\"2\"") < newest.indexOf("\"id\":\"1\""));
		// With 1 as the second parameter, task 6 returns an empty data array.
		assertEquals("[]", HttpParseUtils.getData(run(6, "108", "1", "1").get("jsonstr")));
		assertTrue(run(12, "108", "1").get("comments_json").contains("期待落实"));
	}

	@Test
	public void commentSupportAndFavourites() throws Exception {
		HttpRequestUtils http = new HttpRequestUtils();
		App app = App.getInstance();
		assertEquals("1", http.updateComment(app, "102", "好消息", "1").getCode());
		assertTrue(http.getDetailComment(app, "102", "1").contains("\"username\":\"网友\",\"content\":\"好消息\""));
		assertEquals("2", http.topOrStep(app, "3", "1", "1").getMessage());
		// An unknown comment id, 99, gets code 0.
		assertEquals("0", http.topOrStep(app, "99", "1", "1").getCode());
		// Saving a user logs the favourites calls in as user 1001.
		UserManager.saveUser("1001", "reader", "secret", "t1", app);
		assertEquals("103", http.getUserCollectionsByWeb(app).get(0).getItemid());
		// The fields are comma-joined parallel lists with one entry per item, so this syncs two
		// favourites; the second one is titled 旅游.
		assertEquals("1", http.updateCollectionsToWeb(app, "108,107", "1,2", "宣城日报,宣城日报", "1", "会议,旅游", "1,1", "1,2", ",", ",").getCode());
		List<CollectionItem> favs = http.getUserCollectionsByWeb(app);
		assertEquals(2, favs.size());
		assertEquals("旅游", favs.get(1).getTitle());
	}

	@Test
	public void htmlTemplateIsFilled() {
		String html = HtmlUtils.getReplaceContent(App.getInstance(), HtmlUtils.getVideoHtml("v.jpg"), "<p>正文</p>", HtmlUtils.SMALL_TEXT, false);
		assertTrue(html.contains("<div id=\"content\"><p>正文</p></div>"));
		assertTrue(html.contains("src='v.jpg'"));
		// SMALL_TEXT is written into the page as setFontSize(2).
		assertTrue(html.contains("setFontSize(2); setImg(!true)"));
		// The img tag is removed and the spaces on each side of it are kept, which leaves two
		// spaces.
		assertEquals("a  b", HtmlUtils.getPartternConten(null, "a <img src=\"x.png\"> b"));
	}
}
