package unnamed;

import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import max.zzz.redtheme.fullhd.video.player.Last_VideoView;

/**
 * Seeks the video when the user drags the seek bar; progress is a position in milliseconds.
 */
public class LastSeekBarListener implements OnSeekBarChangeListener {
	final Last_VideoView videoView;

	public LastSeekBarListener(Last_VideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Changes made by the progress task are not from the user and must not seek.
		if (fromUser)
			videoView.videoView.seekTo(progress);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
