/*
 * Runs one activity, named by the "start" system property (default WelcomeActivity), with native
 * graphics. It lets pending work and an optional "wait" in milliseconds pass, then prints visible
 * text and images and saves the drawn window as a PNG under target.
 */
package com.valmetix.activity;

import android.app.Activity;
import android.graphics.*;
import android.view.*;
import android.widget.*;

import com.valmetix.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** Start command: runs launcher -Dstart=NAME with the news server, prints it, writes target/NAME.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends ServerTest {

	@Test
	public void start() throws Exception {
		String name = System.getProperty("start", "WelcomeActivity");
		View root = Robolectric.buildActivity((Class<Activity>) Class.forName("com.valmetix.activity." + name))
				.setup().get().getWindow().getDecorView();
		settle();
		// A missing "wait" gives 0, so only work that is already due runs.
		clock(Integer.getInteger("wait", 0));
		settle();
		print(root);
		// Needs a laid-out window, because a zero width or height makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/" + name + ".png"));
	}

	static void print(View v) {
		// An invisible view hides its whole subtree, so its children are skipped too.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		// && binds before ||, so any TextView prints, but an ImageView prints only when it has a
		// drawable.
		if (v instanceof TextView || v instanceof ImageView && ((ImageView) v).getDrawable() != null) {
			System.out.println(v instanceof TextView ? "text: " + ((TextView) v).getText() : "image");
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			print(((ViewGroup) v).getChildAt(i));
		}
	}
}
