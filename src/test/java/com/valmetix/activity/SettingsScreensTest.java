/*
 * Drives the settings, feedback, about and login screens in Robolectric against the shared test
 * server. Each click is checked for its effect on views, shared preferences, toasts, started
 * activities and server records. Tests that start background work pass waitFor a condition that is
 * reached only when that work has finished, and read server records through server after it. The
 * login tests share login(), which fills both fields and presses OK before returning the activity.
 */
package com.valmetix.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.android.pushservice.PushManager;
import com.valmetix.R;
import com.valmetix.manager.UserManager;
import com.valmetix.ServerTest;
import com.valmetix.utils.FileUtils;

import java.io.FileOutputStream;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest extends ServerTest {
	/**
	 * Reads a view's text by id; the cast throws ClassCastException if the view is not a TextView.
	 */
	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void moreSettingRows() throws Exception {
		// Writes 2048 zero bytes into the cache so the size row has a known value: 2048 bytes
		// shown in decimal units read "2.05 kB" below, and "0 B" after clearing.
		new FileOutputStream(FileUtils.getFileUrl("t", "f")).write(new byte[2048]);
		MainActivityGroup g = Robolectric.buildActivity(MainActivityGroup.class).setup().get();
		g.paperInfo.getFourthTab().performClick();
		MoreSettingActivity a = (MoreSettingActivity) g.paperInfo.getCurrentActivity();
		// The first click turns auto push off in all three places (push service, checkbox and
		// preference), and the second click turns it back on. Each preference default is the
		// opposite of the expected value, so a missing key fails the assertion.
		a.findViewById(R.id.cblayout_one).performClick();
		assertFalse(PushManager.isStarted());
		assertFalse(((CheckBox) a.findViewById(R.id.autopush_box)).isChecked());
		assertFalse(a.getSharedPrefs().getBoolean("autopush", true));
		a.findViewById(R.id.cblayout_one).performClick();
		assertTrue(PushManager.isStarted() && a.getSharedPrefs().getBoolean("autopush", false));
		a.findViewById(R.id.cblayout_two).performClick();
		assertTrue(((CheckBox) a.findViewById(R.id.notloadimg_box)).isChecked() && a.getSharedPrefs().getBoolean("notloadimg", false));
		a.findViewById(R.id.font_row).performClick();
		// Item 3 of the font dialog stores index 3 under "fontsize" and the size 26 under
		// "font_size", and both keys are checked.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
		assertEquals(3, a.getSharedPrefs().getInt("fontsize", 2));
		assertEquals(26f, a.getSharedPrefs().getFloat("font_size", 0), 0);
		assertEquals("2.05 kB", text(a, R.id.cache_size));
		a.findViewById(R.id.cache_row).performClick();
		// Clearing runs behind a progress dialog, so the size is read only after the dialog
		// closes.
		waitFor(() -> !a.progressDialog.isShowing());
		assertEquals("0 B", text(a, R.id.cache_size));
		a.findViewById(R.id.about_row).performClick();
		assertEquals(About.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void feedbackSubmitAndClear() throws Exception {
		FeedBackActivity a = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
		a.findViewById(R.id.feedback_submit).performClick();
		// Submitting with empty content only shows a toast, and nothing is sent.
		assertEquals(a.getString(R.string.feedback_empty), ShadowToast.getTextOfLatestToast());
		EditText content = (EditText) a.findViewById(R.id.feedback_content);
		content.setText("太慢");
		a.findViewById(R.id.feedback_submit).performClick();
		// The sent toast appears only after the request completes, so waiting for it orders the
		// server check below.
		waitFor(() -> a.getString(R.string.feedback_sent).equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("太慢", server.array("settings_feedback").getJSONObject(0).getString("content"));
		content.setText("x");
		a.findViewById(R.id.feedback_clear).performClick();
		assertEquals("", content.getText().toString());
	}

	@Test
	public void aboutShowsVersionAndCloses() {
		About a = Robolectric.buildActivity(About.class).setup().get();
		assertEquals("1.0", text(a, R.id.about_version));
		a.findViewById(R.id.mainsetting_bt).performClick();
		assertTrue(a.isFinishing());
	}

	/**
	 * Returns without waiting, and each caller waits on the outcome it expects.
	 */
	RmLoginActivity login(String name, String password) {
		RmLoginActivity a = Robolectric.buildActivity(RmLoginActivity.class).setup().get();
		((EditText) a.findViewById(R.id.wy_username_edit)).setText(name);
		((EditText) a.findViewById(R.id.wy_password_edit)).setText(password);
		a.findViewById(R.id.wy_login_ok).performClick();
		return a;
	}

	@Test
	public void loginStoresUserAndCloses() throws Exception {
		RmLoginActivity a = login("reader", "secret");
		// A matching name and password finish the screen and store the user's id and password.
		waitFor(a::isFinishing);
		assertTrue(a.getMyApplication().isLoggedIn());
		assertEquals("101", UserManager.getUserId(a));
		assertEquals("secret", UserManager.getPassword(a));
	}

	@Test
	public void loginWrongPasswordStays() throws Exception {
		RmLoginActivity a = login("reader", "nope");
		// A wrong password leaves the screen open and not logged in once the error toast shows.
		waitFor(() -> a.getString(R.string.login_wrong).equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(a.isFinishing() || a.getMyApplication().isLoggedIn());
	}

	@Test
	public void loginEmptyFieldShowsTip() {
		RmLoginActivity a = login("reader", "");
		// An empty field gives the tip toast at once, with no wait, and the cancel button still
		// finishes the screen.
		assertEquals(a.getString(R.string.login_error_tips), ShadowToast.getTextOfLatestToast());
		a.findViewById(R.id.wy_login_cancel).performClick();
		assertTrue(a.isFinishing());
	}
}
