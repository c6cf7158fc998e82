/*
 * Prepared-callback that NextVideoClickListener installs when it wraps from the last video to the
 * first. If the player already reports playing, it pauses. Otherwise it records the video's width
 * and height and starts playback. In both cases it refits the video to the screen, sets the seek
 * bar range and end label to the duration, and schedules the progress task one second later.
 */
package unnamed;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnPreparedListener;

import max.zzz.redtheme.fullhd.video.player.Last_VideoView;

class FirstVideoPreparedListener implements OnPreparedListener {
		final NextVideoClickListener nextListener;

		FirstVideoPreparedListener(NextVideoClickListener nextListener) {
			this.nextListener = nextListener;
		}

		@Override
		public void onPrepared(MediaPlayer mp) {

			if (nextListener.videoView.videoView.isPlaying()) {
				nextListener.videoView.videoView.pause();
			} else {
				nextListener.videoView.videoWidth = mp.getVideoWidth();
				nextListener.videoView.videoHeight = mp.getVideoHeight();
				nextListener.videoView.videoView.start();
			}

			nextListener.videoView.fitVideoToScreen();

			nextListener.videoView.seekBar.setMax(nextListener.videoView.videoView.getDuration());
			nextListener.videoView.endTimeText
					.setText(Last_VideoView
									 .formatTime(nextListener.videoView.videoView.getDuration(),
												 true));

			nextListener.videoView.seekBar
					.postDelayed(Last_VideoView
										 .getProgressUpdateTask(nextListener.videoView), 1000);
		}
}
