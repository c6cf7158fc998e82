/*
 * Prepared-callback that PreviousVideoClickListener installs when it wraps from the first video to
 * the last. If the player already reports playing, it pauses. Otherwise it saves the video size
 * and starts playback. It then refits the view, sets the duration on the seek bar and end label,
 * and posts the progress task.
 */
package unnamed;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnPreparedListener;

import max.zzz.redtheme.fullhd.video.player.Last_VideoView;

class LastVideoPreparedListener implements OnPreparedListener {
		final PreviousVideoClickListener previousListener;

		LastVideoPreparedListener(PreviousVideoClickListener previousListener) {
			this.previousListener = previousListener;
		}

		@Override
		public void onPrepared(MediaPlayer mp) {

			if (previousListener.videoView.videoView.isPlaying()) {
				previousListener.videoView.videoView.pause();
			} else {
				previousListener.videoView.videoWidth = mp.getVideoWidth();
				previousListener.videoView.videoHeight = mp.getVideoHeight();
				previousListener.videoView.videoView.start();
			}

			previousListener.videoView.fitVideoToScreen();

			// getDuration is in milliseconds, the same unit ProgressUpdateRunnable uses for
			// progress, so seek bar positions map one to one onto playback time.
			previousListener.videoView.seekBar.setMax(previousListener.videoView.videoView.getDuration());
			previousListener.videoView.endTimeText
					.setText(Last_VideoView
									 .formatTime(previousListener.videoView.videoView.getDuration(),
												 true));

			previousListener.videoView.seekBar
					.postDelayed(Last_VideoView
										 .getProgressUpdateTask(previousListener.videoView), 1000);
		}
}
