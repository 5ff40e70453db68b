/*
 * Plays the video at the intent's "videoUrl1" address in landscape with standard media controls,
 * and closes the screen when playback completes. onPause records the position and stops playback,
 * and onResume reopens the same URI and seeks back to that position.
 */
package com.valmetix.activity;

import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

public class VideoViewActivity extends BaseActivity implements MediaPlayer.OnCompletionListener,
		MediaPlayer.OnErrorListener {
	private VideoView videoView;
	private MediaController mediaController;
	private Uri videoUri;
	private String videoUrl;

	/**
	 * A value of -1 means no position has been saved yet, so the first onResume skips the reopen.
	 */
	private int playbackPosition = -1;

	@Override
	public void onCompletion(MediaPlayer mp) {
		finish();
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// Returning false leaves the error unhandled here, so VideoView falls back to its own
		// handling.
		return false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video);
		this.videoUrl = this.getIntent().getStringExtra("videoUrl1");

		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		videoView = (VideoView) findViewById(R.id.video_view);

		// Without the extra, the URI stays null and is still passed to setVideoURI below.
		if (this.videoUrl != null) {
			videoUri = Uri.parse(this.videoUrl);
		}

		mediaController = new MediaController(this);
		videoView.setMediaController(mediaController);
		videoView.setOnCompletionListener(this);
		videoView.setOnErrorListener(this);
		videoView.setVideoURI(videoUri);
		videoView.start();
	}

	@Override
	protected void onRestart() {

		super.onRestart();
	}

	@Override
	public void onPause() {
		// The position is read before stopPlayback, which releases the player.
		this.playbackPosition = this.videoView.getCurrentPosition();
		this.videoView.stopPlayback();
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onResume() {
		// onPause released the player, so after a pause the video is opened again, the saved
		// position applied and playback started before super.onResume runs.
		if (playbackPosition >= 0) {
			this.videoView.setVideoURI(videoUri);
			this.videoView.seekTo(playbackPosition);
			this.videoView.start();
		}
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
	}
}
