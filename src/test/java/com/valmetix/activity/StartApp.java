package com.valmetix.activity;

import android.app.Activity;
import android.graphics.*;
import android.view.*;
import android.widget.*;

import com.android.sdksandbox.flags.*;
import com.valmetix.stub.server.NewsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;

/** Start command: runs launcher -Dstart=NAME with the news server, prints it, writes target/NAME.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	/** Robolectric lacks the SDK sandbox call made when a child screen starts. */
	static void host() {
		ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", new CustomFeatureFlags((n, f) -> false));
	}

	@Test
	public void start() throws Exception {
		host();
		NewsServer server = NewsServer.start(0);
		String name = System.getProperty("start", "WelcomeActivity");
		View root = Robolectric.buildActivity((Class<Activity>) Class.forName("com.valmetix.activity." + name))
				.setup().get().getWindow().getDecorView();
		StartPathTest.settle();
		StartPathTest.clock(Integer.getInteger("wait", 0));
		StartPathTest.settle();
		print(root);
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/" + name + ".png"));
		server.stop();
	}

	static void print(View v) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView || v instanceof ImageView && ((ImageView) v).getDrawable() != null) {
			System.out.println(v instanceof TextView ? "text: " + ((TextView) v).getText() : "image");
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			print(((ViewGroup) v).getChildAt(i));
		}
	}
}
