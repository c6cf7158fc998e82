/*
 * Lock handler. It toggles both bars with slide animations, shows the unlock button, and sets
 * AppConstants.pinState to 55. While pinState is 55, ControlsTouchListener ignores touches, until
 * HideControlsClickListener sets it back to 0.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AnimationUtils;

import max.zzz.redtheme.fullhd.video.player.Last_VideoView;
import max.zzz.redtheme.fullhd.video.player.R;

public class ShowControlsClickListener implements OnClickListener {
	final Last_VideoView videoView;

	public ShowControlsClickListener(Last_VideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onClick(View v) {
		videoView.bottomLayout.startAnimation(AnimationUtils.loadAnimation(
				videoView.getApplicationContext(), R.anim.slide_down));
		// Visibility flips from its current state, so a bar that is already hidden becomes visible
		// again.
		if (videoView.bottomLayout.getVisibility() == View.VISIBLE) {
			videoView.bottomLayout.setVisibility(View.GONE);
		} else {
			videoView.bottomLayout.setVisibility(View.VISIBLE);
		}

		videoView.topLayout.startAnimation(AnimationUtils.loadAnimation(
				videoView.getApplicationContext(), R.anim.top_slide_up));
		if (videoView.topLayout.getVisibility() == View.VISIBLE) {
			videoView.topLayout.setVisibility(View.GONE);
		} else {
			videoView.topLayout.setVisibility(View.VISIBLE);
		}

		// The unlock button is shown here so the user has a way to reach HideControlsClickListener
		// while touches are ignored.
		videoView.unlockButton.setVisibility(View.VISIBLE);

		AppConstants.pinState = 55;
	}
}
