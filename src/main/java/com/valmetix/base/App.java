package com.valmetix.base;

import android.app.Activity;
import android.os.Bundle;

import com.valmetix.activity.mypub.MyActivityManager;
import com.valmetix.common.MyApplication;
import com.valmetix.entry.AskGovernment;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * The news client's application object; it is also the paper reader's MyApplication, so both
 * sides' casts of the one application hold. It keeps the client's run state: the first-run flag,
 * whether the left menu was read from the server, and the menu's first channel.
 */
public class App extends MyApplication {

	private static App instance;
	private boolean firstToast = true;
	private boolean appRunning;
	private boolean leftMenuRead;
	private Map newsInterval;
	private Bundle firstBundle;
	private String newsId;
	private AskGovernment forum;

	public static App getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public boolean isFirstToast() { return firstToast; }
	public void setFirstToast(boolean firstToast) { this.firstToast = firstToast; }
	public void setAppRunning(boolean appRunning) { this.appRunning = appRunning; }
	public boolean isLeftMenuRead() { return leftMenuRead; }
	public void setLeftMenuRead(boolean leftMenuRead) { this.leftMenuRead = leftMenuRead; }
	public void setNewsInterval(Map newsInterval) { this.newsInterval = newsInterval; }
	public void setFirstBundle(Bundle firstBundle) { this.firstBundle = firstBundle; }
	public void setNewsId(String newsId) { this.newsId = newsId; }
	public void setForum(AskGovernment forum) { this.forum = forum; }

	/** The client tracks its open screens in MyActivityManager; a closed one leaves it here. */
	public void removeActivity(WeakReference<Activity> reference) {
		MyActivityManager.getInstance().removeActivity(reference);
	}
}
