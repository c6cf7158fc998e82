/*
 * Periodic task that copies the player's position into the seek bar and start-time label, then
 * reposts itself every second while the video plays. When playback has stopped and the user did
 * not pause it, the task rewinds to 0 and restarts, so the video loops; when the user did pause
 * it, the task stops reposting.
 */
package unnamed;

import max.zzz.redtheme.fullhd.video.player.Last_VideoView;

public class ProgressUpdateRunnable implements Runnable {
	final Last_VideoView videoView;

	public ProgressUpdateRunnable(Last_VideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void run() {
		if (videoView.seekBar != null) {
			videoView.seekBar.setProgress(videoView.videoView.getCurrentPosition());
			videoView.startTimeText.setText(Last_VideoView
					.formatTime(videoView.videoView.getCurrentPosition(),
								true));

		}
		if (videoView.videoView.isPlaying()) {

			videoView.seekBar.postDelayed(
					Last_VideoView.getProgressUpdateTask(videoView), 1000);
		} else if (AppConstants.userPaused != 1) {
			videoView.videoView.seekTo(0);
			videoView.videoView.start();
			videoView.seekBar.postDelayed(
					Last_VideoView.getProgressUpdateTask(videoView), 1000);
		}
	}
}
