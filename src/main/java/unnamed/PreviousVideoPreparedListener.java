/*
 * Prepared-callback that PreviousVideoClickListener installs for a backward step. If the player
 * already reports playing, it pauses. Otherwise it saves the video's width and height, which the
 * properties dialog shows, and starts playback. In both cases it refits the view, sets the seek
 * bar maximum and end label to the duration, and posts the progress task one second later.
 */
package unnamed;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnPreparedListener;

import max.zzz.redtheme.fullhd.video.player.Last_VideoView;

class PreviousVideoPreparedListener implements OnPreparedListener {
		final PreviousVideoClickListener previousListener;

		PreviousVideoPreparedListener(PreviousVideoClickListener previousListener) {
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
