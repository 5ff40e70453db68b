/*
 * Runnable that clears the main screen group's pending exit state through
 * MainActivityGroup.resetExitPending.
 */
package com.valmetix.activity;

class ExitResetRunnable implements Runnable {
	private final MainActivityGroup group;

	ExitResetRunnable(MainActivityGroup group) {
		this.group = group;
	}

	public void run() {
		MainActivityGroup.resetExitPending(group);
	}
}
