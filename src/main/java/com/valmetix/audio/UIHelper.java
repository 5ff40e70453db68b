/*
 * Declares lifecycle callbacks that an implementing UI component must supply.
 */
package com.valmetix.audio;

public interface UIHelper {
	public abstract void onstop();
	public abstract void onStart();
	public abstract void onDestory();
	public abstract void onCreate();
}
