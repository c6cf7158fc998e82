/*
 * Prepared-callback for the video view. Unless the player already reports playing, it saves the
 * video size, sets controlsHidden to 1, shows the current time (for example, 02:05 PM), and starts
 * playback. In both cases it sets the seek bar maximum and end label from the duration in
 * milliseconds, and posts the progress task one second later. Unlike the next and previous
 * callbacks, it does not call fitVideoToScreen.
 */
package unnamed;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnPreparedListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import max.zzz.redtheme.fullhd.video.player.Last_VideoView;

public class VideoPreparedListener implements OnPreparedListener {
	final Last_VideoView videoView;

	public VideoPreparedListener(Last_VideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {

		if (videoView.videoView.isPlaying()) {
			videoView.videoView.pause();
		} else {
			videoView.videoWidth = mp.getVideoWidth();
			videoView.videoHeight = mp.getVideoHeight();
			AppConstants.controlsHidden = 1;

			long unixTime = System.currentTimeMillis();

			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(unixTime);
			String clock = new SimpleDateFormat("hh:mm a").format(
					c.getTime());

			videoView.timeText.setText(clock);
			videoView.videoView.start();

		}
		videoView.seekBar.setMax(videoView.videoView.getDuration());
		videoView.endTimeText.setText(Last_VideoView.formatTime(
				videoView.videoView.getDuration(), true));

		videoView.seekBar.postDelayed(
				Last_VideoView.getProgressUpdateTask(videoView), 1000);
	}
}
