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

import com.valmetix.activity.R;
import com.valmetix.activity.adapter.MyPagerAdapter;
import com.valmetix.activity.fragment.BaseFragment;
import com.valmetix.activity.widget.SlideNavigationView;
import com.valmetix.stub.server.NewsServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeClientTest {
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
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		settle();
		assertEquals(6, page(a, 0).getAdapter().getCount());
		((ViewPager) a.findViewById(R.id.pager)).setCurrentItem(1);
		settle();
		assertTrue(tabs.getChildAt(1).isSelected());
		assertEquals(2, page(a, 1).getAdapter().getCount());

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
		shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, null);
		settle();
		assertEquals(2, tabs.getChildCount());
		assertEquals("地市纵览", ((TextView) tabs.getChildAt(1)).getText());
	}
}
