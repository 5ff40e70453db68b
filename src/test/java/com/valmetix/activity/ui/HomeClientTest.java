/*
 * Exercises the client home screen and the screens it opens, against the test server. It covers
 * pager pages and channel tabs, the channel chooser, the left and right slide menus, first-run
 * setup, favourites sync, list rows of each kind, and screens built straight from intents. The
 * helpers page, rows and root pick views by child position, so a layout change moves what they
 * return. Tests that point the server property elsewhere set it back right after the build or call
 * that must fail, and started() consumes each launch intent.
 */
package com.valmetix.activity.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valmetix.activity.FavoriteActivity;
import com.valmetix.activity.R;
import com.valmetix.activity.adapter.MyPagerAdapter;
import com.valmetix.activity.fragment.BaseFragment;
import com.valmetix.activity.widget.SlideNavigationView;
import com.valmetix.base.App;
import com.valmetix.entry.CollectionItem;
import com.valmetix.entry.TopChannel;
import com.valmetix.manager.SettingManager;
import com.valmetix.utils.FileUtils;
import com.valmetix.utils.PreferenceUtils;
import com.tencent.android.tpush.XGPro;
import com.tencent.android.tpush.XGPushManager;
import com.valmetix.ServerTest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeClientTest extends ServerTest {
	/**
	 * Takes fragment i from the pager adapter and returns the first child of its root view as the
	 * list.
	 */
	static ListView page(Activity a, int i) {
		MyPagerAdapter adapter = (MyPagerAdapter) ((ViewPager) a.findViewById(R.id.pager)).getAdapter();
		return (ListView) ((ViewGroup) ((BaseFragment) adapter.getFragments().get(i)).getView()).getChildAt(0);
	}

	static HomeActivity home() throws Exception {
		HomeActivity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
		settle();
		return a;
	}

	@Test
	public void homePagesChannelsAndReloadsAfterChooser() throws Exception {
		HomeActivity a = home();
		SlideNavigationView tabs = (SlideNavigationView) a.findViewById(R.id.navigation);
		assertEquals(3, tabs.getChildCount());
		assertEquals(0, page(a, 0).getAdapter().getCount());
		// Page 0 stays empty until the main looper has idled 1000 ms, after which it holds 6 rows.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		settle();
		assertEquals(6, page(a, 0).getAdapter().getCount());
		((ViewPager) a.findViewById(R.id.pager)).setCurrentItem(1);
		settle();
		assertTrue(tabs.getChildAt(1).isSelected());
		assertEquals(2, page(a, 1).getAdapter().getCount());

		// The add button opens the channel chooser, where a row is toggled and the box's third
		// child confirms with RESULT_OK.
		a.findViewById(R.id.add).performClick();
		Intent chooser = shadowOf(a).getNextStartedActivity();
		assertEquals(NewsChannelActivity.class.getName(), chooser.getComponent().getClassName());
		NewsChannelActivity c = Robolectric.buildActivity(NewsChannelActivity.class, chooser).setup().get();
		settle();
		ViewGroup boxes = (ViewGroup) ((ViewGroup) c.findViewById(android.R.id.content)).getChildAt(0);
		ViewGroup list = (ViewGroup) boxes.getChildAt(1);
		list.getChildAt(1).performClick();
		boxes.getChildAt(2).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
		// Feeds the result back by hand, and the home screen then rebuilds with 2 tabs.
		shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, null);
		settle();
		assertEquals(2, tabs.getChildCount());
		assertEquals("地市纵览", ((TextView) tabs.getChildAt(1)).getText());
	}

	static String started(Activity a) {
		// The greedy ".*\\." drops everything through the last dot, so ".ui.ListActivity" becomes
		// "ListActivity".
		return shadowOf(a).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", "");
	}

	static void back(Activity a) {
		// Action 0 is ACTION_DOWN, and the handler is called directly rather than through
		// dispatch.
		a.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void leftMenuFromServerThenCacheRoutesEachMenuType() throws Exception {
		HomeActivity a = home();
		// 11 server menu entries are shown, flagged as read and written to the menu cache file.
		assertEquals(11, a.menuView.getChildCount());
		assertTrue(App.getInstance().isLeftMenuRead());
		assertEquals(11, ((List) FileUtils.unserializeObject(FileUtils.getFileUrl("left_menu", "left_menu"))).size());
		String[] to = { "HomeActivity", "ListActivity", "DiShiZhongLanActivity", "ListActivity", "ZhengWuDaTingActivity",
				"RmrbPageActivity", "ListActivity", "WangLuoWenZhengActivity", "XinWenBaoLiaoActivity", "WeiBoHuDongActivity", "ListActivity" };
		for (int i = 0; i < to.length; i++) {
			// The menu is reopened before each click.
			a.lsm.showMenu();
			a.menuView.getChildAt(i).performClick();
			assertEquals(to[i], started(a));
		}
		// The second entry carries the path_dir extra "local_test2".
		a.menuView.getChildAt(1).performClick();
		assertEquals("local_test2", shadowOf(a).getNextStartedActivity().getStringExtra("path_dir"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		// 500 ms after a click, the left menu has closed.
		assertFalse(a.lsm.getMenu().isShown());
		// With the server unreachable, a fresh screen still builds 11 entries after the cache was
		// written above.
		System.setProperty("newsapp.server", "http://127.0.0.1:1");
		HomeActivity b = Robolectric.buildActivity(HomeActivity.class).setup().get();
		System.setProperty("newsapp.server", server.url());
		assertEquals(11, b.menuView.getChildCount());
	}

	@Test
	public void leftMenuFromAssetWhenServerFails() throws Exception {
		System.setProperty("newsapp.server", "http://127.0.0.1:1");
		HomeActivity a = home();
		System.setProperty("newsapp.server", server.url());
		// With the server failing, only 3 fallback entries show and the read flag stays false.
		assertEquals(3, a.menuView.getChildCount());
		assertFalse(App.getInstance().isLeftMenuRead());
	}

	@Test
	public void rightMenuRowsAndBackClosesMenusThenExits() throws Exception {
		HomeActivity a = home();
		// The sort button opens the left menu and back closes it; the account button then opens
		// the right menu.
		a.findViewById(R.id.btn_sort).performClick();
		assertTrue(a.lsm.getMenu().isShown());
		back(a);
		assertFalse(a.lsm.getMenu().isShown());
		a.findViewById(R.id.btn_account).performClick();
		View menu = a.rsm.getMenu();
		assertTrue(menu.isShown());
		int[] rows = { R.id.rd_collect_rl, R.id.rd_search_rl, R.id.rd_about_rl, R.id.rd_setting_rl };
		String[] to = { "FavoriteActivity", "SearchActivity", "About", "SettingActivity" };
		// Each right-menu row starts its own screen, and started() consumes the intent so each row
		// is checked alone.
		for (int i = 0; i < rows.length; i++) {
			menu.findViewById(rows[i]).performClick();
			assertEquals(to[i], started(a));
		}
		boolean on = SettingManager.getPushEnabled(a);
		// The push switch flips the stored setting and the registration together.
		menu.findViewById(R.id.pushImg).performClick();
		assertEquals(!on, SettingManager.getPushEnabled(a));
		assertEquals(!on, XGPushManager.isRegistered());
		// Counts the shown dialogs first, so the update row must add exactly one.
		int dialogs = ShadowAlertDialog.getShownDialogs().size();
		menu.findViewById(R.id.rd_update_rl).performClick();
		settle();
		assertEquals(dialogs + 1, ShadowAlertDialog.getShownDialogs().size());
		// Back first closes the open menu, then shows the exit toast, and then exits.
		back(a);
		assertFalse(menu.isShown());
		back(a);
		assertEquals("再按一次退出宣城日报", ShadowToast.getTextOfLatestToast());
		assertExits(a, () -> back(a));
	}

	@Test
	public void firstRunMarksRegistersChecksCopiesAndFetches() throws Exception {
		// Unregisters first, so any registration seen later comes from the first run.
		XGPushManager.unregisterPush(null);
		HomeActivity a = home();
		// One start sets the first-install flag, registers push, shows a dialog, copies share.png
		// into external files, stores both history lists and the cover, and clears the first-toast
		// flag.
		assertTrue(a.getSharedPreferences("client", 0).getBoolean("first_install", false));
		assertTrue(XGPro.enabled && XGPushManager.isRegistered());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertTrue(new File(a.getExternalFilesDir(null), "share.png").exists());
		assertTrue(PreferenceUtils.getStringPreference("xcrb_history", "", a).contains("2026-12-14"));
		assertTrue(PreferenceUtils.getStringPreference("rmrb_history", "", a).contains("2026-12-15"));
		assertTrue(PreferenceUtils.getStringPreference("cover", "", a).endsWith("c62f2f"));
		assertFalse(App.getInstance().isFirstToast());
	}

	@Test
	public void synchCollectionWritesTheUsersFavourites() throws Exception {
		HomeActivity a = home();
		// For user 1001 the favourites hold one item, id 103, with update state 1.
		PreferenceUtils.saveStringPreference("userid", "1001", a);
		a.synchCollection();
		settle();
		List<CollectionItem> list = (List<CollectionItem>) FileUtils.unserializeObject(FavoriteActivity.path);
		assertEquals("103", list.get(0).getItemid());
		assertEquals(1, list.get(0).getUpdateState());
		// a failed request keeps the cache; an empty answer empties it
		System.setProperty("newsapp.server", "http://127.0.0.1:1");
		a.synchCollection();
		settle();
		System.setProperty("newsapp.server", server.url());
		assertEquals(1, ((List<CollectionItem>) FileUtils.unserializeObject(FavoriteActivity.path)).size());
		PreferenceUtils.saveStringPreference("userid", "1002", a);
		a.synchCollection();
		settle();
		assertTrue(((List<CollectionItem>) FileUtils.unserializeObject(FavoriteActivity.path)).isEmpty());
	}

	static View row(ListView l, int i) {
		// Builds a fresh row view from the adapter, outside the list's own layout.
		return l.getAdapter().getView(i, null, l);
	}

	@Test
	public void listRowsOpenByKindGalleryCountsHelpAddsOne() throws Exception {
		HomeActivity a = home();
		a.refreshData(0);
		settle();
		ListView l = page(a, 0);
		// Row 0 is a gallery made of a pager and a bar, whose children 2 and 3 read "01" and "02"
		// and join to "0102".
		ViewGroup g = (ViewGroup) row(l, 0), bar = (ViewGroup) g.getChildAt(1);
		assertEquals("0102", "" + ((TextView) bar.getChildAt(2)).getText() + ((TextView) bar.getChildAt(3)).getText());
		assertEquals(View.VISIBLE, bar.getChildAt(0).getVisibility());
		((ViewPager) g.getChildAt(0)).setCurrentItem(1);
		// Moving the pager to page 1 changes the bar title and hides bar child 0.
		assertEquals("敬亭山迎来游客高峰", ((TextView) bar.getChildAt(1)).getText());
		assertEquals(View.GONE, bar.getChildAt(0).getVisibility());
		ViewGroup help = (ViewGroup) ((ViewGroup) row(l, 2)).getChildAt(1);
		// Clicking the help control adds one, so its count reads "3".
		help.getChildAt(1).performClick();
		assertEquals(2, ((ViewGroup) help.getChildAt(0)).getChildCount());
		assertEquals("3", ((TextView) ((ViewGroup) help.getChildAt(0)).getChildAt(1)).getText());
		((ViewGroup) ((ViewGroup) row(l, 3)).getChildAt(1)).getChildAt(2).performClick();
		// Clicking child 2 of the second part of row 3 passes start_position 2.
		assertEquals(2, shadowOf(a).getNextStartedActivity().getIntExtra("start_position", 0));
		String[] to = { "NewsSecondaryActivity", "NewsDetailActivity", "", "NewsSecondaryActivity", "BroswerActivity" };
		// Rows 1 to 5, except 3, each start the screen at to[i - 1], so the empty entry for row 3
		// is never read.
		for (int i = 1; i < 6; i++) {
			if (i != 3) {
				row(l, i).performClick();
				assertEquals(to[i - 1], started(a));
			}
		}
		row(l, 2).performClick();
		// Opens the detail intent from row 2 and checks its title and body.
		Activity detail = open(shadowOf(a).getNextStartedActivity());
		assertEquals("安徽高速公路通车", ((TextView) detail.findViewById(R.id.news_title)).getText().toString());
		assertEquals("新路通车。", ((TextView) detail.findViewById(R.id.news_content)).getText().toString());
	}

	/** The list a ListActivity shows under its title. */
	static ListView rows(Activity a) {
		// Follows root child 1, then its first child, then that child's first child.
		return (ListView) ((ViewGroup) ((ViewGroup) root(a).getChildAt(1)).getChildAt(0)).getChildAt(0);
	}

	static ViewGroup root(Activity a) {
		return (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
	}

	static <T extends Activity> T open(Class<T> c, String... extras) throws Exception {
		Intent in = new Intent();
		// Extras are read as key, value pairs, so an odd count throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < extras.length; i += 2) in.putExtra(extras[i], extras[i + 1]);
		T a = Robolectric.buildActivity(c, in).setup().get();
		settle();
		return a;
	}

	@Test
	public void missingScreensShowWhatTheyAreHanded() throws Exception {
		// Each screen is built from an intent alone and shows what it is handed: one row for topic
		// 105, the channel name, 3 pictures for news 104, the reply for 202 and the interaction
		// post.
		ListActivity l = open(NewsSecondaryActivity.class, "tagId", "1", "news_id", "105", "name", "专题");
		assertEquals(1, rows(l).getAdapter().getCount());
		Intent in = new Intent().putExtra("dishi", new TopChannel(new JSONObject("{id:'2',name:'本地'}")));
		l = Robolectric.buildActivity(DiShiZhongLanActivity.class, in).setup().get();
		assertEquals("本地", ((TextView) root(l).getChildAt(0)).getText());
		PictureDetailActivity p = open(PictureDetailActivity.class, "news_id", "104");
		assertEquals(3, ((ViewPager) root(p).getChildAt(1)).getAdapter().getCount());
		assertEquals("市政部门答复：本周内修复。", ((TextView) root(open(AskDetailsActivity.class, "news_id", "202")).getChildAt(1)).getText());
		XinWenBaoLiaoActivity b = open(WeiBoHuDongActivity.class, "name", "微博互动");
		assertEquals("#宣城#今天的敬亭山很美", ((TextView) root(b).getChildAt(1)).getText());
	}
}
