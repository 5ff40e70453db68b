/*
 * Drives the settings, cache, forum-choice, registration and Yixin callback screens under
 * Robolectric, and checks what each one writes to preferences, files, toasts, started intents and
 * the server's kept data. Screens started by one activity are only recorded by the shadow, so each
 * next screen is built by hand from the recorded intent, and results are handed back with
 * receiveResult. Asynchronous loads are awaited with the inherited waitFor. The inherited server
 * field is read to see registered users and the codes that were sent.
 */
package com.valmetix.activity.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.yixin.utils.YXMessage;
import cn.sharesdk.yixin.utils.YixinHandlerActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valmetix.activity.FeedBackActivity;
import com.valmetix.activity.R;
import com.valmetix.activity.yxapi.YXEntryActivity;
import com.valmetix.base.App;
import com.valmetix.manager.SettingManager;
import com.valmetix.manager.UserManager;
import com.valmetix.ServerTest;
import com.valmetix.utils.FileUtils;
import com.valmetix.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SettingForumRegisterTest extends ServerTest {

	/**
	 * Idling the main looper after the click lets the handlers and runnables the click posted run
	 * before the caller asserts; without it, toasts and started intents could still be pending.
	 */
	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		shadowOf(getMainLooper()).idle();
	}

	static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	@Test
	public void settingsShowFontSwitchWifiAndOpenScreens() throws Exception {
		// setup() runs create, start and resume, so the views are inflated and filled before they
		// are read.
		SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
		TextView font = a.findViewById(R.id.fontSizeTv);
		assertEquals("中", font.getText().toString());
		click(a, R.id.contentSize);
		// The click only records the chooser intent; the FontSizeActivity must be built from it by
		// hand.
		Intent chooser = shadowOf(a).getNextStartedActivity();
		FontSizeActivity f = Robolectric.buildActivity(FontSizeActivity.class, chooser).setup().get();
		((ListView) ((ViewGroup) f.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(null, 0, 0);
		assertEquals(0, SettingManager.getFontSize(a));
		assertEquals(Activity.RESULT_OK, shadowOf(f).getResultCode());
		// The result is not delivered by itself; receiveResult passes the chooser's result intent
		// back so the label can update from 中 to 大.
		shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, shadowOf(f).getResultIntent());
		assertEquals("大", font.getText().toString());

		// One click turns Wi-Fi image download on, so it starts off, and the icon is checked by
		// its drawable resource id.
		click(a, R.id.switchWifiImg);
		assertTrue(SettingManager.getWifiDownloadImage(a));
		assertEquals(R.drawable.on, shadowOf(((ImageView) a.findViewById(R.id.switchWifiImg)).getDrawable()).getCreatedFromResId());

		click(a, R.id.feedback);
		assertEquals(FeedBackActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		click(a, R.id.rd_tuijian_rl);
		Intent recommend = shadowOf(a).getNextStartedActivity();
		assertEquals(RecommendActivity.class.getName(), recommend.getComponent().getClassName());
		RecommendActivity r = Robolectric.buildActivity(RecommendActivity.class, recommend).setup().get();
		// The recommendation text comes from the server in the background, so the test waits for
		// its first line instead of reading it at once.
		waitFor(() -> r.text.getText().toString().startsWith("示例新闻\n"));
	}

	@Test
	public void clearCacheKeepsLoginAndSettings() throws Exception {
		// Sets up a cached file, a logged-in user, a font size, a forum_city preference and a
		// default-preference float, so that the clear can be seen to remove some and keep the
		// others.
		String cached = FileUtils.getFileUrl("news", "list");
		FileUtils.serializeObject(cached, "old news");
		UserManager.saveUser("1", "reader", "pw", "t", App.getInstance());
		SettingManager.setFontSize(2, App.getInstance());
		PreferenceUtils.saveLongPreference("forum_city", 5, App.getInstance());
		android.preference.PreferenceManager.getDefaultSharedPreferences(App.getInstance()).edit().putFloat("font_size", 22f).commit();
		SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
		TextView size = a.findViewById(R.id.cacheSize);
		assertNotEquals("0B", size.getText().toString());
		// Clearing runs in the background: it ends with the size shown as 0B, the cached file gone
		// and forum_city back to its default. The user, the font size and the default-preference
		// font_size are kept.
		click(a, R.id.clearCache);
		waitFor(() -> "0B".equals(size.getText().toString()));
		assertFalse(new File(cached).exists());
		assertEquals(0, PreferenceUtils.getLongPreference("forum_city", 0, a));
		assertEquals("reader", UserManager.getUserName(a));
		assertEquals(2, SettingManager.getFontSize(a));
		assertEquals(22f, android.preference.PreferenceManager.getDefaultSharedPreferences(a).getFloat("font_size", 0), 0);
	}

	/**
	 * SelectForumActivity lists through a pull-to-refresh wrapper, whose inner ListView is taken
	 * with getRefreshableView; the city screen uses a plain list.
	 */
	static ListView rows(Activity a) {
		return a instanceof SelectForumActivity ? ((PullToRefreshListView) a.findViewById(R.id.pull_listview)).getRefreshableView()
				: (ListView) a.findViewById(R.id.city_list);
	}

	/**
	 * Clicks the first row whose String.valueOf text equals name, then idles the looper; the test
	 * fails with the name if no row matches.
	 */
	static void pick(Activity a, String name) {
		ListView list = rows(a);
		for (int i = 0; i < list.getCount(); i++) {
			if (String.valueOf(list.getItemAtPosition(i)).equals(name)) {
				list.performItemClick(null, i, 0);
				shadowOf(getMainLooper()).idle();
				return;
			}
		}
		fail(name);
	}

	@Test
	public void forumChainStoresLeafAndClosesWithOk() throws Exception {
		SelectForumCityActivity city = Robolectric.buildActivity(SelectForumCityActivity.class).setup().get();
		// The four cities arrive from the server, so the count is polled until it is 4.
		waitFor(() -> rows(city).getCount() == 4);
		assertEquals("安庆", String.valueOf(rows(city).getItemAtPosition(0)));
		assertEquals("宣城", String.valueOf(rows(city).getItemAtPosition(3)));
		// 芜湖 is listed but not open, so picking it only shows a toast and the next pick still
		// works on the same screen.
		pick(city, "芜湖");
		assertEquals("暂未开通", ShadowToast.getTextOfLatestToast());
		pick(city, "宣城");
		Intent toLevel = shadowOf(city).getNextStartedActivity();
		SelectForumActivity level = Robolectric.buildActivity(SelectForumActivity.class, toLevel).setup().get();
		waitFor(() -> rows(level).getAdapter().getCount() > 0);
		// 宣州区 has children, so picking it opens another SelectForumActivity while this one stays.
		pick(level, "宣州区");
		assertEquals(SelectForumActivity.class.getName(), shadowOf(level).getNextStartedActivity().getComponent().getClassName());
		// 宣城市公安局 is a leaf, so it is stored in App's private forum field, read here by reflection,
		// and the level screen finishes with RESULT_OK.
		pick(level, "宣城市公安局");
		assertEquals("宣城市公安局", ((com.valmetix.entry.AskGovernment) org.robolectric.util.ReflectionHelpers.getField(App.getInstance(), "forum")).getName());
		assertTrue(level.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(level).getResultCode());
		// Passing the OK result back by hand is what makes the city screen finish in turn.
		shadowOf(city).receiveResult(toLevel, Activity.RESULT_OK, null);
		assertTrue(city.isFinishing());

		// within two hours the cached cities show at once, without asking the server
		SelectForumCityActivity again = Robolectric.buildActivity(SelectForumCityActivity.class).setup().get();
		assertEquals(4, rows(again).getCount());
	}

	/**
	 * The same password is typed twice, so only the email decides whether the form is accepted.
	 */
	static RegisterActivity emailForm(String email) {
		RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		type(a, R.id.register_email, email);
		type(a, R.id.register_password, "secret1");
		type(a, R.id.register_repassword, "secret1");
		return a;
	}

	@Test
	public void emailRegistrationChecksFormatAndRefusesTakenName() throws Exception {
		RegisterActivity a = emailForm("not-an-email");
		((CheckBox) a.findViewById(R.id.register_cb)).setChecked(false);
		// With the agreement box unchecked, the commit button is disabled.
		assertFalse(a.findViewById(R.id.register_commit).isEnabled());
		((CheckBox) a.findViewById(R.id.register_cb)).setChecked(true);
		click(a, R.id.register_commit);
		// The toast is read right after the click with no waiting, so the email format is checked
		// on the main thread before any request is made.
		assertEquals("格式不正确", ShadowToast.getTextOfLatestToast());
		type(a, R.id.register_email, "new@example.com");
		click(a, R.id.register_commit);
		waitFor(a::isFinishing);
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
		assertTrue(server.array("paper_users").toString().contains("new@example.com"));
		// A second form with the same email is refused by the server and its screen stays open.
		RegisterActivity again = emailForm("new@example.com");
		click(again, R.id.register_commit);
		waitFor(() -> "该用户名已被注册".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(again.isFinishing());

		click(a, R.id.register_protocol);
		ProtocolActivity p = Robolectric.buildActivity(ProtocolActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
		waitFor(() -> p.text.getText().toString().startsWith("用户协议\n"));
	}

	@Test
	public void phoneRegistrationSendsCodeLocksButtonAndChecksCode() throws Exception {
		RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		a.onClick(null);
		shadowOf(getMainLooper()).idle();
		TextView send = a.findViewById(R.id.register_message);
		type(a, R.id.register_phone, "13912345678");
		// Sending stores a code under the phone in forum_sms and starts a countdown whose label
		// ends in 秒.
		click(a, R.id.register_message);
		waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
		String code = server.object("forum_sms").getString("13912345678");
		assertTrue(send.getText().toString().endsWith("秒"));
		click(a, R.id.register_message);
		// A second click during the countdown must send nothing. The sleep gives any background
		// request time to reach the server, and the stored code staying the same proves none was
		// made.
		Thread.sleep(300);
		shadowOf(getMainLooper()).idle();
		assertEquals(code, server.object("forum_sms").getString("13912345678"));
		// 121 seconds of looper time runs past the countdown, which restores the button's normal
		// label.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(121));
		assertEquals(a.getString(R.string.user_message), send.getText().toString());

		type(a, R.id.register_phone_password, "secret1");
		type(a, R.id.register_phone_repassword, "secret1");
		// Prefixing x makes the code wrong, so the server refuses it; the real code is then
		// accepted and the screen finishes.
		type(a, R.id.register_phone_message, "x" + code);
		click(a, R.id.register_phone_commit);
		waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		type(a, R.id.register_phone_message, code);
		click(a, R.id.register_phone_commit);
		waitFor(a::isFinishing);
	}

	@Test
	public void yixinCallbackReceivesMessageAndEnds() {
		Intent i = new Intent().putExtra(YixinHandlerActivity.EXTRA_MESSAGE, new YXMessage());
		// The screen finishes during setup once it has been handed the message.
		assertTrue(Robolectric.buildActivity(YXEntryActivity.class, i).setup().get().isFinishing());
	}
}
