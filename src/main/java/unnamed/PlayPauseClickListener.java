/*
 * Play/pause toggle. Pausing sets AppConstants.userPaused to 1 and shows the play icon; resuming
 * sets it to 0 and shows the pause icon.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import max.zzz.redtheme.fullhd.video.player.Last_VideoView;
import max.zzz.redtheme.fullhd.video.player.R;

public class PlayPauseClickListener implements OnClickListener {
	final Last_VideoView videoView;

	public PlayPauseClickListener(Last_VideoView videoView) {
		this.videoView = videoView;
	}


	public void onClick(View v) {
		if (videoView.videoView.isPlaying()) {
			if (videoView.videoView != null) {
				// userPaused tells ProgressUpdateRunnable whether a stopped player was paused by
				// the user (1) or should loop back to the start (0).
				AppConstants.userPaused = 1;
				videoView.videoView.pause();
				// The progress task is posted in both branches, so the seek bar refreshes once
				// more after the change.
				videoView.seekBar.postDelayed(
						Last_VideoView.getProgressUpdateTask(videoView), 1000);
				videoView.playPauseButton
						.setBackgroundDrawable(videoView
								.getResources().getDrawable(R.drawable.play));
			}
		} else {
			if (videoView.videoView != null) {
				AppConstants.userPaused = 0;
				videoView.videoView.start();
				videoView.seekBar.postDelayed(
						Last_VideoView.getProgressUpdateTask(videoView), 1000);
				videoView.playPauseButton
						.setBackgroundDrawable(videoView
								.getResources().getDrawable(R.drawable.pause));
			}
		}
	}
}
