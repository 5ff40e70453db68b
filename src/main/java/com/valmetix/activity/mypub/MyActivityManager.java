/*
 * Keeps one shared registry of weak references to open activities, so registering a screen does
 * not keep it alive. exit finishes every activity that is still alive, then empties the list.
 */
package com.valmetix.activity.mypub;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** The news client's open screens, closed together on exit. */
public class MyActivityManager {

	private static final MyActivityManager INSTANCE = new MyActivityManager();
	private final List<WeakReference<Activity>> activities = new ArrayList<WeakReference<Activity>>();

	public static MyActivityManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Callers must keep the returned reference and pass that same object to removeActivity,
	 * because a WeakReference matches only itself, not its activity.
	 */
	public WeakReference<Activity> addActivity(Activity activity) {
		WeakReference<Activity> reference = new WeakReference<Activity>(activity);
		activities.add(reference);
		return reference;
	}

	public void removeActivity(WeakReference<Activity> reference) {
		activities.remove(reference);
	}

	public void exit() {
		for (WeakReference<Activity> ref : activities) {
			if (ref.get() != null) {
				ref.get().finish();
			}
		}
		activities.clear();
	}
}
