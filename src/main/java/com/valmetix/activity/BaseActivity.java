/*
 * Common base for the app's screens: onCreate loads the default shared preferences, sorts the
 * display into a size level and caches the application object, while onResume and onPause report
 * the screen to the analytics agent. Subclasses must call super.onCreate before using preferences,
 * getScreenLevel or getMyApplication, because until then those are null or the default level 3.
 */
package com.valmetix.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.valmetix.common.MyApplication;

public class BaseActivity extends FragmentActivity {

	protected SharedPreferences preferences;
	protected MyApplication myApplication;
	protected Handler handler;
	public int screenLevel = 3;

	public final MyApplication getMyApplication() {
		return myApplication;
	}

	public final SharedPreferences getSharedPrefs() {
		return preferences;
	}
	
	public final int getScreenLevel() {
		return screenLevel;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
		int w_screen = dm.widthPixels;

		int h_screen = dm.heightPixels;
		// Levels: 3 for any display at least 480 by 800 (for example 720 by 1280), 2 only for
		// exactly 360 by 640, 1 only for exactly 320 by 480, and 0 otherwise, so 480 by 720 falls
		// to 0.
		if (w_screen >= 480 && h_screen >= 800) {
			screenLevel = 3;
		} else if (w_screen == 360 && h_screen == 640) {
			screenLevel = 2;
		} else if (w_screen == 320 && h_screen == 480) {
			screenLevel = 1;
		} else {
			screenLevel = 0;
		}
		// The cast throws ClassCastException unless the application object is a MyApplication.
		myApplication = (MyApplication) getApplicationContext();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	public void toast(int resourceId) {
		Toast.makeText(this, resourceId, Toast.LENGTH_SHORT).show();
	}

	public void toast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	/** Screens that need the network say so when it is missing (LeftActivity does). */
	public void checkNewWork() {
	}

	/** The kind of screen, as the news client's menus hand it over ("menu_type"). */
	public String getActivityType() {
		return getIntent().getStringExtra("menu_type");
	}
}
