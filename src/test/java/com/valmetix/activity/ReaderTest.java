/*
 * Drives the reader screens under Robolectric against the started news server. Each test builds an
 * activity through start, which adds string extras and lets background loads settle; it then
 * clicks views and checks the intent started next, a dialog, a toast or the stored favourites. The
 * tests share the server's data and the favourites file, so some of them reset or seed these
 * first.
 */
package com.valmetix.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.VideoView;

import com.valmetix.activity.loader.FavoriteLoader;
import com.valmetix.entry.CollectionItem;
import com.valmetix.ServerTest;
import com.valmetix.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest extends ServerTest {
	/**
	 * extras are read as key/value pairs, so start(X.class, "news_id", "601") puts one extra. An
	 * odd count throws ArrayIndexOutOfBoundsException.
	 */
	static <T extends android.app.Activity> T start(Class<T> c, String... extras) throws Exception {
		Intent intent = new Intent();
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		T a = Robolectric.buildActivity(c, intent).setup().get();
		settle();
		return a;
	}

	/**
	 * Takes the next intent the activity started, so successive calls see successive launches;
	 * returns null when there is none.
	 */
	static Intent next(android.app.Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	/**
	 * In the main group, the second tab shows a page screen with paper info and the third shows
	 * favourites. A standalone page screen has no paper info but shows two pages, so one next
	 * click reaches the last page and disables next.
	 */
	@Test
	public void rmrbPagesPagingAndPageList() throws Exception {
		MainActivityGroup g = start(MainActivityGroup.class);
		g.getMainActivityData().getSecondTab().performClick();
		assertNotNull(((RmrbPageActivity) g.getMainActivityData().getCurrentActivity()).getPaperInfo());
		g.getMainActivityData().getThirdTab().performClick();
		assertTrue(g.getMainActivityData().getCurrentActivity() instanceof FavoriteActivity);
		RmrbPageActivity a = start(RmrbPageActivity.class);
		assertNull(a.getPaperInfo());
		assertEquals(2, a.pdfPagerAdapter.getCount());
		a.nextButton.performClick();
		assertEquals(1, a.pageViewPager.getCurrentItem());
		assertFalse(a.nextButton.isEnabled());
		a.pageListButton.performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		GridView grid = (GridView) d.findViewById(R.id.page_grid);
		assertEquals("2\u7248", grid.getAdapter().getItem(1));
		// Choosing grid entry 0 moves the pager back to page 0 and closes the dialog.
		grid.performItemClick(null, 0, 0);
		assertEquals(0, a.pageViewPager.getCurrentItem());
		assertFalse(d.isShowing());
		// Tapping page index 0 opens PdfActivity with pagenum "1", the one-based page number.
		a.pageViewPager.getChildAt(0).performClick();
		Intent pdf = next(a);
		assertEquals("1", pdf.getStringExtra("pagenum"));
		assertEquals(PdfActivity.class.getName(), pdf.getComponent().getClassName());
	}

	/**
	 * The favourites file is deleted first, so after one click get(0) is the item just added, and
	 * a second click removes it again.
	 */
	@Test
	public void newsDetailLoadsFavouritesFontAndNavigates() throws Exception {
		new java.io.File(FavoriteActivity.path).delete();
		NewsDetailActivity a = start(NewsDetailActivity.class, "news_id", "601", "news_type", "rm");
		assertTrue(a.helper.getContentTextView().getText().toString().startsWith("记者"));
		assertTrue(a.helper.shareText.endsWith("/news/601"));
		a.helper.getFavoriteImage().performClick();
		assertEquals("601", FavoriteLoader.read().get(0).getItemid());
		a.helper.getFavoriteImage().performClick();
		assertTrue(FavoriteLoader.read().isEmpty());
		a.helper.getFontImage().performClick();
		// Choosing font item 0 sets the content text size to 22.
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
		assertEquals(22f, a.helper.getContentTextView().getTextSize(), 0.01);
		// From news 601, both previous and next lead to news 602 with the server's data.
		a.helper.getPreviousImage().performClick();
		assertEquals("602", next(a).getStringExtra("news_id"));
		a.helper.getNextImage().performClick();
		assertEquals("602", next(a).getStringExtra("news_id"));
		a.helper.getCommentImage().performClick();
		assertEquals(CommentContentActivity.class.getName(), next(a).getComponent().getClassName());
		a.helper.getSettingsButton().performClick();
		assertEquals(MoreSettingActivity.class.getName(), next(a).getComponent().getClassName());
		// The action view opens the main group and finishes the detail screen.
		a.helper.getActionView().performClick();
		assertEquals(MainActivityGroup.class.getName(), next(a).getComponent().getClassName());
		assertTrue(a.isFinishing());
	}

	/**
	 * When the main screen is flagged as running, back only finishes the detail screen and starts
	 * nothing.
	 */
	@Test
	public void newsDetailBackWhileMainRunsOnlyFinishes() throws Exception {
		((com.valmetix.common.MyApplication) org.robolectric.RuntimeEnvironment.getApplication()).setMainRunning(true);
		NewsDetailActivity a = start(NewsDetailActivity.class, "news_id", "602");
		a.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
		assertNull(next(a));
		assertTrue(a.isFinishing());
	}

	/**
	 * The title carries the " (1)" suffix, sharing wraps the text in a chooser, the comment screen
	 * gets type "zx", and the action button opens the main group.
	 */
	@Test
	public void infoDetailCommentCountShareAndBack() throws Exception {
		NewsInfoDetailActivity a = start(NewsInfoDetailActivity.class, "newsid", "701", "pagenum", "1");
		assertEquals("本周天气：冷空气南下 (1)", a.contentHelper.getTitleView().getText().toString());
		a.contentHelper.getShareView().performClick();
		Intent share = next(a).getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("本周天气"));
		a.contentHelper.getCommentImage().performClick();
		assertEquals("zx", next(a).getStringExtra("news_type"));
		a.contentHelper.getActionButton().performClick();
		assertEquals(MainActivityGroup.class.getName(), next(a).getComponent().getClassName());
	}

	/**
	 * With a user saved, so that a user name is stored, the action button only finishes the screen
	 * and starts nothing.
	 */
	@Test
	public void infoDetailBackWhenLoggedInOnlyFinishes() throws Exception {
		com.valmetix.manager.UserManager.saveUser("1", "reader", "pw", "t", org.robolectric.RuntimeEnvironment.getApplication());
		NewsInfoDetailActivity a = start(NewsInfoDetailActivity.class, "newsid", "701");
		a.contentHelper.getActionButton().performClick();
		assertNull(next(a));
		assertTrue(a.isFinishing());
	}

	/**
	 * Ten comments seeded for news 602 fill the list. An empty submit shows a toast, and after a
	 * real post the new comment shows first. The two settle calls give the post and the reload
	 * time to reach the main looper.
	 */
	@Test
	public void commentsListRefuseEmptyAndPost() throws Exception {
		for (int i = 0; i < 10; i++) {
			server.array("reader_comments").put(new org.json.JSONObject().put("newsid", "602").put("type", "rm").put("content", i));
		}
		CommentContentActivity a = start(CommentContentActivity.class, "newsid", "602", "news_type", "rm");
		ListView list = (ListView) a.findViewById(R.id.comment_list);
		assertEquals(10, list.getCount());
		a.findViewById(R.id.comment_submit).performClick();
		assertEquals(a.getString(R.string.comment_empty), ShadowToast.getTextOfLatestToast());
		((android.widget.EditText) a.findViewById(R.id.comment_edit)).setText("好新闻");
		a.findViewById(R.id.comment_submit).performClick();
		settle();
		settle();
		assertEquals("网友：好新闻", list.getAdapter().getItem(0));
	}

	/**
	 * A "zx" news type loads its comments through the other loader path.
	 */
	@Test
	public void zxCommentsListThroughZxLoader() throws Exception {
		CommentContentActivity a = start(CommentContentActivity.class, "newsid", "701", "news_type", "zx");
		assertEquals("读者乙：谢谢提醒。", ((ListView) a.findViewById(R.id.comment_list)).getAdapter().getItem(0));
	}

	/**
	 * Two favourites are written straight to the file. A long press on entry 0 deletes one. After
	 * the file is rewritten, a stop and restart cycle shows 2 entries again, so the list reloads
	 * when the screen comes back.
	 */
	@Test
	public void favouritesListOpenDeleteAndReload() throws Exception {
		ArrayList<CollectionItem> items = new ArrayList<CollectionItem>();
		for (String id : new String[] { "601", "701" }) {
			CollectionItem item = new CollectionItem();
			item.setItemid(id);
			item.setTitle("t" + id);
			items.add(item);
		}
		FileUtils.serializeObject(FavoriteActivity.path, items);
		ActivityController<FavoriteActivity> c = Robolectric.buildActivity(FavoriteActivity.class).setup();
		ListView list = (ListView) c.get().findViewById(R.id.favorite_list);
		assertEquals(2, list.getCount());
		list.performItemClick(null, 1, 1);
		assertEquals("701", next(c.get()).getStringExtra("news_id"));
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		assertEquals(1, FavoriteLoader.read().size());
		FileUtils.serializeObject(FavoriteActivity.path, items);
		c.pause().stop().restart().resume();
		assertEquals(2, list.getCount());
	}

	/**
	 * The image comes from the server's image endpoint; tapping it forwards the page url as
	 * webview_link.
	 */
	@Test
	public void imageDownloadsAndTapOpensLink() throws Exception {
		ImageActivity a = start(ImageActivity.class, "image_url", server.url() + "/i/paper/image.png?color=ff0000&text=x",
				"url", "http://www.newsapp.example:81/x", "title", "图");
		assertNotNull(((android.widget.ImageView) a.findViewById(R.id.image_view)).getDrawable());
		a.findViewById(R.id.image_view).performClick();
		assertEquals("http://www.newsapp.example:81/x", next(a).getStringExtra("webview_link"));
	}

	/**
	 * The PDF for page 2 is saved to a file and handed to a chooser as application/pdf.
	 */
	@Test
	public void pdfFetchedAndHandedToViewer() throws Exception {
		PdfActivity a = start(PdfActivity.class, "newsid", "rm", "date", "2024-01-02", "pagenum", "2");
		a.findViewById(R.id.pdf_button).performClick();
		Intent view = next(a).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("application/pdf", view.getType());
		assertTrue(new String(Files.readAllBytes(Paths.get(view.getData().getPath()))).contains("page 2"));
	}

	/**
	 * Page 9 has no PDF, so the button stays disabled and a failure toast shows.
	 */
	@Test
	public void pdfOfMissingPageLeavesButtonOff() throws Exception {
		PdfActivity a = start(PdfActivity.class, "newsid", "rm", "date", "2024-01-02", "pagenum", "9");
		assertFalse(a.findViewById(R.id.pdf_button).isEnabled());
		assertEquals(a.getString(R.string.reader_load_failed), ShadowToast.getTextOfLatestToast());
	}

	/**
	 * The screen is forced into landscape. The position saved on pause (5000) is restored on
	 * resume and playback starts again, and completion finishes the screen.
	 */
	@Test
	public void videoLandscapeKeepsPositionFinishesOnCompletion() throws Exception {
		ActivityController<VideoViewActivity> c = Robolectric.buildActivity(VideoViewActivity.class,
				new Intent().putExtra("videoUrl1", "http://127.0.0.1/v.mp4")).setup();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, c.get().getRequestedOrientation());
		VideoView v = (VideoView) c.get().findViewById(R.id.video_view);
		v.seekTo(5000);
		c.pause();
		v.seekTo(0);
		c.resume();
		assertEquals(5000, v.getCurrentPosition());
		assertEquals(ShadowVideoView.START, shadowOf(v).getCurrentVideoState());
		shadowOf(v).getOnCompletionListener().onCompletion(null);
		assertTrue(c.get().isFinishing());
	}
}
