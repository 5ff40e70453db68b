/*
 * Exercises AudioService by calling onStartCommand directly with command intents, then checks its
 * statically imported state (currentMusicUrl, mMediaPlayer, isPlaying, isGoAhead) and the
 * com.mp3.update broadcasts it sends. ShadowMediaPlayer is given a 5000 ms track for each URL, so
 * preparing, seeking and completing all run on the looper's clock. Each send idles 100 ms so that
 * queued player callbacks run before the asserts.
 */
package com.valmetix.audio;

import static android.os.Looper.getMainLooper;
import static com.valmetix.audio.AudioService.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.valmetix.base.App;
import com.valmetix.entry.NewsDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AudioServiceTest {

	static final String A = "http://audio.newsapp.example/a.mp3", B = "http://audio.newsapp.example/b.mp3";
	/**
	 * JUnit makes a new instance for each test, so each test gets its own created service and ends
	 * by destroying it.
	 */
	ServiceController<AudioService> service = Robolectric.buildService(AudioService.class).create();

	void send(Intent intent) {
		service.get().onStartCommand(intent, 0, 1);
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	Intent cmd(int commend) {
		// Every command carries the same NewsDetail, id 9, whose audio URLs A,B are joined by a
		// comma to form the playlist.
		return new Intent().putExtra(INTENT_COMMEND_KEY, commend).putExtra(INTENT_DATA_NEWSDETAIL, new NewsDetail("9", A + "," + B));
	}

	/** The last com.mp3.update broadcast other than the progress ones. */
	Intent last() {
		List<Intent> all = new ArrayList<Intent>(shadowOf(App.getInstance()).getBroadcastIntents());
		// The loop walks back from the newest broadcast and has no lower bound: if no broadcast
		// other than a seeking one exists, get is called with -1 and throws, which fails the test.
		for (int i = all.size() - 1;; i--) {
			if (all.get(i).getIntExtra(INTENT_COMMEND_KEY, 0) != INTENT_COMMEND_SEEKING) {
				assertEquals("com.mp3.update", all.get(i).getAction());
				return all.get(i);
			}
		}
	}

	@Test
	public void commandsDriveThePlayer() {
		for (String url : new String[] { A, B }) {
			// MediaInfo(5000, 10) gives a 5000 ms duration and a 10 ms preparation delay.
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(5000, 10));
		}
		send(cmd(INTENT_COMMEND_PLAY));
		assertTrue(isPlaying());
		assertEquals(A, currentMusicUrl);
		assertEquals(A, ((NewsDetail) last().getSerializableExtra(INTENT_DATA_NEWSDETAIL)).getAudiourl().split(",")[0]);
		send(cmd(INTENT_COMMEND_NEXT));
		assertEquals(B, currentMusicUrl);
		send(cmd(INTENT_COMMEND_SEEKING).putExtra(INTENT_DATA_SEEKING_POSITION, 2000));
		// Seeking to 2000 ms leaves the player at 2 whole seconds.
		assertEquals(2, mMediaPlayer.getCurrentPosition() / 1000);
		send(cmd(INTENT_COMMEND_STOP));
		assertFalse(isPlaying());
		assertEquals(INTENT_COMMEND_STOP, last().getIntExtra(INTENT_COMMEND_KEY, 0));
		send(cmd(INTENT_COMMEND_RESUME));
		assertTrue(isPlaying());
		// Resume reports position 1, B's index, since NEXT had moved playback to B before the
		// stop.
		assertEquals(1, last().getIntExtra(INTENT_DATA_POSITION, 0));
		send(cmd(INTENT_COMMEND_PREVIOUS));
		assertEquals(A, currentMusicUrl);
		send(cmd(INTENT_COMMEND_SET_NOT_GO_AHEAD));
		// Six seconds outlasts the 5000 ms track, so it completes. With go-ahead off, the last
		// broadcast is COMPLETE rather than the start of another track.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
		assertEquals(INTENT_COMMEND_COMPLETE, last().getIntExtra(INTENT_COMMEND_KEY, 0));
		assertEquals(1, last().getIntExtra(INTENT_DATA_POSITION, 0));
		send(cmd(INTENT_COMMEND_SET_GO_AHEAD));
		assertTrue(isGoAhead());
		service.destroy();
		// Destroying the service clears the static player.
		assertNull(mMediaPlayer);
	}

	@Test
	public void shutdownStopsService() {
		send(cmd(INTENT_COMMEND_SHATDOWN));
		assertTrue(shadowOf(service.get()).isStoppedBySelf());
		service.destroy();
	}

	@Test
	public void noNetworkPlaysNothing() {
		shadowOf(App.getInstance().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		send(cmd(INTENT_COMMEND_PLAY));
		assertEquals("无法连接到网络，请稍后再试", ShadowToast.getTextOfLatestToast());
		assertFalse(isPlaying());
		assertEquals("", currentMusicUrl);
		service.destroy();
	}
}
