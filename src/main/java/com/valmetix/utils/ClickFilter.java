package com.valmetix.utils;

/**
 * Lets a click through at most once per interval (ms).
 */
public class ClickFilter {

	private final long interval;
	private long last;

	public ClickFilter(long interval) {
		this.interval = interval;
	}

	public boolean isClickable() {
		long now = System.currentTimeMillis();
		if (now - last < interval) {
			return false;
		}
		last = now;
		return true;
	}
}
