package com.valmetix.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.GridView;

import com.baidu.android.pushservice.PushManager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valmetix.activity.helper.PaperInfo;
import com.valmetix.stub.server.NewsServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
	static NewsServer server;

	@BeforeClass
	public static void up() throws Exception {
		server = NewsServer.start(0);
	}

	@AfterClass
	public static void down() {
		server.stop();
	}

	static void settle() throws Exception {
		for (int i = 0; i < 12; i++) {
			Thread.sleep(60);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	@Test
	public void splashShowsAdThenMainAfter800ms() throws Exception {
		WelcomeActivity a = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		settle();
		assertNotNull(a.welcomeHelper.getAdImage().getDrawable());
		assertNotNull(a.welcomeHelper.getLogoImage().getDrawable());
		assertNull(shadowOf(a).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
		assertEquals(MainActivityGroup.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertTrue(a.isFinishing());
	}

	@Test
	public void skipAndAdLeaveAtOnce() throws Exception {
		WelcomeActivity a = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		a.welcomeHelper.getSkipButton().performClick();
		assertEquals(MainActivityGroup.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		a = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		settle();
		a.welcomeHelper.getAdImage().performClick();
		Intent ad = shadowOf(a).getNextStartedActivity();
		assertEquals("Welcome", ad.getStringExtra("success"));
		assertTrue(ad.getStringExtra("webview_link").endsWith("/i/paper/ad.html?id=0"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void backClosesSplashWithoutMain() throws Exception {
		WelcomeActivity a = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
		assertTrue(a.isFinishing());
		assertNull(shadowOf(a).getNextStartedActivity());
	}
}
