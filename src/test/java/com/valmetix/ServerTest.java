package com.valmetix;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.android.sdksandbox.flags.CustomFeatureFlags;
import com.android.sdksandbox.flags.Flags;
import com.valmetix.stub.server.NewsServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Base of the tests that run the app against the news server replacement. */
public abstract class ServerTest {
	protected static NewsServer server;

	@BeforeClass
	public static void up() throws Exception {
		server = NewsServer.start(0);
		host();
	}

	@AfterClass
	public static void down() {
		server.stop();
	}

	/** Robolectric lacks the SDK sandbox call made when an ActivityGroup's child screen starts. */
	public static void host() {
		ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", new CustomFeatureFlags((n, f) -> false));
	}

	/** Lets background server calls finish and their results reach the main looper. */
	public static void settle() throws Exception {
		for (int i = 0; i < 12; i++) {
			Thread.sleep(60);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Waits up to 5 s for done, letting the main looper run meanwhile. */
	public static void waitFor(BooleanSupplier done) throws Exception {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	/** Starts the screen the intent names, as the system would, and lets its loads finish. */
	@SuppressWarnings("unchecked")
	public static Activity open(Intent in) throws Exception {
		Activity a = Robolectric.buildActivity((Class<Activity>) Class.forName(in.getComponent().getClassName()), in).setup().get();
		settle();
		return a;
	}

	public static void clock(int ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** The action must end the process through System.exit, finishing the screen first. */
	public static void assertExits(Activity screen, Runnable action) {
		System.setSecurityManager(new SecurityManager() {
			public void checkExit(int status) {
				throw new SecurityException("exit");
			}

			public void checkPermission(java.security.Permission p) {
			}
		});
		try {
			action.run();
			fail();
		} catch (SecurityException e) {
			assertTrue(screen.isFinishing());
		} finally {
			System.setSecurityManager(null);
		}
	}
}
