/*
 * Applies a pick from the audio track list. It stores the tapped index in the activity's
 * audioTrackChoice, mutes or unmutes the system music stream through AudioManager, and closes the
 * dialog.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;

class AudioTrackItemClickListener implements android.content.DialogInterface.OnClickListener {
	final AudioTrackClickListener audioTrackListener;
	private final CharSequence[] options;

	AudioTrackItemClickListener(AudioTrackClickListener audioTrackListener, CharSequence[] options) {
		this.audioTrackListener = audioTrackListener;
		this.options = options;
	}

	@Override
	public void onClick(DialogInterface dialog, int item) {
		// The pick is compared by text, so this label must match the array in
		// AudioTrackClickListener exactly. Any other label, such as "Disable" at index 1, takes
		// the mute branch.
		if (options[item].equals("Audio track #1 -English")) {
			audioTrackListener.moreOptionsListener.videoView.audioTrackChoice = item;
			AudioManager mAudioManager = (AudioManager) audioTrackListener.moreOptionsListener.videoView
					.getSystemService(Context.AUDIO_SERVICE);
			mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
			dialog.dismiss();
		} else {
			audioTrackListener.moreOptionsListener.videoView.audioTrackChoice = item;
			AudioManager mAudioManager = (AudioManager) audioTrackListener.moreOptionsListener.videoView
					.getSystemService(Context.AUDIO_SERVICE);
			mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
			dialog.dismiss();
		}
	}
}
