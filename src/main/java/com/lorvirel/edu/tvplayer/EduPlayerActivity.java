/*
 * Plays a list of videos in a full-screen VideoView, starting at the index given in the intent.
 * Each time a video ends it moves to the next, and after the last one it finishes. playIndex is
 * the only state, and only onCompletion advances it.
 */
package com.lorvirel.edu.tvplayer;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import com.lorvirel.edu.tvplayer.bean.MediaBean;

import java.util.ArrayList;

public class EduPlayerActivity extends Activity implements MediaPlayer.OnCompletionListener {
	private VideoView videoView;
	private ArrayList<MediaBean> playList;
	private int playIndex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		videoView = new VideoView(this);
		setContentView(videoView);
		videoView.setOnCompletionListener(this);
		// The playList extra is required, and playIndex, which defaults to 0, must lie within it,
		// or play throws.
		playList = getIntent().getParcelableArrayListExtra("playList");
		playIndex = getIntent().getIntExtra("playIndex", 0);
		play();
	}

	private void play() {
		videoView.setVideoURI(Uri.parse(playList.get(playIndex).playUrl));
		videoView.start();
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// The increment comes first. With two items starting at 0, the first completion plays
		// index 1, and the second makes it 2, which finishes the activity.
		if (++playIndex < playList.size()) {
			play();
		} else {
			finish();
		}
	}
}
