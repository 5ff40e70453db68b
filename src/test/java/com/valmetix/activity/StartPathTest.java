/*
 * Walks the startup path: the splash with its logo and ad, the skip button and the ad browser, and
 * the main group with login, push and tabs. It also covers the double-back exit and the home paper
 * pager with its page picker. next() takes the next queued intent off the activity, so each check
 * sees only what the preceding action launched. Timed steps advance the clock, and server data is
 * edited in place to change what later fetches return.
 */
package com.valmetix.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.view.KeyEvent;
import android.widget.GridView;

import com.baidu.android.pushservice.PushManager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valmetix.activity.helper.PaperInfo;
import com.valmetix.ServerTest;

import org.json.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;


@RunWith(RobolectricTestRunner.class)
public class StartPathTest extends ServerTest {
	/**
	 * Returns a short class name such as ".MainActivityGroup", or null when nothing has been
	 * started since the last read.
	 */
	static String next(Activity a) {
		Intent i = shadowOf(a).getNextStartedActivity();
		return i == null ? null : i.getComponent().getShortClassName();
	}

	static <T extends Activity> T start(Class<T> c) {
		return Robolectric.buildActivity(c).setup().get();
	}

	@Test
	public void splashShowsLogoAndAdThenMain() throws Exception {
		WelcomeActivity a = start(WelcomeActivity.class);
		settle();
		assertNotNull(a.welcomeHelper.getAdImage().getDrawable());
		assertNotNull(a.welcomeHelper.getLogoImage().getDrawable());
		assertTrue(a.welcomeHelper.getAdImage().getHeight() > 100);
		assertNull(next(a));
		// Main starts only once 800 ms have passed, and before that no intent is queued.
		clock(800);
		assertEquals(".MainActivityGroup", next(a));
	}

	@Test
	public void skipAdBrowserAndBack() throws Exception {
		WelcomeActivity a = start(WelcomeActivity.class);
		a.welcomeHelper.getSkipButton().performClick();
		assertEquals(".MainActivityGroup", next(a));
		a = start(WelcomeActivity.class);
		settle();
		a.welcomeHelper.getAdImage().performClick();
		// The ad click's intent is fed into a browser activity built directly, which must load a
		// page on the test server.
		BroswerActivity b = Robolectric.buildActivity(BroswerActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
		assertTrue(shadowOf(b.webView).getLastLoadedUrl().startsWith(server.url()));
		// Calls the client callbacks by hand, so after a page start the progress bar must be
		// visible.
		b.webView.getWebViewClient().onPageFinished(b.webView, null);
		b.webView.getWebViewClient().onPageStarted(b.webView, null, null);
		assertEquals(android.view.View.VISIBLE, b.progressBar.getVisibility());
		b.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertEquals(".MainActivityGroup", next(b));
		clock(800);
		// After leaving through the ad, the splash timer must not start main a second time.
		assertNull(next(a));
		a = start(WelcomeActivity.class);
		// Back on the splash finishes it, and the timer then starts nothing.
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		clock(800);
		assertTrue(a.isFinishing());
		assertNull(next(a));
	}

	@Test
	public void mainShowsHomeLogsInPushesTabsAndSideList() throws Exception {
		// The same name and password are stored locally and on the server, so user id 102 can only
		// come from a login the group made at start.
		server.array("paper_users").put(new JSONObject().put("userid", "102").put("username", "读者").put("password", "a+b%"));
		com.valmetix.manager.UserManager.saveUser(null, "读者", "a+b%", null, RuntimeEnvironment.getApplication());
		// Push is stopped first, so isStarted afterwards shows that the group started it with the
		// expected key.
		PushManager.stopWork(null);
		MainActivityGroup group = start(MainActivityGroup.class);
		settle();
		PaperInfo info = group.getMainActivityData();
		assertSame(info, ((HomePageActivity) info.getCurrentActivity()).getMainActivityData());
		assertEquals("102", com.valmetix.manager.UserManager.getUserId(group));
		assertEquals("newsapp-push-key", PushManager.isStarted() ? PushManager.getApiKey() : null);
		info.getFirstTab().performClick();
		assertTrue(info.getCurrentActivity() instanceof HomePageActivity);
		info.getSecondTabButton().performClick();
		settle();
		assertEquals(0, group.slideScrollView.getScrollState());
		assertEquals(5, group.helper.getAdapter().getCount());
		// Appends a headline to page index 3 of issue index 1, and the refresh listener is read
		// from a private field so the refresh runs without a gesture. The new entry becomes
		// adapter item 5, labelled one-based as "4版".
		server.object("paper_pages").getJSONArray("sx").getJSONObject(1).getJSONArray("pages").getJSONObject(3)
				.getJSONArray("news").put("晚间新闻");
		((PullToRefreshBase.OnRefreshListener) ReflectionHelpers.getField(info.getListView(), "mOnRefreshListener"))
				.onRefresh(info.getListView());
		settle();
		assertEquals("4版 晚间新闻", group.helper.getAdapter().getItem(5));
		// From scroll state 0, the first tab button sets it to 100, and a second press followed by
		// back still leaves it at 100.
		info.getFirstTabButton().performClick();
		assertEquals(100, group.slideScrollView.getScrollState());
		info.getFirstTabButton().performClick();
		group.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(100, group.slideScrollView.getScrollState());
	}

	@Test
	public void backTwiceWithin2500msExits() {
		MainActivityGroup group = start(MainActivityGroup.class);
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		group.dispatchKeyEvent(back);
		assertEquals("再按一次返回键退出", ShadowToast.getTextOfLatestToast());
		// After 2500 ms the first press has expired, so the next press does not exit and the
		// third, right after it, does.
		clock(2500);
		group.dispatchKeyEvent(back);
		assertExits(group, () -> group.dispatchKeyEvent(back));
	}

	@Test
	public void homePaperPagesButtonsAndPicker() throws Exception {
		HomePageActivity home = start(HomePageActivity.class);
		settle();
		assertEquals(4, home.pagerAdapter.getCount());
		home.viewPager.setCurrentItem(3);
		// At the last of the 4 pages the second button is disabled.
		assertFalse(home.secondButton.isEnabled());
		home.thirdButton.performClick();
		home.secondButton.performClick();
		home.container.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		GridView grid = (GridView) dialog.findViewById(2131034164);
		// After the two button clicks the picker marks item 1 activated, and choosing item 2 moves
		// the pager there and closes the dialog.
		assertTrue(grid.getAdapter().getView(1, null, grid).isActivated());
		grid.performItemClick(null, 2, 2);
		assertEquals(2, home.viewPager.getCurrentItem());
		assertFalse(dialog.isShowing());
		home.container.performClick();
		ShadowDialog.getLatestDialog().findViewById(2131034165).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		JSONArray issues = server.object("paper_pages").getJSONArray("sx");
		// The issue list is empty only for the fourth-button fetch and is restored afterwards;
		// with no pages the adapter count is 0.
		server.object("paper_pages").put("sx", new JSONArray());
		home.fourthButton.performClick();
		settle();
		server.object("paper_pages").put("sx", issues);
		assertEquals(0, home.pagerAdapter.getCount());
		// Reset clears the latest dialog, so null proves the container opens no picker when there
		// are no pages.
		ShadowDialog.reset();
		home.container.performClick();
		assertNull(ShadowDialog.getLatestDialog());
	}
}
