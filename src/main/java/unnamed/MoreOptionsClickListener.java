/*
 * Click handler for the more button. It pauses playback, marks the pause as made by the user, and
 * switches the play button to its play icon. It then opens a translucent dialog whose audio and
 * properties buttons hand off to AudioTrackClickListener and PropertiesClickListener. Those
 * listeners reach the activity through this object's videoView field and dismiss the dialog passed
 * to them.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;

import max.zzz.redtheme.fullhd.video.player.Last_VideoView;
import max.zzz.redtheme.fullhd.video.player.R;

public class MoreOptionsClickListener implements OnClickListener {
	final Last_VideoView videoView;
	private final Context context;

	public MoreOptionsClickListener(Last_VideoView videoView, Context context) {
		this.videoView = videoView;
		this.context = context;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {

		// A userPaused of 1 stops ProgressUpdateRunnable from rewinding and restarting the video
		// when it finds playback stopped.
		AppConstants.userPaused = 1;
		videoView.videoView.pause();
		videoView.seekBar.postDelayed(
				Last_VideoView.getProgressUpdateTask(videoView), 1000);

		videoView.playPauseButton.setBackgroundDrawable(videoView
				.getResources().getDrawable(R.drawable.play));

		final Dialog moreTabDialog = new Dialog(videoView,
				android.R.style.Theme_Translucent_NoTitleBar);
		moreTabDialog.setCancelable(true);
		moreTabDialog.setContentView(R.layout.more_tab_dialog);

		ImageButton audioButton = (ImageButton) moreTabDialog
				.findViewById(R.id.btnaudio);
		audioButton.setOnClickListener(new AudioTrackClickListener(this,
				moreTabDialog));

		ImageButton proButton = (ImageButton) moreTabDialog
				.findViewById(R.id.btnpro);

		proButton.setOnClickListener(new PropertiesClickListener(this,
				moreTabDialog, context));

		moreTabDialog.show();
	}
}
