/*
 * Opens a dialog with a seek bar bound to the music stream volume. The bar's maximum and starting
 * value come from AudioManager, and VolumeSeekBarListener applies changes. The inflater, inflated
 * view, audio manager and dialog are all stored on the Last_VideoView activity, where the seek bar
 * listener reads back the audio manager and the dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.media.AudioManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.SeekBar;

import max.zzz.redtheme.fullhd.video.player.Last_VideoView;
import max.zzz.redtheme.fullhd.video.player.R;

public class VolumeClickListener implements OnClickListener {
	final Last_VideoView videoView;

	public VolumeClickListener(Last_VideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onClick(View v) {
		videoView.inflater = (LayoutInflater) videoView
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		videoView.rootView = videoView.inflater
				.inflate(R.layout.volume_xml, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(videoView);
		builder.setView(videoView.rootView);
		SeekBar seekBar = (SeekBar) videoView.rootView
				.findViewById(R.id.seekBar12);
		// Stored before the listener is attached, because VolumeSeekBarListener fetches it through
		// getAudioManager on every change.
		Last_VideoView.setAudioManager(videoView, (AudioManager) videoView
				.getSystemService(Context.AUDIO_SERVICE));
		seekBar.setMax(Last_VideoView.getAudioManager(videoView).getStreamMaxVolume(
				AudioManager.STREAM_MUSIC));
		// Progress uses the stream's own volume steps: with a maximum of 15 and a current volume
		// of 7, the thumb sits near the middle.
		seekBar.setProgress(Last_VideoView.getAudioManager(videoView)
				.getStreamVolume(AudioManager.STREAM_MUSIC));

		seekBar.setOnSeekBarChangeListener(new VolumeSeekBarListener(this));

		// Kept so that the seek bar listener can dismiss it.
		videoView.volumeDialog = builder.create();
		videoView.volumeDialog.show();
	}
}
