/*
 * Seek bar listener that sets the music stream volume to each progress value. It passes no flags,
 * so no system volume panel appears. It closes the volume dialog when the user lifts their finger.
 */
package unnamed;

import android.media.AudioManager;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import max.zzz.redtheme.fullhd.video.player.Last_VideoView;

class VolumeSeekBarListener implements OnSeekBarChangeListener {
	final VolumeClickListener volumeListener;

	VolumeSeekBarListener(VolumeClickListener volumeListener) {
		this.volumeListener = volumeListener;
	}


	public void onStopTrackingTouch(SeekBar bar) {
		// Closing on release means each drag ends the dialog, and the volume set during the drag
		// stays in effect.
		volumeListener.videoView.volumeDialog.dismiss();
	}


	public void onStartTrackingTouch(SeekBar seekBar) {

	}


	public void onProgressChanged(SeekBar seekBar, int progress,
								  boolean fromUser) {
		Last_VideoView.getAudioManager(volumeListener.videoView).setStreamVolume(
				AudioManager.STREAM_MUSIC, progress, 0);
	}
}
