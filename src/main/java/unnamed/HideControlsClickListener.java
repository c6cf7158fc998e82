/*
 * Click handler for the unlock button. It hides that button, toggles both control bars with slide
 * animations, and resets the shared flags so that ControlsTouchListener reacts to touches again.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AnimationUtils;

import max.zzz.redtheme.fullhd.video.player.Last_VideoView;
import max.zzz.redtheme.fullhd.video.player.R;

public class HideControlsClickListener implements OnClickListener {
	final Last_VideoView videoView;

	public HideControlsClickListener(Last_VideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onClick(View v) {
		videoView.unlockButton.setVisibility(View.GONE);

		videoView.bottomLayout.startAnimation(AnimationUtils.loadAnimation(
				videoView.getApplicationContext(), R.anim.slide_up));
		if (videoView.bottomLayout.getVisibility() == View.VISIBLE) {
			videoView.bottomLayout.setVisibility(View.GONE);
		} else {
			videoView.bottomLayout.setVisibility(View.VISIBLE);
		}

		videoView.topLayout.startAnimation(AnimationUtils.loadAnimation(
				videoView.getApplicationContext(), R.anim.top_slide_down));
		if (videoView.topLayout.getVisibility() == View.VISIBLE) {
			videoView.topLayout.setVisibility(View.GONE);
		} else {
			videoView.topLayout.setVisibility(View.VISIBLE);
		}

		// A pinState of 0 lifts the touch lock that ShowControlsClickListener set. A
		// controlsHidden of 1 makes the next touch run the second branch of ControlsTouchListener.
		AppConstants.pinState = 0;
		AppConstants.controlsHidden = 1;
	}
}
