/*
 * Plays a list of audio tracks built from a news detail, in a started service driven by integer
 * commands carried in start intents. onStartCommand maps each command to play, pause, resume,
 * next, previous, seek or a setting change. play resets the shared static MediaPlayer and prepares
 * it asynchronously, and PrepareListener then starts playback. A background thread polls once a
 * second while a player exists and broadcasts position and duration on the "com.mp3.update"
 * action, which also carries play, resume, stop and complete events. onDestroy releases the player
 * and clears the static track fields, and this also ends the polling loop.
 */
package com.valmetix.audio;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.Toast;

import com.valmetix.entry.Music;
import com.valmetix.entry.NewsDetail;
import com.valmetix.utils.AudioUtils;
import com.valmetix.utils.DeviceParameter;

import java.io.IOException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 音频播放服务类
 * 
 */
public class AudioService extends Service implements Runnable {

	/**
	 * Static so that isPlaying and other classes can read it without binding. Setting it to null
	 * is what ends the loop in run.
	 */
	public static MediaPlayer mMediaPlayer = null;

	/**
	 * Set true in onPrepared and resume, and false in next, onError and on completion without
	 * auto-advance. The polling thread broadcasts progress only while it is true.
	 */
	private boolean isprepared = false; // 是否缓冲完毕，可进行播放控制

	/**
	 * Read only by next when an automatic advance passes the last track: true wraps to the first
	 * track, false finishes the list.
	 */
	private boolean isLoop = false; // 是否列表循环

	/**
	 * Milliseconds the polling thread sleeps between progress checks.
	 */
	private final int SLEEP_TIME = 1000;

	private Timer timer;

	/**
	 * Runs this service's run loop. resume and onPrepared create it if it is null and start it if
	 * it is not alive.
	 */
	private Thread thread;

	/**
	 * Command codes read from the INTENT_COMMEND_KEY extra. The same codes go out in broadcasts so
	 * receivers can tell which event happened.
	 */
	public static final int INTENT_COMMEND_PLAY = 1000;
	public static final int INTENT_COMMEND_STOP = 1001;
	public static final int INTENT_COMMEND_RESUME = 1002;
	public static final int INTENT_COMMEND_NEXT = 1003;
	public static final int INTENT_COMMEND_PREVIOUS = 1004;
	public static final int INTENT_COMMEND_SEEKING = 1005;
	public static final int INTENT_COMMEND_COMPLETE = 1006;
	public static final int INTENT_COMMEND_SET_GO_AHEAD = 1007;
	public static final int INTENT_COMMEND_SET_NOT_GO_AHEAD = 1008;
	public static final int INTENT_COMMEND_SHATDOWN = 1009;// 关闭服务
	/**
	 * Index into musicList. It is updated by play, next, previous and setNextMusicPosition.
	 */
	public static int currentMusicPos = 0; // 当前列表播放进度
	public static String currentMusicUrl = ""; // 当前播放

	/**
	 * play compares this with the requested track's id to decide between resuming and restarting.
	 * Clearing it in onDestroy forces a restart next time.
	 */
	public static String currentMusicId = ""; // 当前ID

	public static final long INTERVAL_TIME = 1000;
	public static final String INTENT_DATA_POSITION = "position";
	public static final String INTENT_DATA_MUSICLIST = "music_list";
	public static final String INTENT_DATA_ID = "id";
	public static final String INTENT_COMMEND_KEY = "commend";
	public static final String INTENT_DATA_NEWSDETAIL = "news_detail";

	/**
	 * Rebuilt from detail on every PLAY command.
	 */
	private List<Music> musicList;

	/**
	 * Kept from the last PLAY intent that carried one, so a PLAY without a detail replays the
	 * previous list.
	 */
	private NewsDetail detail; // 新闻详情实体类
	// 播放完成后是否自动播放下一首
	public static boolean isGoAhead = true;

	/**
	 * Last seek target in milliseconds, taken from a SEEKING command.
	 */
	private int progress;
	public static final String INTENT_DATA_SEEKING_POSITION = "seeking_position";
	public static final String INTENT_DATA_SEEKING_MAX = "seeking_max";

	@Override
	public void onCreate() {
		super.onCreate();
		// The player field is static and can outlive an earlier instance of the service, so any
		// leftover player is released before a new one is made.
		if (mMediaPlayer != null) {
			mMediaPlayer.reset();
			mMediaPlayer.release();
			mMediaPlayer = null;
		}
		mMediaPlayer = new MediaPlayer();// 创建一个MediaPlayer
		mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		mMediaPlayer.setOnCompletionListener(new CompleteListener());
		mMediaPlayer.setOnBufferingUpdateListener(new BufferListener()); // 缓冲监听
		mMediaPlayer.setOnPreparedListener(new PrepareListener(0)); // 准备完成监听
		mMediaPlayer.setOnErrorListener(new ErrorListener());
		// Starts polling at once. Nothing is broadcast until a track is prepared and playing.
		thread = new Thread(this);
		thread.start();
	}

	private boolean isDuringTime() {
		// Always false, so every check on it in onStartCommand lets the command through.
		return false;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent carries no command, so only the default handling runs.
		if (intent == null) {
			return super.onStartCommand(intent, flags, startId);
		}
		// A missing key gives 0, which matches no case and falls through to the default return.
		int intentCommend = intent.getIntExtra(INTENT_COMMEND_KEY, 0);
		switch (intentCommend) {
		case INTENT_COMMEND_PLAY:
			// Commands that load or move playback need the network. Without it a toast is shown
			// and the command is dropped.
			if (!DeviceParameter.isNetworkConnected()) {
				Toast.makeText(this, "无法连接到网络，请稍后再试", Toast.LENGTH_SHORT).show();
				return super.onStartCommand(intent, flags, startId);
			}
			if (isDuringTime()) {
				return super.onStartCommand(intent, flags, startId);
			}
			NewsDetail tempDetail = (NewsDetail) intent.getExtras().get(
					INTENT_DATA_NEWSDETAIL);
			// A PLAY without a detail keeps the earlier one.
			if (tempDetail != null) {
				this.detail = tempDetail;
			}
			musicList = AudioUtils.getMusicUrls(this.detail);
			// A missing position means the first track.
			int tempPosition = intent.getIntExtra(INTENT_DATA_POSITION, 0);
			play(musicList, tempPosition);
			break;
		case INTENT_COMMEND_STOP:
			stop();
			break;
		case INTENT_COMMEND_RESUME:
			if (!DeviceParameter.isNetworkConnected()) {
				Toast.makeText(this, "无法连接到网络，请稍后再试", Toast.LENGTH_SHORT).show();
				return super.onStartCommand(intent, flags, startId);
			}
			if (isDuringTime()) {
				return super.onStartCommand(intent, flags, startId);
			}
			resume();
			break;
		case INTENT_COMMEND_NEXT:
			if (!DeviceParameter.isNetworkConnected()) {
				Toast.makeText(this, "无法连接到网络，请稍后再试", Toast.LENGTH_SHORT).show();
				return super.onStartCommand(intent, flags, startId);
			}
			if (isDuringTime()) {
				return super.onStartCommand(intent, flags, startId);
			}
			next(true);
			break;
		case INTENT_COMMEND_PREVIOUS:
			if (!DeviceParameter.isNetworkConnected()) {
				Toast.makeText(this, "无法连接到网络，请稍后再试", Toast.LENGTH_SHORT).show();
				return super.onStartCommand(intent, flags, startId);
			}
			if (isDuringTime()) {
				return super.onStartCommand(intent, flags, startId);
			}
			previous();
			break;
		case INTENT_COMMEND_SEEKING:
			if (!DeviceParameter.isNetworkConnected()) {
				Toast.makeText(this, "无法连接到网络，请稍后再试", Toast.LENGTH_SHORT).show();
				return super.onStartCommand(intent, flags, startId);
			}
			if (isDuringTime()) {
				return super.onStartCommand(intent, flags, startId);
			}
			progress = intent.getIntExtra(INTENT_DATA_SEEKING_POSITION, 0);
			seekTo(progress);
			break;
		case INTENT_COMMEND_SET_GO_AHEAD:
			isGoAhead = true;
			break;
		case INTENT_COMMEND_SET_NOT_GO_AHEAD:
			isGoAhead = false;
			break;
		case INTENT_COMMEND_SHATDOWN:
			// Stopping the service leads to onDestroy, which releases the player.
			stopSelf();
			break;
		}
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void run() {

		// Stops only when onDestroy nulls the player. Position and duration are in milliseconds
		// and are sent under the SEEKING command code.
		while (mMediaPlayer != null) {

			if (isprepared && isPlaying()) {

				Intent intent = new Intent();
				intent.putExtra(INTENT_COMMEND_KEY, INTENT_COMMEND_SEEKING);
				intent.putExtra(INTENT_DATA_SEEKING_POSITION,
						mMediaPlayer.getCurrentPosition());
				intent.putExtra(INTENT_DATA_SEEKING_MAX,
						mMediaPlayer.getDuration());
				intent.setAction("com.mp3.update");
				sendBroadcast(intent);
			}
			try {
				Thread.sleep(SLEEP_TIME);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 检修定时器
	 * 
	 */
	private void checkTimer() {

	}

	/**
	 * 设置播放下一个媒体播放位置
	 * 
	 */
	private void setNextMusicPosition() {
		// Moves to the next index without playing, wrapping at the end. For example, with 3
		// tracks, 2 becomes 0 and 1 becomes 2.
		int tempPosition = currentMusicPos + 1;
		if (tempPosition <= musicList.size() - 1) {
			currentMusicPos++;
		} else {
			currentMusicPos = 0;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Nulling the player also ends the polling loop in run.
		if (mMediaPlayer != null) {
			mMediaPlayer.stop(); // 停止播放
			mMediaPlayer.release(); // 释放资源
			mMediaPlayer = null;
		}
		// Cleared so a later PLAY of the same track restarts it instead of resuming.
		currentMusicId = "";
		currentMusicUrl = "";
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported, so the service is controlled only through start intents.
		return null;
	}

	/**
	 * execute TimerTask by timer
	 * 
	 */
	private class ExecuteTimerTask extends TimerTask {

		@Override
		public void run() {
			// Its only effect is to clear the timer field.
			timer = null;
		}

	}


	/**
	 * Continues from the paused position. The completion listener is reinstalled because play
	 * removes it before deciding whether to resume.
	 */
	public void resume() {
		if (mMediaPlayer != null) {
			isprepared = true;
			mMediaPlayer.setOnCompletionListener(new CompleteListener());
			mMediaPlayer.start();
		}
		if (thread == null) {
			thread = new Thread(this);
		}
		if (!thread.isAlive()) {
			thread.start();
		}
		broadcastResume();
	}

	/**
	 * 停止
	 * 
	 */
	private void stop() {
		// Pauses rather than stops, so resume can continue from the same point. It needs the
		// player to exist.
		if (mMediaPlayer.isPlaying()) {
			mMediaPlayer.pause();
		}
		broadcastStop();
	}

	/**
	 * 播放指定媒体
	 * 
	 * @param musiclist
	 *            媒体列表
	 * @param pos
	 *            要播放的位置
	 * 
	 */
	private void play(List<Music> musiclist, int pos) {
		// pos must be a valid index into musiclist, or get throws. A track with an empty url is
		// ignored.
		if (musiclist != null) {

			String url = musiclist.get(pos).getUrl();
			String id = musiclist.get(pos).getId();
			if (!TextUtils.isEmpty(url)) {
				// A player created here gets no completion listener yet; onPrepared or resume
				// installs one.
				if (mMediaPlayer == null) {
					mMediaPlayer = new MediaPlayer();
					mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
					mMediaPlayer.setOnBufferingUpdateListener(new BufferListener()); // 缓冲监听
					mMediaPlayer.setOnPreparedListener(new PrepareListener(0));
					mMediaPlayer.setOnErrorListener(new ErrorListener());
				}
				// Removed while tracks are switched, then restored by onPrepared or resume.
				mMediaPlayer.setOnCompletionListener(null);
				// Asking again for the track already loaded resumes it instead of reloading it.
				// The id must not be null.
				if (id.equals(currentMusicId)) {
					resume();
				} else {
					// Returns the player to the idle state, where setDataSource is allowed.
					mMediaPlayer.reset();

					// Recorded before preparing, so the broadcasts that follow carry the new
					// track's position.
					currentMusicUrl = url;
					currentMusicId = id;
					currentMusicPos = pos;
					try {
						// Failures are only printed. prepareAsync may then throw
						// IllegalStateException, which is also only printed.
						mMediaPlayer.setDataSource(url);
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (SecurityException e) {
						e.printStackTrace();
					} catch (IllegalStateException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
					try {
						// Returns at once. Playback starts in PrepareListener.onPrepared.
						mMediaPlayer.prepareAsync();
					} catch (IllegalStateException e) {
						e.printStackTrace();
					}
					// Announces the switch now, before preparation. onPrepared broadcasts PLAY
					// again once the track is ready.
					broadcastPlay();
				}

			}
		}
	}

	/**
	 * 播放下一首
	 * 
	 * @param isManual
	 *            手动请求播放下一首
	 */
	private synchronized void next(boolean isManual) {
		// Stops progress broadcasts until the next track is prepared. The method is synchronized
		// with previous, so their position updates do not interleave.
		isprepared = false;
		if (musicList != null) {
			// With 3 tracks, position 0 goes to 1 and 1 goes to 2. At 2, a manual request wraps to
			// 0 and plays. An automatic one either wraps (isLoop) or resets to 0 and completes,
			// which stops the service.
			int tempPosition = currentMusicPos + 1;
			if (tempPosition <= musicList.size() - 1) {
				currentMusicPos++;
				play(musicList, currentMusicPos);
			} else {
				if (isManual) {
					currentMusicPos = 0;
					play(musicList, currentMusicPos);
				} else {
					if (isLoop) {
						currentMusicPos = 0;
						play(musicList, currentMusicPos);
					} else {
						currentMusicPos = 0;
						broadcastComplete(0);
					}
				}
			}
		}
	}

	/**
	 * Moves back one track, wrapping from the first to the last. With 3 tracks, position 0 becomes
	 * 2.
	 */
	private synchronized void previous() {
		if (musicList != null) {
			int tempPosition = currentMusicPos - 1;
			if (tempPosition >= 0) {
				currentMusicPos--;
				play(musicList, currentMusicPos);
			} else {
				currentMusicPos = musicList.size() - 1;
				play(musicList, currentMusicPos);
			}
		}
	}

	/**
	 * Ignored when no player exists. pos is in milliseconds.
	 */
	private void seekTo(int pos) {
		if (mMediaPlayer != null) {
			mMediaPlayer.seekTo(pos);
		}
	}

	/**
	 * position is a start offset in milliseconds. Every construction here passes 0, so the seek
	 * branch is skipped.
	 */
	private final class PrepareListener implements OnPreparedListener {
		private int position;

		public PrepareListener(int position) {
			this.position = position;
		}

		@Override
		public void onPrepared(MediaPlayer mp) {
			isprepared = true;
			if (position > 0) {
				mMediaPlayer.seekTo(position);
			}
			// Installed only once the track is ready, so a completion can advance the list.
			mMediaPlayer.setOnCompletionListener(new CompleteListener());
			mMediaPlayer.start(); // 开始播放
			if (thread == null) {
				thread = new Thread(AudioService.this);
			}
			// Restarts polling if the thread is not running.
			if (!thread.isAlive()) {
				thread.start();
			}
			broadcastPlay();
		}
	}

	/**
	 * Clears the ready flag so polling stops. Returning false tells MediaPlayer the error was not
	 * handled, so it then calls the completion listener.
	 */
	private final class ErrorListener implements OnErrorListener {

		@Override
		public boolean onError(MediaPlayer mp, int what, int extra) {
			isprepared = false;
			return false;

		}

	}

	/**
	 * With auto-advance on, next(false) plays the next track or finishes the list. With it off,
	 * only the index advances (wrapping) and COMPLETE is broadcast with that index, which also
	 * stops the service.
	 */
	private final class CompleteListener implements OnCompletionListener {

		@Override
		public void onCompletion(MediaPlayer mp) {
			if (musicList != null) {
				if (isGoAhead) {
					next(false);
				} else {
					isprepared = false;
					setNextMusicPosition();
					broadcastComplete(currentMusicPos);
				}
			}

		}
	}

	/**
	 * Buffering progress is ignored.
	 */
	private final class BufferListener implements OnBufferingUpdateListener {

		@Override
		public void onBufferingUpdate(MediaPlayer mp, int percent) {
		}
	}

	/**
	 * Receivers get the detail and the current index, enough to rebuild the list and highlight the
	 * track.
	 */
	private void broadcastPlay() {
		Intent intent = new Intent();
		intent.setAction("com.mp3.update");
		intent.putExtra(INTENT_COMMEND_KEY, INTENT_COMMEND_PLAY);
		intent.putExtra(INTENT_DATA_NEWSDETAIL, detail);
		intent.putExtra(INTENT_DATA_POSITION, currentMusicPos);
		sendBroadcast(intent);
	}

	private void broadcastResume() {
		Intent intent = new Intent();
		intent.setAction("com.mp3.update");
		intent.putExtra(INTENT_COMMEND_KEY, INTENT_COMMEND_RESUME);
		intent.putExtra(INTENT_DATA_POSITION, currentMusicPos);
		intent.putExtra(INTENT_DATA_NEWSDETAIL, detail);
		sendBroadcast(intent);
	}

	/**
	 * 广播到Activity 停止事件消息
	 * 
	 */
	private void broadcastStop() {
		Intent intent = new Intent();
		intent.putExtra(INTENT_COMMEND_KEY, INTENT_COMMEND_STOP);
		intent.setAction("com.mp3.update");
		sendBroadcast(intent);
	}

	/**
	 * stopSelf asks the system to stop the service, and its onDestroy later releases the player.
	 * The broadcast is still sent.
	 */
	private void broadcastComplete(int defaultPosition) {
		stopSelf();
		Intent intent = new Intent();
		intent.putExtra(AudioService.INTENT_COMMEND_KEY,
				INTENT_COMMEND_COMPLETE);
		intent.setAction("com.mp3.update");
		intent.putExtra(INTENT_DATA_POSITION, defaultPosition);
		sendBroadcast(intent);
	}

	/**
	 * 是否正在播放，获取播放状态出现异常时视为未播放
	 * 
	 */
	public static boolean isPlaying() {
		// False when no player exists.
		boolean isPlay = false;
		if (mMediaPlayer != null) {
			try {
				if (mMediaPlayer.isPlaying()) {
					isPlay = true;
				}
			} catch (Exception e) {
			}
		}
		return isPlay;
	}

	/**
	 * Static so callers can read the auto-advance setting without a reference to the service.
	 */
	public static boolean isGoAhead() {
		return isGoAhead;
	}

}
